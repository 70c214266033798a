/*
 * Feeds a pager with one page per art category. Each bound page builds a three-column grid backed
 * by its own ArtAdapter and passes that grid's clicks, with their request flag, to onClick. It
 * then asks the caller, through listenerData, to supply the category's arts; the callback pushes
 * whatever list arrives into the grid with updateItems.
 */
package com.lanbenix.sportgaminglogomaker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.sportgaminglogomaker.model.Art
import com.lanbenix.sportgaminglogomaker.model.ArtCategory
import app.databinding2.ItemPagerArtBinding

class PagerArtAdapter(
    var data: List<ArtCategory>,
    var request: Boolean,
    var listenerData: (ArtCategory, (List<Art>) -> Unit) -> Unit,
    var onClick: (isRequest: Boolean, selectedArt: Art) -> Unit
) : RecyclerView.Adapter<PagerArtAdapter.ViewHolder>() {
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PagerArtAdapter.ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPagerArtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemPagerArtBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: ArtCategory) {
            // A new ArtAdapter is built on every bind, so a recycled page drops the adapter of the
            // category it showed before. The request field is read at bind time, so changing it
            // later affects only pages bound after the change.
            val adapter = ArtAdapter(request) { isRequest, selectedArt ->
                onClick(isRequest, selectedArt)
            }
            binding.rootRecycler.layoutManager = GridLayoutManager(
                binding.root.context,
                3
            )
            binding.rootRecycler.adapter = adapter
            // The arts of the category are delivered asynchronously
            listenerData.invoke(category) { listArt ->
                adapter.updateItems(listArt)
            }
        }
    }
}

/*
 * Shows a list of Art items as image cells, loading each one with Glide either from a local data
 * path as it is or from the bundled assets under art/. updateItems replaces the whole list at
 * once. onBindViewHolder and the click listener both ask isLocked, so the lock badge and the
 * isRequest flag passed to onClick agree for every position.
 */
package com.lanbenix.sportgaminglogomaker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ResourceAssetPackUtils
import app.databinding2.ItemArtBinding
import com.bumptech.glide.Glide
import com.lanbenix.sportgaminglogomaker.model.Art

/**
 * Grid of one category's arts. While [request] is on, items from the sixth on show a lock, and a click
 * on one is reported with isRequest true (the purchase is to be requested).
 */
class ArtAdapter(
    private val request: Boolean,
    private val onClick: (isRequest: Boolean, selectedArt: Art) -> Unit
) : RecyclerView.Adapter<ArtAdapter.ViewHolder>() {

    private val items = ArrayList<Art>()

    fun updateItems(arts: List<Art>) {
        items.clear()
        items.addAll(arts)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemArtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = items[position].path
        Glide.with(holder.itemView.context.applicationContext)
            .load(if (ResourceAssetPackUtils.isDataDataPath(path)) path else "file:///android_asset/art/$path")
            .into(holder.binding.imageView)
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.imgLock.visibility = if (isLocked(position)) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Positions are zero-based: with request on, positions 0 to 5 are free and position 6 and
     * later are locked; with request off, nothing is locked.
     */
    private fun isLocked(position: Int) = request && position >= 6

    inner class ViewHolder(val binding: ItemArtBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than stored at bind time, so
                // a click after updateItems gets the current item; NO_POSITION, during a pending
                // layout change, is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(isLocked(position), items[position])
            }
        }
    }
}

/*
 * Shows one title row per ProFeatureItem in a RecyclerView. setItems filters the incoming list,
 * stores it and redraws every row. onBindViewHolder passes the item at the adapter position to
 * bind, which sets only the feature title text.
 */
package com.lanbenix.billing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProFeatureCheckItemBinding

class ProFeatureCheckAdapter() :
    RecyclerView.Adapter<ProFeatureCheckAdapter.ProFeatureCheckItemHolder>() {
    internal var items: List<ProFeatureItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProFeatureCheckItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProFeatureCheckItemHolder {
        val binding =
            ProFeatureCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProFeatureCheckItemHolder(binding)
    }

    fun setItems(data: List<ProFeatureItem>) {
        // Drops items whose titleRes is 0, because getString would throw on resource ID 0; for
        // example, four items with one zero title give three rows.
        items = data.filter { it.titleRes != 0 }
        notifyDataSetChanged()
    }

    inner class ProFeatureCheckItemHolder(val binding: ProFeatureCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProFeatureItem) {
            // Resolves the string through the view's own context, so the text uses that context's
            // resources.
            binding.tvFeature.text = binding.tvFeature.context.getString(item.titleRes)
        }
    }
}

/*
 * Renders a list of ProFeatureItem rows in a RecyclerView, using row 0 as a column header and the
 * remaining rows as feature rows. setItems replaces the stored list and redraws every row.
 * onCreateViewHolder inflates one ProFeatureItemBinding per holder. onBindViewHolder passes the
 * item and the holder's layout position to bind, which uses that position to choose between the
 * header and feature layouts.
 */
package com.lanbenix.billing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProFeatureItemBinding
import com.lanbenix.billing.R
import com.lanbenix.billing.ext.setFont

class ProFeatureAdapter() :
    RecyclerView.Adapter<ProFeatureAdapter.ProFeatureItemHolder>() {
    /**
     * Replaced as a whole by setItems, and read by getItemCount and onBindViewHolder, so an empty
     * list shows no rows.
     */
    internal var items: List<ProFeatureItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProFeatureItemHolder, position: Int) {
        val item = items[position]
        // Whether bind draws a header or a feature row depends on the holder's layout position,
        // not on the position parameter.
        holder.bind(item, holder.layoutPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProFeatureItemHolder {
        val binding =
            ProFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProFeatureItemHolder(binding)
    }

    fun setItems(data: List<ProFeatureItem>) {
        items = data
        // Tells the RecyclerView that every row may have changed, so all visible rows are bound
        // again.
        notifyDataSetChanged()
    }

    inner class ProFeatureItemHolder(val binding: ProFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProFeatureItem, position: Int) {
            // At position 0 the item's title and font are never applied, and only the free and
            // premium column labels are shown.
            when (position) {
                0 -> {
                    // tick column header
                    binding.tvFree.visibility = View.VISIBLE
                    binding.ivFreeCheck.visibility = View.GONE
                    binding.tvPremium.visibility = View.VISIBLE
                    binding.ivPremiumCheck.visibility = View.GONE
                }

                else -> {
                    val tvFeature = binding.tvFeature
                    tvFeature.text = tvFeature.context.getString(item.titleRes)
                    tvFeature.setFont(item.font)
                    tvFeature.isSelected = true

                    // Only unavailable features set the free-column icon; available features leave
                    // it unchanged.
                    if (!item.isAvailable) {
                        binding.ivFreeCheck.setImageResource(R.drawable.ic_unchecked)
                    }
                }
            }
        }
    }
}

/*
 * Shows a list of auto designs, each cell holding a preview image, an error image or a coloured
 * placeholder with a progress animation. bindDesign resets the recycled cell and then picks one of
 * those three states. bind adds a buy badge for non-premium users. The click callback receives the
 * item and whether that badge is showing.
 */
package mivinix

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding2.ItemMiviNixBinding
import app.context.setVisible

class AutoDesignAdapter(
    var data: List<AutoDesign>,
    var onClickItem: (AutoDesign, Boolean) -> Unit,
) : RecyclerView.Adapter<AutoDesignAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMiviNixBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AutoDesign, position: Int) {
            if (!AdsConstant.isPremium) {
                // Positions 0–4 stay free for non-premium users, so the badge first appears on the
                // sixth item.
                binding.imgBuy.setVisible(position >= 5)
            } else {
                binding.imgBuy.setVisible(false)
            }

            bindDesign(binding, item)

            binding.container.setOnClickListener {
                // Badge visibility is read when the click happens, so the callback learns whether
                // this item is locked.
                onClickItem(item, binding.imgBuy.isVisible)
            }

        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMiviNixBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private fun bindDesign(binding: ItemMiviNixBinding, design: AutoDesign) {
        // View holders are recycled, so the image, spinner, background and enabled state left by
        // the previous item are cleared first. The container starts disabled.
        binding.imgLogo.setImageBitmap(null)
        binding.imgLogo.setImageDrawable(null)
        binding.progressAnimation.visibility = View.GONE
        binding.container.setBackgroundColor(Color.TRANSPARENT)
        binding.container.isEnabled = false

        val preview = design.preview
        if (preview != null) {
            Glide.with(binding.root.context)
                .load(preview)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgLogo)
            // Only a real preview enables the container, so error images and placeholders ignore
            // clicks.
            binding.container.isEnabled = true
        } else if (design.imgError != null) {
            Glide.with(binding.root.context)
                .load(design.imgError)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgLogo)
        } else {
            // No preview yet: show a placeholder in the outline colour, white or none falls back to grey
            val color = if (design.colorOutlineLogo.isNotEmpty() && Color.parseColor(design.colorOutlineLogo) != Color.WHITE) {
                Color.parseColor(design.colorOutlineLogo)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.grey_4)
            }
            // Cancels any Glide load still pending for this recycled view, so a late image cannot
            // cover the placeholder.
            Glide.with(binding.root.context).clear(binding.imgLogo)
            binding.container.setBackgroundColor(color)
            binding.progressAnimation.visibility = View.VISIBLE
        }
    }
}

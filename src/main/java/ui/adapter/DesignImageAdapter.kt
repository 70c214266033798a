/*
 * Shows Image entries in a RecyclerView, each with its picture loaded by Glide, its name, and the
 * placeholder bitmap in a second image view. Taps and long presses go to the caller's callbacks.
 * The adapter edits the caller's own list in place, so removeItem changes that list as well as the
 * screen.
 */
package ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.sportgaminglogomaker.model.imageselect.Image
import com.bumptech.glide.Glide
import app.databinding2.DesignFileItemBinding

class DesignImageAdapter(
    private val listImage: MutableList<Image>,
    private val placeholder: Bitmap? = null,
    private val onDesignImageSelect: (Image) -> Unit,
    private val onDesignImageLongClick: (Int, Image) -> Unit,
): RecyclerView.Adapter<DesignImageAdapter.ImageViewHolder>() {
    override fun getItemCount(): Int = listImage.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            DesignFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Out-of-range positions are skipped, leaving the holder's earlier content and listeners
        // untouched.
        if (position >= 0 && position < listImage.size) {
            holder.bind(position)
            holder.itemView.setOnClickListener {
                onDesignImageSelect.invoke(listImage[position])
            }
            holder.itemView.setOnLongClickListener {
                onDesignImageLongClick(position, listImage[position])
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

        }
    }

    fun removeItem(position: Int,) {
        listImage.removeAt(position)
        notifyItemRemoved(position)
        // Later rows are rebound because their click listeners captured positions that have now
        // shifted down by one.
        notifyItemRangeChanged(position, listImage.size)
    }

    inner class ImageViewHolder(val binding: DesignFileItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val image = listImage[position]
            val name = image.name
            Glide.with(binding.root).load(image.path).fitCenter().into(binding.designImage)
            binding.nameText.text = name
            binding.transparentGridImage.setImageBitmap(placeholder)
        }
    }
}

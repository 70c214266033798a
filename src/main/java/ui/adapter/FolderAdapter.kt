/*
 * Lists design folders in a RecyclerView, showing each folder's name and a thumbnail that Glide
 * loads from inside it. Clicks hand the folder to the caller, and long presses also hand over its
 * position. The folder list belongs to the caller and is changed in place by removeItem and
 * replaceFolders.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding2.DesignFileItemBinding
import java.io.File

class FolderAdapter(
    private val folders: MutableList<File>,
    private val onItemClick: (File) -> Unit,
    private val onLongClickItem: (Int, File) -> Unit,
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    override fun getItemCount(): Int = folders.size


    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(position)
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, which is why removeItem also rebinds the rows
            // after it.
            onItemClick.invoke(folders[position])
        }
        holder.itemView.setOnLongClickListener {
            onLongClickItem.invoke(position, folders[position])
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(
            DesignFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    fun removeItem(position: Int) {
        folders.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, folders.size)
    }

    /**
     * No notify call is made, so the caller must notify the adapter before the RecyclerView shows
     * the new folders.
     */
    fun replaceFolders(list: List<File>) {
        folders.clear()
        folders.addAll(list)
    }

    inner class FolderViewHolder(val binding: DesignFileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val folder = folders[position]
            // The thumbnail is always a file named preview.png directly inside the folder.
            val thumbnail = File(folder, "preview.png")
            Glide.with(binding.root).load(thumbnail).fitCenter().into(binding.designImage)
            binding.nameText.text = folder.name
        }
    }
}

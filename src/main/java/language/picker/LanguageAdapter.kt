/*
 * Shows Language items in a RecyclerView with single selection, where each row shows the name, a
 * flag from app assets and a selected state. The adapter keeps the selected index itself. A row
 * click redraws the old and new rows, then reports the new index to the callback. setLanguages
 * replaces the whole list, and getSelectedLanguage maps the index back to an item.
 */
package language.picker

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import language.R
import model.Language

/**
 * A selectedPosition of -1 means nothing is selected, and the value is not checked against the
 * list size here.
 */
class LanguageAdapter(
    private var selectedPosition: Int = -1,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private val languages: MutableList<Language> = mutableListOf()

    inner class LanguageViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

        fun bind(language: Language, isSelected: Boolean) {
            root.findViewById<TextView>(R.id.languageName)?.apply {
                text = language.name
            }

            root.findViewById<RelativeLayout>(R.id.selectorContainer)?.let {
                it.isSelected = isSelected
            }

            root.findViewById<AppCompatImageView>(R.id.selectorIcon)?.let {
                it.isSelected = isSelected
            }

            root.findViewById<AppCompatImageView>(R.id.countryFlag)?.let { flagIcon ->
                if (isContextAlive(itemView.context)) {
                    // Falls back to the flag of the part before "-" when the full code has none
                    Glide.with(itemView.context)
                        .load("file:///android_asset/flags/${language.code}.webp")
                        .error(
                            Glide
                                .with(itemView.context)
                                .load("file:///android_asset/flags/${language.code.substringBefore("-")}.webp")
                        )
                        .into(flagIcon)
                }
            }

            // The old position is notified before it is overwritten, so that row rebinds without
            // the highlight; the new row then rebinds highlighted through onBindViewHolder.
            itemView.setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = layoutPosition
                notifyItemChanged(selectedPosition)
                this@LanguageAdapter.onItemSelected(selectedPosition)
            }

        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_languages, parent, false))

    fun setLanguages(languages: List<Language>) {
        this.languages.clear()
        this.languages.addAll(languages)
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    /**
     * Returns null when nothing is selected (-1) or when the index no longer fits the list, since
     * setLanguages keeps selectedPosition: index 5 with 3 items gives null.
     */
    fun getSelectedLanguage() = if (selectedPosition in 0 until languages.size) {
        languages[selectedPosition]
    } else {
        null
    }

    /**
     * Glide loads are skipped for a null context or for an Activity that is finishing or
     * destroyed, and any other Context counts as alive.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) return false
        return !(context is Activity && (context.isDestroyed || context.isFinishing))
    }

}

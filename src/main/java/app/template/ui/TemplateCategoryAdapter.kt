/*
 * Shows a vertical list of template categories, where each row hosts its own horizontal
 * TemplateRowAdapter. A row's templates arrive later through listenerData, which receives the
 * category and a callback for delivering its list. Taps on a template are passed on to
 * onClickItem. Both the row's trailing "more" cell and the "see all" text call onClickMore with
 * the row's category.
 */
package app.template.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemTemplateMainBinding
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory

class TemplateCategoryAdapter(
    var categoriesList: List<TemplateCategory>,

    private val listenerData: (TemplateCategory, (List<Template>) -> Unit) -> Unit,
    private val onClickItem: (Template, isRedirectToShop: Boolean) -> Unit,
    private val onClickMore: (TemplateCategory) -> Unit
) :
    RecyclerView.Adapter<TemplateCategoryAdapter.CategoryHolder>() {

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ItemTemplateMainBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return CategoryHolder(binding)
    }

    inner class CategoryHolder(var binding: ItemTemplateMainBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onTemplateClick(tm: Template, isRedirectShop: Boolean) {
            onClickItem.invoke(tm, isRedirectShop)
        }

        fun onMoreClick(position: Int) {
            onClickMore.invoke(categoriesList[position])
        }

        private fun updateSeeAllVisibility(
            rowAdapter: TemplateRowAdapter,
            binding: ItemTemplateMainBinding,
            ls: List<Template>,
        ) {
            rowAdapter.submitTemplates(ls)
            binding.seeAllText.apply {
                // This uses the same threshold as TemplateRowAdapter, which adds its "more" cell
                // from nine templates on. For example, 8 templates hide the text and 9 show it.
                visibility = if (ls.size >= 9) View.VISIBLE else View.GONE
            }
        }

        fun onSeeAllClick(position: Int, view: View) {
            onClickMore.invoke(categoriesList[position])
        }

        fun bind(position: Int) {
            val categoryTemplate = categoriesList[position]
            val templateName = categoryTemplate.title
            // A fresh row adapter is made on each bind, so a recycled holder never shows the
            // previous category's templates.
            val rowAdapter = TemplateRowAdapter(templateName, ::onTemplateClick, {
                // The position is captured at bind time, and onMoreClick looks it up in
                // categoriesList only when the cell is clicked.
                onMoreClick(position)
            })
            val recyclerView = binding.recyclerView
            binding.root.context.let { context ->
                recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            recyclerView.adapter = rowAdapter
            listenerData.invoke(categoryTemplate) {
                // If the holder was rebound to another category before this data arrived,
                // recyclerView.adapter is now a newer row adapter, so the late result is dropped
                // instead of overwriting the current row.
                if (recyclerView.adapter === rowAdapter) {
                    updateSeeAllVisibility(rowAdapter, binding, it)
                }
            }
            binding.seeAllText.setOnClickListener {
                onSeeAllClick(position, it)
            }
            binding.templateNameText.text =
                LogoTextUtils.formatTitle(templateName, binding.root.context)
        }

    }
}

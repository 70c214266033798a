/*
 * Shows one category's templates as a horizontal row. The row keeps its own list, which
 * submitTemplates replaces before redrawing. Up to nine template cells are shown, plus a trailing
 * "more" cell once the list has nine or more entries. Each template cell works out its buy or gift
 * badge from the premium flag, the template's free and gift flags and InviteFriendUtil. It then
 * passes whether the click should lead to the shop to onClickItem.
 */
package app.template.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.visibleIf
import app.databinding2.ItemTemplateMoreBinding
import app.databinding2.SubTemplateItemBinding
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.utils.AssetModuleUtils
import com.lanbenix.sportgaminglogomaker.utils.InviteFriendUtil
import com.bumptech.glide.Glide

class TemplateRowAdapter(

    var title: String,
    var onClickItem: (Template, isRedirectToShop: Boolean) -> Unit,
    var onCLickMore: () -> Unit,
) : RecyclerView.Adapter<TemplateRowAdapter.TemplateRowHolder>() {

    private val templates = mutableListOf<Template>()

    // At most nine templates are shown, followed by a single "more" item.
    override fun getItemCount(): Int {
        // For example, 5 templates give 5 cells, while exactly 9 or as many as 30 give 10 cells,
        // the tenth being "more".
        return if (templates.size >= 9) 10 else templates.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 9 exists only when the count is 10, so fewer than nine templates never produce
        // a "more" cell.
        return if (position < 9) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_MORE
        }
    }

    override fun onBindViewHolder(holder: TemplateRowHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateRowHolder {
        val inflater = LayoutInflater.from(parent.context)
        val templateItemBinding =
            SubTemplateItemBinding.inflate(inflater, parent, false)
        val moreItemBinding = ItemTemplateMoreBinding.inflate(inflater, parent, false)
        return when (viewType) {
            VIEW_TYPE_ITEM -> TemplateItemHolder(templateItemBinding)
            else -> MoreItemHolder(moreItemBinding)

        }
    }

    /**
     * This shared base lets onBindViewHolder call bind without checking the view type.
     */
    abstract class TemplateRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(adapterPosition: Int)
    }

    inner class MoreItemHolder(var binding: ItemTemplateMoreBinding) :
        TemplateRowHolder(binding.root) {
        fun onMoreClick(view: View) {
            onCLickMore.invoke()
        }

        override fun bind(adapterPosition: Int) {
            binding.frameView.setOnClickListener(::onMoreClick)
        }
    }

    inner class TemplateItemHolder(var binding: SubTemplateItemBinding) :
        TemplateRowHolder(binding.root) {
        fun onItemClick(template: Template, isRedirectShop: Boolean, view: View) {
            onClickItem.invoke(template, isRedirectShop)
        }

        override fun bind(adapterPosition: Int) {
            // The index is in range because item cells occupy only positions below nine, and each
            // of them has a matching entry in templates.
            val item = templates[adapterPosition]
            val isPremiumUser = AdsConstant.isPremium
            // A gift template counts as unlocked once InviteFriendUtil reports ads removed for
            // this context.
            val isRemoveAds =
                item.isGift && InviteFriendUtil.isAdsRemoved(binding.getRoot().context)
            // Cases: a premium user sees no badge and no redirect. A paid, non-gift template shows
            // the buy icon and redirects. A paid gift that is still locked shows only the gift
            // animation and redirects. A free gift that is still locked shows the gift animation
            // without redirecting.
            val isRedirectShop = !(isPremiumUser || item.isFree || isRemoveAds)
            val isShowGift = !isPremiumUser && item.isGift && !isRemoveAds
            visibleIf(binding.imgBuy, isRedirectShop && !isShowGift)
            visibleIf(binding.lottieGift, isShowGift)
            if (isShowGift) {
                binding.lottieGift.playAnimation()
            }
            // Asset templates load their preview by path through Glide, and cloud templates leave
            // image loading to AssetModuleUtils.
            if (item is AssetTemplate) {
                Glide.with(binding.root.context)
                    .load("${item.assetPath}/preview.webp")
                    .into(binding.imgTemplate)
            } else if (item is CloudTemplate) {
                AssetModuleUtils.loadTemplatePreview(binding.imgTemplate, item)
            }
            // isRedirectShop is fixed at bind time, so a change in premium state shows only after
            // the cell is bound again.
            binding.root.setOnClickListener {
                onItemClick(item, isRedirectShop, it)
            }
        }
    }

    fun submitTemplates(list: List<Template>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the row until this is called again.
        templates.clear()
        templates.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_MORE = 1
    }
}

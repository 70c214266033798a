/*
 * Loads the templates of the category named in the intent, fills a three-column grid with them,
 * and sends each tap down one of three paths: the gift-unlock dialog, opening a bundled template
 * by path, or downloading a cloud template first. The adapter reads the activity's templates list
 * directly, so that list must change only together with a notify call. The single load
 * subscription is kept in disposables and cleared in onDestroy.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.templetedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.ObservableFactory
import app.context.openTemplateWithAd
import app.context.visibleIf
import app.databinding2.ItemTemplateDetailBinding
import app.databinding2.TemplateCategoryDetailBinding
import app.template.ui.LoadTemplateCategory
import app.template.ui.LogoTextUtils
import com.bumptech.glide.Glide
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.utils.AssetModuleUtils
import com.lanbenix.sportgaminglogomaker.utils.InviteFriendUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Every template of one category (`category_key`), with the tab's lock and gift rules. A gift
 * unlocked here sets RESULT_OK so the templates tab redraws its badges.
 */
class TemplateCategoryDetailActivity : AppCompatActivity() {

    private val binding by lazy { TemplateCategoryDetailBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    private val templates = ArrayList<Template>()
    private val templateAdapter = DetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The intent must carry a TemplateCategory under category_key, or this cast throws.
        val category = intent.getSerializableExtra("category_key") as TemplateCategory
        binding.toolbar.title = LogoTextUtils.formatTitle(category.title, this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rcTemplate.layoutManager = GridLayoutManager(this, 3)
        binding.rcTemplate.adapter = templateAdapter
        // Adding the subscription here lets onDestroy drop it, so the callbacks below do not run
        // after the activity is gone.
        disposables.add(
            ObservableFactory.applySchedulers(Single.fromCallable {
                // Wrapped in fromCallable so the loading runs only on subscribe, on the scheduler
                // chosen by applySchedulers.
                LoadTemplateCategory.loadTemplates(category, applicationContext)
            }).subscribe({ list ->
                binding.progress.visibility = View.GONE
                // Appends rather than replaces. The list starts empty because onCreate runs once
                // per activity instance.
                templates.addAll(list)
                templateAdapter.notifyDataSetChanged()
            }, { error ->
                error.printStackTrace()
                binding.progress.visibility = View.GONE
                Toast.makeText(this, R.string.load_templates_failed, Toast.LENGTH_SHORT).show()
            })
        )
    }

    /**
     * The order of the branches matters. The gift check comes first, so a locked gift template
     * never opens. Any template that is not an AssetTemplate is treated as a CloudTemplate.
     */
    private fun onTemplateClick(template: Template, isBuyTemplate: Boolean) {
        when {
            InviteFriendUtil.shouldShowGiftUnlock(this, template) ->
                InviteFriendUtil.showInviteFriendDialog(supportFragmentManager) {
                    setResult(RESULT_OK)
                    // Rebinding recomputes isGiftUnlocked for every item, so the unlocked template
                    // loses its gift animation and lock badge.
                    templateAdapter.notifyDataSetChanged()
                }

            template is AssetTemplate -> openTemplateWithAd(template.assetPath, isBuyTemplate)

            else -> {
                val cloudTemplate = template as CloudTemplate
                // The cloud template opens only after its files have been downloaded, using the
                // absolute path of the file the download returns.
                AssetModuleUtils.downloadTemplate(this, cloudTemplate.category, cloudTemplate) {
                    openTemplateWithAd(it.absolutePath, isBuyTemplate)
                }
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private inner class DetailAdapter : RecyclerView.Adapter<DetailAdapter.Holder>() {

        override fun getItemCount() = templates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemTemplateDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = templates[position]
            val binding = holder.binding
            val isGiftUnlocked = item.isGift && InviteFriendUtil.isAdsRemoved(binding.root.context)
            // Example: a user who is not premium, with an item that is not free and is a gift not
            // yet unlocked, gets isBuyTemplate true and isShowGift true. The buy badge then stays
            // hidden and only the gift animation shows.
            val isBuyTemplate = !(AdsConstant.isPremium || item.isFree || isGiftUnlocked)
            val isShowGift = !AdsConstant.isPremium && item.isGift && !isGiftUnlocked
            visibleIf(binding.imgBuy, isBuyTemplate && !isShowGift)
            visibleIf(binding.lottieGift, isShowGift)
            if (isShowGift) binding.lottieGift.playAnimation()
            if (item is AssetTemplate) {
                Glide.with(binding.root.context).load("${item.assetPath}/preview.webp").into(binding.imgTemplate)
            } else {
                AssetModuleUtils.loadTemplatePreview(binding.imgTemplate, item)
            }
            // isBuyTemplate is captured at bind time, so a change in premium status reaches the
            // click only after the item is rebound.
            binding.root.setOnClickListener { onTemplateClick(item, isBuyTemplate) }
        }

        inner class Holder(val binding: ItemTemplateDetailBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

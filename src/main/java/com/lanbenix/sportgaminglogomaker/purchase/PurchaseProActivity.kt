/*
 * Shows the store's monthly and yearly plans with their prices and starts the purchase of the
 * chosen plan. onCreate builds the views and then connects to the shared BillingClientLifecycle.
 * When the connection reports OK, queryDetails asks for both product ids, and the answer reaches
 * showDetails through productDetailsMap. showDetails stores that answer in details, which select
 * and buy both read. Until details arrive, choosing a plan only moves the radio buttons, and buy
 * shows a toast. When a purchase result arrives and F1() returns true, the screen finishes with
 * RESULT_OK.
 */
package com.lanbenix.sportgaminglogomaker.purchase

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BillingLayoutBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.R
import com.lanbenix.billing.billing.BillingClientLifecycle
import com.lanbenix.billing.ext.createBilledYearlySpans
import com.lanbenix.billing.ext.createClickableLegalText
import com.lanbenix.billing.ext.createFreeTrialSpan
import com.lanbenix.billing.ext.formattedPrice
import com.lanbenix.billing.ext.getPriceAmountAndCurrency
import com.lanbenix.billing.ext.openPrivacyPolicy
import com.lanbenix.billing.ext.openTermsOfService
import com.lanbenix.billing.ext.periodDays
import com.lanbenix.billing.ui.ProFeatureAdapter
import com.lanbenix.billing.ui.ProFeatureCheckAdapter
import com.lanbenix.billing.ui.ProFeatureItem
import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity

/** Sells pro: the monthly and yearly plans of the store, with the free / premium feature table. */
class PurchaseProActivity : BaseBilling2Activity() {
    private lateinit var binding: BillingLayoutBinding
    private lateinit var billing: BillingClientLifecycle
    /**
     * Empty until showDetails runs. select leaves the price text unchanged and buy shows the
     * unavailable toast for any id missing here.
     */
    private var details: Map<String, ProductDetails> = emptyMap()
    /**
     * Yearly is preselected. showDetails calls select again with this id, so the price of the
     * current choice appears once details load.
     */
    private var selectedId = PRO_YEARLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillingLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Row 0 is the column header of ProFeatureAdapter; the check list drops it (title 0).
        val features = listOf(
            ProFeatureItem(0, null, true),
            ProFeatureItem(R.string.bl_feature_templates, null, false),
            ProFeatureItem(R.string.bl_feature_arts, null, false),
            ProFeatureItem(R.string.bl_feature_auto_designs, null, false),
            ProFeatureItem(R.string.bl_feature_editor, null, true)
        )
        binding.listFeatures.layoutManager = LinearLayoutManager(this)
        // Both lists get the same items. The check adapter skips the header row with title 0.
        binding.listFeatures.adapter = ProFeatureAdapter().apply { setItems(features) }
        binding.includeSubscribe.listChecks.layoutManager = LinearLayoutManager(this)
        binding.includeSubscribe.listChecks.adapter = ProFeatureCheckAdapter().apply { setItems(features) }

        val terms = getString(R.string.bl_terms)
        val privacy = getString(R.string.bl_privacy)
        binding.textFooter.text = createClickableLegalText(
            getString(R.string.bl_legal_text, terms, privacy), terms, privacy, 0,
            { openTermsOfService() }, { openPrivacyPolicy() })
        binding.textFooter.movementMethod = LinkMovementMethod.getInstance()
        binding.textTerms.setOnClickListener { openTermsOfService() }
        binding.textPrivacy.setOnClickListener { openPrivacyPolicy() }
        binding.imageClose.setOnClickListener { finish() }
        binding.layoutMonthly.setOnClickListener { select(PRO_MONTHLY) }
        binding.radioMonthly.setOnClickListener { select(PRO_MONTHLY) }
        binding.layoutYearly.setOnClickListener { select(PRO_YEARLY) }
        binding.radioYearly.setOnClickListener { select(PRO_YEARLY) }
        binding.buttonAction.setOnClickListener { buy() }
        // Details are still empty at this point, so only the radio buttons change. The shimmer
        // stays until showDetails or showUnavailable stops it.
        select(selectedId)
        binding.shimmerLoading.startShimmer()

        billing = BillingClientLifecycle.getInstance(application)
        // The same observer is added once only, so this is harmless when the App added it already.
        ProcessLifecycleOwner.get().lifecycle.addObserver(billing)
        binding.textRestore.setOnClickListener { billing.restorePurchases() }
        // Any response code other than OK replaces the price with the unavailable message.
        billing.billingResultEvent.observe(this) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) queryDetails()
            else showUnavailable()
        }
        billing.productDetailsMap.observe(this) { showDetails(it) }
        billing.purchaseResultEvent.observe(this) {
            // The screen closes only when F1() returns true after a purchase result. Otherwise it
            // stays open.
            if (F1()) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // If the client is already connected, details are requested now instead of waiting for a
        // new billing result.
        if (billing.getResponseCode() == BillingClient.BillingResponseCode.OK) queryDetails()
    }

    private fun queryDetails() {
        // The success callback does nothing, because this screen reads details only through the
        // productDetailsMap observer. An error shows the unavailable message.
        billing.queryProductDetails(emptyList(), listOf(PRO_MONTHLY, PRO_YEARLY))
            .subscribe({}, { showUnavailable() })
    }

    private fun showUnavailable() {
        binding.shimmerLoading.stopShimmer()
        binding.shimmerLoading.visibility = View.GONE
        binding.textPrice.setText(R.string.bl_store_unavailable)
    }

    private fun showDetails(map: Map<String, ProductDetails>) {
        details = map
        // An empty map counts as a store failure. details stays empty, so buy keeps showing the
        // toast.
        if (map.isEmpty()) return showUnavailable()
        binding.shimmerLoading.stopShimmer()
        binding.shimmerLoading.visibility = View.GONE
        // Each label is filled only when its product is present. The yearly label also needs a
        // non-null amount and currency.
        map[PRO_MONTHLY]?.let { binding.labelPrimary.text = it.formattedPrice }
        map[PRO_YEARLY]?.let { yearly ->
            yearly.getPriceAmountAndCurrency()?.let {
                binding.labelSecondary.text = createBilledYearlySpans(yearly.formattedPrice, it)
            }
        }
        select(selectedId)
    }

    private fun select(productId: String) {
        selectedId = productId
        binding.radioMonthly.isChecked = productId == PRO_MONTHLY
        binding.radioYearly.isChecked = productId == PRO_YEARLY
        // If no details exist for this id yet, the previous price text stays.
        val product = details[productId] ?: return
        val trialDays = product.periodDays
        binding.textPrice.text =
            if (trialDays > 0) createFreeTrialSpan(product.formattedPrice, trialDays) else product.formattedPrice
    }

    private fun buy() {
        val product = details[selectedId]
            ?: return Toast.makeText(this, R.string.bl_store_unavailable, Toast.LENGTH_SHORT).show()
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // The first subscription offer's token is attached when there is one. A product without
        // subscription offers is launched with no token.
        product.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        billing.launchBillingFlow(
            this,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        )
    }
}

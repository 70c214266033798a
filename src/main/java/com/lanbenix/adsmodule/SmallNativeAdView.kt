/*
 * Shows a small native ad inside a FrameLayout. At construction it picks a layout variant from the
 * declared height, inflates that variant, reads the call-to-action and rating styling from XML,
 * then starts loading. Ads come through one of two AdSource wrappers, chosen by whether the
 * variant is premium. A ready ad is bound at once. A loading one gets a listener plus a timeout
 * that hides the view. Detaching drops listeners and the bound ad and marks the view for reload on
 * the next attach, while the resume observer's callback swaps in a fresh ad no sooner than the
 * minimum refresh interval.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

open class SmallNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG: String = SmallNativeAdView::class.java.simpleName
    }

    private var adContainer: FrameLayout? = null
    /**
     * Set from the pendingReload XML attribute. flushPendingReload consumes it once, after the
     * first hide or successful show, by prefetching with the network check.
     */
    private var pendingReload = false
    /**
     * Holds the elapsedRealtime of the last showAd, and refreshAd measures the minimum refresh
     * interval from it.
     */
    private var lastShownTime = 0L

    private var backgroundDrawable: Drawable? = null
    /**
     * Applied to the call-to-action unconditionally; -1 as an ARGB int is opaque white.
     */
    private var textColor = -1
    /**
     * Zero means the rating bar keeps its layout tint.
     */
    private var ratingTintColor = 0

    // Default variant; init() picks one from the declared height

    private var adVariant: SmallNativeRemoteConfig.Variant = SmallNativeRemoteConfig.defaultVariant()

    /**
     * The ad currently bound. This view destroys it when it is replaced, reloaded or detached.
     */
    private var currentAd: NativeAd? = null

    /**
     * Set on detach when an ad was shown or still loading, so that onAttachedToWindow reloads.
     */
    private var pendingReattach = false

    /**
     * Re-evaluated on every access, so the source always follows the current adVariant.
     */
    private val adSource get() = if (adVariant.isPremium()) premiumAdSource else defaultAdSource

    /**
     * Shared target of both sources' callbacks, so either manager finishing a load leads to the
     * same show-or-hide decision.
     */
    private val adSourceListener = ViewRefreshListener()

    private val defaultAdSource = AdSource(useSecondary = false)
    private val premiumAdSource = AdSource(useSecondary = true)

    // Hides the view when no ad has arrived within the wait delay
    private val refreshRunnable = Runnable {
        // Acts only if nothing was shown meanwhile; it drops both listeners so a late load cannot
        // re-show a hidden view.
        if (currentAd == null) {
            defaultAdSource.release()
            premiumAdSource.release()
            hide()
        }
    }

    /**
     * The observer's callback only calls refreshAd, which itself checks visibility and timing.
     */
    private val visibilityTracker = ResumeRefreshObserver(view = this) { refreshAd() }

    init {
        init(attrs)
    }

    /**
     * If ads are disabled, the view is hidden and the current ad is left untouched. Otherwise the
     * current ad is destroyed before a new load starts, so two ads are never held at once.
     */
    fun reloadAd() {
        if (AdsConstant.adsDisabled) {
            this.visibility = GONE
            return
        }

        adContainer?.removeAllViews()
        currentAd?.destroy()
        currentAd = null
        this.visibility = VISIBLE

        loadAd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityTracker.attach()
        if (pendingReattach) {
            pendingReattach = false
            reloadAd()
       }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityTracker.detach()
        // Without this, a pending timeout could fire after detach and hide the view.
        removeCallbacks(refreshRunnable)

        defaultAdSource.release()
        premiumAdSource.release()

        // A hidden view with no ad stays hidden on reattach. A view that was visible, either
        // showing an ad or still waiting for one, reloads.
        if (currentAd != null) {
            adContainer?.removeAllViews()
            currentAd?.destroy()
            currentAd = null
            pendingReattach = true
        } else if (visibility == VISIBLE) {
            pendingReattach = true
        }
    }

    /**
     * Removes the same listener instance that requestLoad added, from the manager this source
     * uses.
     */
    private fun AdSource.release() {
        if (useSecondary) secondarySource.removeListener(premiumListener)
        else primarySource.removeListener(standardListener)
    }


    /**
     * Example: store "Play" with a null advertiser gives true; any non-empty advertiser gives
     * false.
     */
    private fun isStoreOnly(ad: NativeAd): Boolean {
        val store = ad.store
        val advertiser = ad.advertiser
        return !store.isNullOrEmpty() && advertiser.isNullOrEmpty()
    }

    /**
     * INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when an
     * asset is missing.
     */
    private fun visibilityFor(value: Any?): Int = if (value != null) VISIBLE else INVISIBLE

    private fun bindAd(nativeAd: NativeAd) {
        // Inflated against the container without attaching, so its layout params match the
        // container before it is added.
        val adView = LayoutInflater.from(context).inflate(adVariant.adLayoutRes(), adContainer, false) as NativeAdView
        adContainer?.removeAllViews()
        adContainer?.addView(adView)

        val primaryAd = adView.findViewById<TextView>(R.id.headline)
        val secondaryAd = adView.findViewById<TextView>(R.id.secondary_text)
        val body = adView.findViewById<TextView>(R.id.body)
        val rating: AppCompatRatingBar? = adView.findViewById(R.id.rating_bar)
        val callToAction: AppCompatButton? = adView.findViewById(R.id.call_to_action)
        val icon: ImageView? = adView.findViewById(R.id.icon)
        val media: MediaView? = adView.findViewById(R.id.media)

        // Disabled so the bar only displays the rating and cannot take touches.
        rating?.isEnabled = false

        adView.setCallToActionView(callToAction)
        adView.setHeadlineView(primaryAd)
        adView.setIconView(icon)
        primaryAd?.text = nativeAd.headline
        callToAction?.text = nativeAd.callToAction
        icon?.setImageDrawable(nativeAd.icon?.drawable)

        if (body != null) {
            adView.setBodyView(body)
            body.text = nativeAd.body
        }

        // The secondary line prefers body, then store (only when there is no advertiser), then
        // advertiser. With none of these it stays empty.
        var secondaryText: CharSequence? = ""
        if (secondaryAd != null) {
            when {
                !nativeAd.body.isNullOrEmpty() -> {
                    adView.setBodyView(secondaryAd)
                    secondaryText = nativeAd.body
                }

                isStoreOnly(nativeAd) -> {
                    adView.setStoreView(secondaryAd)
                    secondaryText = nativeAd.store
                }

                !nativeAd.advertiser.isNullOrEmpty() -> {
                    adView.setAdvertiserView(secondaryAd)
                    secondaryText = nativeAd.advertiser
                }
            }
        }

        // A null rating becomes 0 and leaves the secondary text showing. A rating of 4.5 with a
        // rating bar present hides the secondary line and shows the bar instead.
        val starRating = nativeAd.starRating?.toFloat() ?: 0f
        if (starRating > 0 && rating != null) {
            secondaryAd?.visibility = GONE
            rating.visibility = VISIBLE
            rating.rating = starRating
            adView.setStarRatingView(rating)
            if (ratingTintColor != 0) {
                rating.progressTintList = ColorStateList.valueOf(ratingTintColor)
                rating.secondaryProgressTintList = ColorStateList.valueOf(ratingTintColor)
            }
        } else {
            secondaryAd?.run {
                text = secondaryText
                visibility = VISIBLE
            }
            rating?.visibility = GONE
        }

        if (backgroundDrawable != null) callToAction?.background = backgroundDrawable
        callToAction?.setTextColor(textColor)

        callToAction?.visibility = visibilityFor(nativeAd.callToAction)
        primaryAd?.visibility = visibilityFor(nativeAd.headline)
        icon?.visibility = visibilityFor(nativeAd.icon)

        // Registered after every asset view has been assigned and filled.
        adView.registerNativeAd(nativeAd, media)

        // Shimmer is optional in the variant layouts; the variant decides whether it keeps running
        // once real content is bound.
        val sf = adView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        if (sf != null) {
            if (adVariant.shouldShowShimmer()) sf.startShimmer() else sf.stopShimmer()
        }
    }

    /**
     * The declared height decides which layout variant is inflated.
     */
    private fun readLayoutHeight(attrs: AttributeSet?): Int {
        // getLayoutDimension returns pixels for a fixed height, or the MATCH_PARENT / WRAP_CONTENT
        // constants; any failure falls back to WRAP_CONTENT.
        if (attrs == null) return LayoutParams.WRAP_CONTENT
        return try {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
            try {
                a.getLayoutDimension(0, LayoutParams.WRAP_CONTENT)
            } finally {
                a.recycle()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Cannot read declared height, using the regular variant", e)
            LayoutParams.WRAP_CONTENT
        }
    }

    private fun hide() {
        visibility = GONE
        flushPendingReload()
    }

    private fun init(attrs: AttributeSet?) {
        // When ads are not allowed, adContainer stays null, which makes refreshAd, showAd and
        // loadAndShow return early.
        if (!AdsUtils.isAdsAllowed(context)) {
            visibility = GONE
            return
        }

        adVariant = SmallNativeRemoteConfig.variantFor(
            heightPx = readLayoutHeight(attrs),
            density = resources.displayMetrics.density
        )
        // Must come before the findViewById that follows, because ad_container lives inside the
        // inflated root.
        inflate(context, adVariant.rootLayoutRes(), this)
        adContainer = findViewById(R.id.ad_container)

        if (attrs != null && context != null) {
            try {
                val customAttrs =
                    context.obtainStyledAttributes(attrs, R.styleable.SmallNativeAdView)
                backgroundDrawable = customAttrs.getDrawable(R.styleable.SmallNativeAdView_ctaBackground)
                textColor = customAttrs.getColor(R.styleable.SmallNativeAdView_ctaTextColor, -1)
                ratingTintColor = customAttrs.getColor(R.styleable.SmallNativeAdView_ratingTintColor, 0)
                pendingReload = customAttrs.getBoolean(R.styleable.SmallNativeAdView_pendingReload, false)
                customAttrs.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        loadAd()
    }

    /**
     * With no ad bound, a cached ad is shown whenever one exists. With an ad bound, replacement
     * needs the view visible and the interval passed. Example: if the minimum interval were 30000
     * ms and the last show was at 100000, a call at 120000 (elapsed 20000) returns early.
     */
    private fun refreshAd() {
        if (AdsConstant.adsDisabled || adContainer == null) return

        if (currentAd == null) {
            val cached = adSource.fetchAd(context) ?: return
            // An ad is in hand, so any pending load listener is no longer needed.
            defaultAdSource.release()
            premiumAdSource.release()
            showAd(cached)
            visibility = VISIBLE
            return
        }

        if (visibility != VISIBLE) {
            return
        }

        val elapsed = SystemClock.elapsedRealtime() - lastShownTime
        if (elapsed < AdsUtils.minRefreshIntervalMs()) {
            return
        }

        val fresh = adSource.fetchAd(context) ?: return

        showAd(fresh)
    }

    private fun showAd(newAd: NativeAd) {
        val container = adContainer ?: return
        System.identityHashCode(newAd)
        newAd.headline
        System.identityHashCode(currentAd)
        // Cancels the timeout so it cannot hide a view that now has an ad.
        removeCallbacks(refreshRunnable)
        container.removeAllViews()
        bindAd(newAd)

        // The previous ad is destroyed only after the new one is bound and recorded, so the
        // container never shows a destroyed ad.
        val previous = currentAd
        currentAd = newAd
        lastShownTime = SystemClock.elapsedRealtime()
        previous?.destroy()
    }

    /**
     * There are three outcomes: show immediately, wait for the load with a timeout, or hide when
     * the source is neither ready nor loading.
     */
    private fun loadAd() {
        adSource.prefetch(context, checkNetwork = false)

        when {
            adSource.isAdReady() -> loadAndShow()
            adSource.isLoading() -> {
                adSource.requestLoad()
                postDelayed(refreshRunnable, AdsUtils.refreshDelayMs())
            }
            else -> {
                hide()
            }
        }
    }

    /**
     * fetchAd can still return null after isAdReady, so the view hides in that case.
     */
    private fun loadAndShow() {
        if (adContainer == null) return

        val ad = adSource.fetchAd(context)
        if (ad == null) {
            hide()
            return
        }

        showAd(ad)
        visibility = VISIBLE
        flushPendingReload()
    }

    private fun flushPendingReload() {
        if (pendingReload) {
            pendingReload = false
            adSource.prefetch(context, checkNetwork = true)
        }
    }

    /**
     * Detaches from the source first so it fires once per request, then shows the ad or hides.
     */
    private inner class ViewRefreshListener : NativeAdManager2.NativeAdLoadedListener {
        override fun onNativeAdLoaded() {
            adSource.release()
            if (adSource.isAdReady()) {
                TAG
                loadAndShow()
            } else {
                TAG
                hide()
            }
        }
    }

    /**
     * Routes each operation to NativeAdManager when useSecondary is set, otherwise to
     * NativeAdManager2, so callers stay unaware of which manager is used.
     */
    private inner class AdSource(val useSecondary: Boolean) {
        val primarySource = NativeAdManager2.getInstance()
        val secondarySource = NativeAdManager.getInstance()
        /**
         * Each AdSource keeps its own listener instances, so release removes exactly what
         * requestLoad registered.
         */
        val standardListener = StandardCallback()
        val premiumListener = PremiumCallback()

        fun prefetch(context: Context, checkNetwork: Boolean) {
            if (useSecondary) secondarySource.reload(context, checkNetwork)
            else primarySource.load(context, checkNetwork)
        }

        fun isAdReady(): Boolean =
            if (useSecondary) secondarySource.isAdAvailable()
            else primarySource.hasReadyAd()

        fun isLoading(): Boolean =
            if (useSecondary) secondarySource.shouldLoad()
            else primarySource.isLoadable()

        fun requestLoad() {
            if (useSecondary) secondarySource.addListener(premiumListener)
            else primarySource.addListener(standardListener)
        }

        fun fetchAd(context: Context): NativeAd? =
            if (useSecondary) secondarySource.getCachedAd(context)
            else primarySource.takeOrFetchAd(context)

        /**
         * Both callback types forward to adSourceListener, which unifies the two managers'
         * differing listener interfaces.
         */
        inner class StandardCallback : NativeAdManager2.NativeAdLoadedListener {
            override fun onNativeAdLoaded() {
                adSourceListener.onNativeAdLoaded()
            }
        }

        inner class PremiumCallback : NativeAdManager.AdLoadedListener {
            override fun onAdLoaded() {
                adSourceListener.onNativeAdLoaded()
            }
        }

    }
}

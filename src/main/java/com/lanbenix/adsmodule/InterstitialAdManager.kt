/*
 * Decides when and which preloaded interstitial ad to show, and reports its closing back to the
 * caller. Callers start loading with loadFullAd or preloadSplashAd, which record ad unit ids and
 * hand loading to AdPreloadManager. showInterstitial and showWhenAvailable then check the kill
 * switch and the cooldown, poll one ad from InterstitialAdPreloader, and show it either at once or
 * after a loading dialog. Early exits call the AdCloseListener right away. After a successful
 * show, a ShowEventCallback calls it on dismissal or failure, resets the showing flag, stamps
 * lastShownTime and releases the splash preload.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader

/**
 * Singleton manager for loading, caching, and displaying interstitial ads.
 */
class InterstitialAdManager {
    /**
     * Stays empty until loadFullAd runs, and an empty id makes hasFullAdLoaded and pollFullAd
     * treat the full ad as absent.
     */
    private var fullAdId: String = ""
    /**
     * Set only inside the deferred task of preloadSplashAd, so the splash ad counts as absent
     * until that task has run.
     */
    @Volatile
    private var splashAdId: String = ""

    /**
     * Cooldown checked against lastShownTime with <=, so with the default 20000 an ad dismissed at
     * time t blocks shows at t+20000 and allows them from t+20001.
     */
    @Volatile
    var minIntervalMillis: Long = 20000L
    /**
     * Stamped on dismissal only, not on a failed show; its start value 0 lets the first request
     * pass the default cooldown.
     */
    @JvmField
    var lastShownTime: Long = 0

    private var resultListener: ResultListener? = null
    private var adCloseListener: AdCloseListener? = null
    private var loadingAd = false
    /**
     * Set when the SDK reports the ad on screen and cleared on dismissal or show failure; only
     * this class can change it.
     */
    var showing = false
        private set

    /**
     * Zero skips the loading dialog and shows the ad at once.
     */
    var showDelayMillis: Long = 500L // ms before showing the ad
    private var requestCount = 0
    private var showCount = 0
    private val isWithinWindow: Boolean
        get() {
            // A gap of exactly 10000 ms falls outside the window, 10001 ms falls inside, and 39000
            // ms falls outside again.
            val dt = System.currentTimeMillis() - lastShownTime // time since last ad shown
            // true if between 10s and 39s
            return dt in 10001L..<39000L
        }
    /**
     * With 3 shows over 4 counted requests this is 0.75; with no requests it returns 0.0 instead
     * of dividing by zero.
     */
    private val fillRate: Double
        get() = if (requestCount > 0) (1.0 * showCount) / requestCount else 0.0
    /**
     * Volatile so that the reset done by cancelLoad is seen by the deferred task in
     * preloadSplashAd.
     */
    @Volatile
    private var splashRequested = false // whether the splash ad is still wanted

    private val isInitialized: Boolean
        get() = AdPreloadManager.isInitialized
    /**
     * Check if the full interstitial ad is loaded.
     */
    private val hasFullAdLoaded: Boolean
        get() {
            // Returns false before AdPreloadManager reports initialization, without asking the
            // preloader.
            if (!isInitialized) return false
            return fullAdId.isNotEmpty() && InterstitialAdPreloader.isAdAvailable(fullAdId)
        }
    /**
     * Check if the splash interstitial ad is loaded.
     */
    val isSplashReady: Boolean
        get() {
            // Public form of hasSplashAdLoaded that also honours the kill switch.
            if (AdsConstant.adsDisabled) return false
            return hasSplashAdLoaded
        }
    /**
     * Check if the splash interstitial ad is loaded.
     */
    private val hasSplashAdLoaded: Boolean
        get() {
            if (!isInitialized) return false
            return splashAdId.isNotEmpty() && InterstitialAdPreloader.isAdAvailable(splashAdId)
        }
    private val hasAnyAdAvailable: Boolean
        get() {
            if (AdsConstant.adsDisabled) return false
            return hasFullAdLoaded || hasSplashAdLoaded
        }

    fun setResultListener(listener: ResultListener?) {
        resultListener = listener
    }

    fun setLoadingAd(loading: Boolean) {
        loadingAd = loading
    }

    /**
     * Load the full interstitial ad through the preloader.
     */
    fun loadFullAd(context: Context) {
        if (AdsConstant.adsDisabled) return

        loadingAd = false
        // Stores the id that later availability checks and polls use, then starts loading.
        fullAdId = AdsConstant.getInterstitialId(context, AdsConstant.InterstitialId.FULL_ADMOB)
        AdPreloadManager.startInterstitial(context)
    }

    /**
     * Load the splash interstitial ad through the preloader.
     */
    fun preloadSplashAd(context: Context) {
        splashRequested = true
        // Keeps only the application context, so the deferred task holds no reference to the
        // calling activity.
        val appContext = context.applicationContext
        AdPreloadManager.deferTask {
            // If cancelLoad ran before this task, the splash load is skipped and splashAdId keeps
            // its old value.
            if (!splashRequested) return@deferTask
            splashAdId = AdsConstant.getInterstitialId(appContext, AdsConstant.InterstitialId.FULL_ADMOB_SPLASH)
            AdPreloadManager.startSplashInterstitial(appContext)
        }
    }

    fun cancelLoad(context: Context) {
        // Clearing the flag first stops a still-pending deferred splash task from starting a new
        // load.
        splashRequested = false
        AdPreloadManager.releaseSplashInterstitial(context)
    }

    /**
     * Retrieve the preloaded full ad, or null if not ready.
     */
    private fun pollFullAd(): InterstitialAd? {
        if (!isInitialized) return null
        if (fullAdId.isEmpty()) return null
        // Hands back the preloaded ad for this id, or null when none is ready.
        return InterstitialAdPreloader.pollAd(fullAdId)
    }

    /**
     * Retrieve the preloaded splash ad, or null if not ready.
     */
    private fun pollSplashAd(): InterstitialAd? {
        if (!isInitialized) return null
        if (splashAdId.isEmpty()) return null
        return InterstitialAdPreloader.pollAd(splashAdId)
    }

    /**
     * Attempt to show an interstitial. Preference is given to full ads; the splash ad is used
     * only when no full ad is ready.
     */
    fun showInterstitial(
        activity: Activity,
        closeListener: AdCloseListener,
    ) {
        // If killSwitch on, no ads to show
        // Or neither finished loading - then call back immediately
        if (!hasAnyAdAvailable) {
            // The caller is released at once, and unless ads are disabled a new full-ad load is
            // started for the next request.
            closeListener.onAdClosed()
            if (AdsConstant.adsDisabled.not()) {
                AdPreloadManager.startInterstitial(activity)
            }
            return
        }

        // If we shown too recently, skip ad
        val dt = System.currentTimeMillis() - lastShownTime // time since last show
        if (dt <= minIntervalMillis) {
            closeListener.onAdClosed()
            return
        }

        adCloseListener = closeListener
        // Full ad first, splash as fallback; isSplash is true only when the full poll came back
        // empty and the splash poll returned an ad, which later picks the log label and whether
        // the splash preload is released.
        val fullAd = pollFullAd()
        val ad = fullAd ?: pollSplashAd()
        val isSplash = fullAd == null && ad != null
        // Availability was checked above but the poll can still come back empty, so this path
        // releases the caller too.
        if (ad == null) {
            closeListener.onAdClosed()
            return
        }

        showAfterDelay(activity) { showLoadedAd(ad, activity, closeListener, isSplash) }
    }

    /** Result listener for a single interstitial request */
    fun interface ResultListener {
        fun onResult(success: Boolean)
    }

    private fun showAfterDelay(
        context: Context,
        showAction: DelayedAction,
    ) {
        if (showDelayMillis == 0L) {
            showAction.run()
            return
        }

        val loadingDialog = LoadingDialog(context)

        // If the dialog cannot be shown, the ad is shown without delay instead of being dropped.
        try {
            loadingDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            showAction.run()
            return
        }

        // After the delay the dialog is dismissed, and a failed dismissal still lets the ad show.
        mainHandler.postDelayed(
            {
                try {
                    loadingDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showAction.run()
            },
            showDelayMillis,
        )
    }

    /**
     * Shows the splash ad if one is ready, otherwise the full ad. When [showLoading] is true,
     * the loading dialog is shown before the ad.
     */
    fun showWhenAvailable(
        activity: Activity,
        closeListener: AdCloseListener,
        showLoading: Boolean,
    ) {
        // Unlike showInterstitial, this path starts no reload when nothing is available.
        if (AdsConstant.adsDisabled || (hasSplashAdLoaded.not() && hasFullAdLoaded.not())) {
            closeListener.onAdClosed()
            return
        }

        // If we shown too recently, skip ad
        val dt = System.currentTimeMillis() - lastShownTime // time since last show
        if (dt <= minIntervalMillis) {
            closeListener.onAdClosed()
            return
        }

        adCloseListener = closeListener
        // Reverses the order used by showInterstitial: splash first, full ad as fallback, so
        // isSplash follows the splash poll alone.
        val splashAd = pollSplashAd()
        val isSplash = splashAd != null
        val ad = splashAd ?: pollFullAd()
        if (ad == null) {
            closeListener.onAdClosed()
            return
        }

        // With showLoading false the ad is shown directly and showDelayMillis is ignored.
        if (showLoading) {
            showAfterDelay(activity) { showLoadedAd(ad, activity, closeListener, isSplash) }
            return
        }

        showLoadedAd(ad, activity, closeListener, isSplash)
    }

    private fun showLoadedAd(
        ad: InterstitialAd,
        activity: Activity,
        closeListener: AdCloseListener,
        isSplash: Boolean,
    ) {
        // The callback is attached before the foreground check, so even an ad that is not shown
        // carries it.
        ad.adEventCallback = createEventCallback(activity, closeListener, isSplash)

        // When the app is in the background, the caller is released and the polled ad is not
        // shown.
        if (!ActivityTrackingApplication.isForeground) {
            closeListener.onAdClosed()
            return
        }

        try {
            ad.show(activity)
            // Counted only when show returns without throwing; a throw releases the caller
            // instead.
            showCount++
            updateFillRate()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            closeListener.onAdClosed()
        }
    }

    private fun updateFillRate() {
        fillRate
    }

    /**
     * Counts a request only on success, while the result listener hears both outcomes.
     */
    internal fun onAdFinished(completed: Boolean) {
        if (completed) {
            requestCount++
            updateFillRate()
        }
        resultListener?.onResult(completed)
    }

    internal fun onAdCompleted(shown: Boolean) {
        if (shown) {
            requestCount++
            updateFillRate()
        }
        resultListener?.onResult(shown)
    }

    private fun createEventCallback(
        activity: Activity,
        closeListener: AdCloseListener,
        isSplash: Boolean,
    ): InterstitialAdEventCallback {
        // The label appears only in the show-failure log line.
        val adLabel = if (isSplash) "AdmobSplash" else "Admob1"
        return ShowEventCallback(adLabel, this, closeListener, isSplash, activity)
    }

    /**
     * Callback used for full-screen ad lifecycle events.
     */
    private class ShowEventCallback(
        private val adLabel: String,
        private val manager: InterstitialAdManager,
        private val closeListener: AdCloseListener,
        private val isSplash: Boolean,
        private val activity: Activity,
    ) : InterstitialAdEventCallback {
        companion object {
            private fun handleDismissed(
                adLabel: String,
                manager: InterstitialAdManager,
                closeListener: AdCloseListener,
                isSplash: Boolean,
                activity: Activity
            ) {
                // The caller is released before lastShownTime is stamped, so the cooldown runs
                // from dismissal; a splash ad also releases its preload.
                manager.showing = false
                closeListener.onAdClosed()
                manager.lastShownTime = System.currentTimeMillis()
                if (isSplash) manager.cancelLoad(activity)
            }

            private fun handleShowFailed(
                adLabel: String,
                error: FullScreenContentError,
                manager: InterstitialAdManager,
                closeListener: AdCloseListener,
                isSplash: Boolean,
                activity: Activity
            ) {
                // A failed show leaves lastShownTime untouched, so the next request is not held
                // back by the cooldown.
                Log.e(TAG, "$adLabel failed to show fullscreen content.$error")
                manager.showing = false
                closeListener.onAdClosed()
                if (isSplash) manager.cancelLoad(activity)
            }
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Dismissal and failure are moved to the main thread before they touch state and
            // listeners.
            runOnMainThread {
                handleDismissed(adLabel, manager, closeListener, isSplash, activity)
            }
        }

        override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
            super.onAdFailedToShowFullScreenContent(fullScreenContentError)
            runOnMainThread {
                handleShowFailed(adLabel, fullScreenContentError, manager, closeListener, isSplash, activity)
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdPaid(value: AdValue) {
            super.onAdPaid(value)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Set on the thread that delivers this callback, unlike the dismissal and failure
            // paths.
            manager.showing = true
        }

        override fun onAppEvent(eventName: String, data: String) {
            super.onAppEvent(eventName, data)
        }
    }

    /**
     * Listener invoked when an interstitial is closed or fails to show.
     */
    fun interface AdCloseListener {
        fun onAdClosed()
    }

    /** Action run once the loading delay has passed. */
    fun interface DelayedAction {
        fun run()
    }

    companion object {
        private val TAG = InterstitialAdManager::class.java.simpleName

        private var instance: InterstitialAdManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): InterstitialAdManager {
            // Synchronized so that concurrent first calls share one created instance.
            return instance ?: InterstitialAdManager().also { instance = it }
        }
    }
}

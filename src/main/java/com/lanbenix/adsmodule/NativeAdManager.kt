/*
 * Keeps one native ad for the app in a lazily created singleton, filled from the native preloader
 * that AdPreloadManager starts. loadAd resolves the ad unit id, starts the preloader and polls
 * once. If nothing is buffered yet, the preloader's result later arrives through resolveLoading,
 * which polls again or ends loading on failure. Listeners hear when loading ends with a new ad, a
 * failure, or no network or id. isLoading and loadStartedAt sit in the companion.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader
import java.util.concurrent.CopyOnWriteArrayList

class NativeAdManager {
    private var ad: NativeAd? = null

    // Previous ad, destroyed once a newly polled ad has been delivered.
    private var pendingAd: NativeAd? = null

    // Copy-on-write so listeners may be added or removed during notification.
    private val listeners = CopyOnWriteArrayList<AdLoadedListener>()
    /**
     * Starts true. It is set false only when loadAd gives up for lack of network or id, and true
     * again by reload.
     */
    private var needsLoad: Boolean = true
    /**
     * Empty until the first loadAd fills it. pollPreloadedAd reads this field, while fetchAd looks
     * the id up again.
     */
    var adUnitId: String = ""

    fun interface AdLoadedListener {
        fun onAdLoaded()
    }


    companion object {
        val TAG: String = NativeAdManager::class.java.simpleName

        private var instance: NativeAdManager? = null
        var isLoading = false
        /**
         * Wall-clock start of the current load, checked by reload against the timeout.
         */
        private var loadStartedAt = 0L

        @JvmStatic
        fun getInstance(): NativeAdManager {
            if (instance == null) {
                instance = NativeAdManager()
            }
            return instance!!
        }
    }

    private fun setAd(ad: NativeAd?) {
        this.ad = ad
    }

    /**
     * Hands the ad over and clears the field, so later destroys in reload or pollPreloadedAd don't
     * reach the caller's ad.
     */
    private fun takeAd(): NativeAd? = ad.also { ad = null }

    private fun getAd(): NativeAd? = ad

    fun isAdAvailable(): Boolean = ad != null

    /**
     * False only after loadAd gave up and no load is running; after successful loads needsLoad
     * stays true.
     */
    fun shouldLoad(): Boolean = needsLoad || isLoading

    fun loadAd(context: Context) {
        if (adUnitId.isEmpty()) {
            adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.NATIVE_ADMOB)
        }
        // With no network or id, loading ends at once and listeners are notified without an ad.
        if (!AdsUtils.hasNetwork(context) || adUnitId.isEmpty()) {
            isLoading = false
            needsLoad = false
            notifyListeners()
            return
        }
        isLoading = true
        loadStartedAt = System.currentTimeMillis()
        AdPreloadManager.startNative(context)
        // This poll picks up an ad already buffered by an earlier preload. If none is ready, or
        // the preload manager isn't initialized, isLoading stays true until resolveLoading or a
        // reload timeout.
        pollPreloadedAd()
    }

    fun addListener(listener: AdLoadedListener) {
        if (listener !in listeners) listeners += listener
    }

    fun removeListener(listener: AdLoadedListener) {
        listeners -= listener
    }

    private fun notifyListeners() {
        // Does nothing while isLoading is true, which is why each caller clears it before calling.
        if (isLoading) return
        for (listener in listeners) listener.onAdLoaded()
    }

    /**
     * Ignored unless a load is in flight. For example, a second preload success after an ad was
     * already polled is dropped, because isLoading is already false.
     */
    fun resolveLoading(success: Boolean) {
        if (!isLoading) return
        if (!success) {
            isLoading = false
            notifyListeners()
            return
        }
        if (ad != null) {
            // An ad is already cached: stop loading without notifying
            // the listeners again.
            isLoading = false
            return
        }
        pollPreloadedAd()
    }

    private fun pollPreloadedAd(): Boolean {
        if (!AdPreloadManager.isInitialized) return false
        val id = adUnitId.takeIf { it.isNotEmpty() } ?: return false
        // pollAd takes an ad out of the preloader's buffer. Any result other than a success with
        // an ad leaves the state unchanged, so loading stays in flight.
        return when (val result = NativeAdPreloader.pollAd(id)) {
            is NativeAdLoadResult.NativeAdSuccess -> {
                val loaded = result.ad
                if (loaded == null) {
                    false
                } else {
                    // The old ad is parked as pending and destroyed once
                    // the listeners have been told about the new one.
                    pendingAd = ad
                    ad = loaded
                    isLoading = false
                    notifyListeners()
                    destroyPendingAd()
                    true
                }
            }
            null -> false
            else -> false
        }
    }

    /**
     * In both branches the caller owns the returned ad. An ad found by fetchAd is never stored
     * here.
     */
    fun getCachedAd(context: Context): NativeAd? {
        return takeAd() ?: fetchAd(context)
    }

    fun getLoadedAd(): NativeAd? = getAd()

    private fun fetchAd(context: Context): NativeAd? {
        if (!AdsUtils.hasNetwork(context)) {
            return null
        }
        // Polling is skipped until the SDK is initialized.
        if (!AdPreloadManager.isInitialized) {
            return null
        }
        val adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.NATIVE_ADMOB)
        if (adUnitId.isEmpty()) return null
        AdPreloadManager.startNative(context)
        // A non-success result and a success without an ad both give null.
        return (NativeAdPreloader.pollAd(adUnitId) as? NativeAdLoadResult.NativeAdSuccess)?.ad
    }

    private fun destroyPendingAd() {
        pendingAd?.destroy()
        pendingAd = null
    }

    /**
     * For example, if loadTimeoutMillis returns 10000, a load started 4000 ms ago makes this
     * return early, while one started 12000 ms ago is abandoned and restarted.
     */
    fun reload(context: Context, force: Boolean) {
        if (isLoading) {
            val elapsed = System.currentTimeMillis() - loadStartedAt
            if (elapsed < AdsUtils.loadTimeoutMillis()) return
            Log.w(TAG, "load timed out, retrying")
            isLoading = false
        }
        // Without force an existing ad is kept. With force it is destroyed before loading, so a
        // reference obtained from getLoadedAd must not be used afterward.
        if (!force && ad != null) return
        needsLoad = true
        ad?.destroy()
        ad = null
        loadAd(context)
    }
}

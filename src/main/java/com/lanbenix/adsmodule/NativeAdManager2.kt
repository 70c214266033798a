/*
 * Keeps one preloaded small native ad ready and tells listeners when loading ends. load goes
 * through startLoad, which tries to take an ad from NativeAdPreloader at once. If none is queued,
 * handleLoadResult polls again when a preload outcome arrives. A newly taken ad replaces the ready
 * one; the replaced ad is held as stale and destroyed right after listeners are notified, or at
 * the next load. Callers either read the ready ad in place or take it with takeOrFetchAd, which
 * hands it over and empties the slot.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader
import java.util.concurrent.CopyOnWriteArrayList

class NativeAdManager2 private constructor() {

    private val listeners = CopyOnWriteArrayList<NativeAdLoadedListener>()

    /**
     * True from startLoad until an ad is taken, a failure arrives, or load finds the load older
     * than the timeout.
     */
    private var isLoadingNative: Boolean = false
    private var readyAd: NativeAd? = null
    /**
     * The previous ready ad after a swap, held only until destroyStaleAd runs.
     */
    private var staleAd: NativeAd? = null
    private var lastLoadTimeMs: Long = 0
    /**
     * Set to false by startLoad when ads cannot be loaded or no ad unit id exists; set back to
     * true by each load call that gets past its early returns.
     */
    var shouldLoad: Boolean = true
    private var adUnitId: String = ""

    /**
     * Starts a new load unless one is still running or an ad is already ready
     * (the latter is ignored when [forceReload] is set).
     */
    fun load(context: Context, forceReload: Boolean) {
        if (isLoadingNative) {
            // A running load blocks new ones until AdsUtils.loadTimeoutMillis has passed since it
            // started. After that it is treated as stuck and replaced.
            if (System.currentTimeMillis() - lastLoadTimeMs < AdsUtils.loadTimeoutMillis()) return
            Log.w(TAG, "load timed out, retrying")
            isLoadingNative = false
        }
        if (!forceReload && readyAd != null) return
        shouldLoad = true
        destroyStaleAd()
        startLoad(context)
    }

    private fun destroyStaleAd() {
        staleAd?.destroy()
        staleAd = null
    }

    fun hasReadyAd(): Boolean = readyAd != null
    fun isLoadable(): Boolean = shouldLoad || isLoadingNative

    fun addListener(listener: NativeAdLoadedListener) {
        // The contains check keeps a listener from being notified twice. The copy-on-write list
        // lets notifyListeners iterate while listeners are added or removed.
        if (!listeners.contains(listener)) listeners.add(listener)
    }
    fun removeListener(listener: NativeAdLoadedListener) {
        listeners.remove(listener)
    }

    /** Returns the current ready ad. */
    fun getNativeAd(): NativeAd? = readyAd

    /**
     * Replaces the ready ad directly, outside the stale-ad swap, so the replaced ad is not
     * destroyed here.
     */
    fun setNativeAd(ad: NativeAd?) {
        readyAd = ad
    }

    /**
     * Handles a preload result: on failure stops loading and notifies listeners,
     * on success takes the next ad from the preloader unless one is already ready.
     */
    fun handleLoadResult(success: Boolean) {
        // Outcomes that arrive when no load is running, for example after a timeout reset, are
        // ignored.
        if (!isLoadingNative) return
        if (success) {
            // A success that arrives while an ad is already ready ends loading without notifying
            // listeners.
            if (readyAd != null) {
                isLoadingNative = false
                return
            }
            loadNextAd()
        } else {
            isLoadingNative = false
            notifyListeners()
        }
    }

    private fun startLoad(context: Context) {
        // The id is looked up once and cached; an empty result is looked up again on the next
        // start.
        if (adUnitId.isEmpty()) adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.SMALL_NATIVE_ADMOB)
        if (!AdsUtils.canLoadAds(context) || adUnitId.isEmpty()) {
            isLoadingNative = false
            shouldLoad = false
            // Listeners are still notified, so they stop waiting for an ad.
            notifyListeners()
            return
        }
        isLoadingNative = true
        lastLoadTimeMs = System.currentTimeMillis()
        AdPreloadManager.startSmallNative(context)
        // If the preloader has nothing queued yet, loadNextAd returns false and the load stays
        // running until handleLoadResult.
        loadNextAd()
    }
    private fun loadNextAd(): Boolean {
        if (!AdPreloadManager.isInitialized) return false
        if (adUnitId.isEmpty()) return false
        // Results other than success fall through and return false.
        val result = NativeAdPreloader.pollAd(adUnitId) ?: return false
        when (result) {
            is NativeAdLoadResult.NativeAdSuccess -> {
                val ad = result.ad ?: return false
                staleAd = readyAd
                readyAd = ad
                // The flag is cleared before notifyListeners, which only fires when no load is
                // running. The old ad is destroyed only after listeners have been told about the
                // new one.
                isLoadingNative = false
                notifyListeners()
                destroyStaleAd()
                return true
            }
        }
        return false
    }

    /** Returns current ready ad if available, otherwise pulls one immediately from preloader. */
    fun takeOrFetchAd(context: Context): NativeAd? {
        // Taking the ad clears readyAd, so the caller owns it and it can never become staleAd and
        // be destroyed here.
        return takeReadyAd() ?: pollNativeAd(context)
    }

    /** Returns the current ready ad without polling the preloader. */
    fun getCurrentAd(): NativeAd? = readyAd

    private fun takeReadyAd(): NativeAd? {
        val ad = readyAd
        readyAd = null
        return ad
    }

    private fun pollNativeAd(context: Context): NativeAd? {
        if (!AdsUtils.canLoadAds(context)) return null
        if (!AdPreloadManager.isInitialized) return null

        // Unlike startLoad, this reads the id fresh and does not touch readyAd or the loading
        // state.
        val adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.SMALL_NATIVE_ADMOB)
        if (adUnitId.isEmpty()) return null

        AdPreloadManager.startSmallNative(context)
        val result = NativeAdPreloader.pollAd(adUnitId) ?: return null
        return (result as? NativeAdLoadResult.NativeAdSuccess)?.ad
    }

    private fun notifyListeners() {
        // Listeners are only told once no load is running
        if (!isLoadingNative) {
            for (listener in listeners) {
                listener.onNativeAdLoaded()
            }
        }
    }

    interface NativeAdLoadedListener {
        fun onNativeAdLoaded()
    }

    companion object {
        private val TAG: String = NativeAdManager2::class.java.simpleName

        private var instance: NativeAdManager2? = null

        @JvmStatic
        fun getInstance(): NativeAdManager2 {
            if (instance == null) {
                instance = NativeAdManager2()
            }
            return instance!!
        }
    }
}

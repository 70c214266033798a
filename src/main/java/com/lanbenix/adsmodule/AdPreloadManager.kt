package com.lanbenix.adsmodule

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Singleton that starts at most one SDK preloader per ad unit ID and passes each preload result to
 * every subscriber registered for that ID, on the main thread.
 */
object AdPreloadManager {

    private const val TAG = "AdPreloadManager"

    // Allowed range for the preload buffer size.
    private const val MIN_BUFFER_SIZE = 1
    private const val MAX_BUFFER_SIZE = 5

    /**
     * Read each time a preloader starts, so a change affects only preloaders started afterwards.
     */
    @Volatile
    var bufferSize: Int = MIN_BUFFER_SIZE
        private set

    @Volatile
    private var initialized = false
    val isInitialized: Boolean get() = initialized

    // IDs already started. Used to drop duplicate start calls on the
    // same ad unit.
    private val pendingIds = ConcurrentHashMap.newKeySet<String>()

    // Per-ad-unit subscriber map: adUnitId -> {adType -> listener}.
    // Removing the last subscriber runs the destroy callback and
    // re-opens the adUnitId slot for a future preloadAll.
    private val subscribers = ConcurrentHashMap<String, ConcurrentHashMap<String, (Boolean) -> Unit>>()

    // Pre-init preload calls are queued here and drained on the main
    // thread by initialize().
    private val deferredTasks = ConcurrentLinkedQueue<() -> Unit>()

    /**
     * Idempotent. The flag is set before the drain is posted, so calls made in between run at once
     * instead of being queued.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        val pending = deferredTasks.size
        mainHandler.post { drainDeferredTasks() }
    }

    /**
     * Runs the block now if initialized, otherwise queues it until initialize().
     */
    fun deferTask(block: () -> Unit) = runOrDefer(block)

    fun setBufferSize(size: Long) {
        if (size > MAX_BUFFER_SIZE) {
            Log.w(
                TAG,
                "preload_buffer_size=$size, capped at $MAX_BUFFER_SIZE",
            )
        }
        // Examples: 0 or -3 gives 1, 3 stays 3, 9 gives 5. The Long is capped before toInt(), so
        // very large values cannot overflow.
        val clamped = if (size <= 0L) MIN_BUFFER_SIZE else size.coerceAtMost(MAX_BUFFER_SIZE.toLong()).toInt()
        bufferSize = clamped
    }

    /**
     * Interstitial and app-open always start. Native also starts when only small native is on.
     */
    fun preloadAll(
        context: Context,
        isNativeAdsOn: Boolean,
        isSmallNativeAdsOn: Boolean,
        isSplashOn: Boolean,
    ) {
        // 1) Always preload interstitial (shared across all ad screens)
        startInterstitial(context)

        // 2) Splash interstitial if splash is on
        if (isSplashOn) {
            startSplashInterstitial(context)
        }

        // 3) App open — always
        startAppOpen(context)

        // 4) Native ad if native or small-native is on
        if (isNativeAdsOn || isSmallNativeAdsOn) {
            startNative(context)
        }

        // 5) Small native if on
        if (isSmallNativeAdsOn) {
            startSmallNative(context)
        }
    }

    /**
     * No subscriber is registered here, so app-open results reach no listener. Returns null when
     * the preload is skipped.
     */
    fun startAppOpen(context: Context): String? {
        val adUnitId = AdsConstant.getOpenId(context, AdsConstant.OpenId.OPEN_ADMOB)
        if (!canPreload(context, adUnitId, "app-open")) return null
        runOrDefer { preloadAppOpen(adUnitId) }
        return adUnitId
    }

    fun startInterstitial(context: Context): String? {
        val adUnitId = AdsConstant.getInterstitialId(context, AdsConstant.InterstitialId.FULL_ADMOB)
        if (!canPreload(context, adUnitId, "interstitial")) return null
        // The subscriber is added before the preload is queued, so a result cannot arrive before
        // its listener exists.
        addSubscriber(adUnitId, "interstitial") { InterstitialAdManager.getInstance().onAdFinished(it) }
        runOrDefer { preloadInterstitial(adUnitId) }
        return adUnitId
    }

    fun startNative(context: Context): String? {
        val adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.NATIVE_ADMOB)
        if (!canPreload(context, adUnitId, "native")) return null
        addSubscriber(adUnitId, "native") { NativeAdManager.getInstance().resolveLoading(it) }
        runOrDefer { preloadNative(adUnitId) }
        return adUnitId
    }

    fun startSmallNative(context: Context): String? {
        val adUnitId = AdsConstant.getNativeId(context, AdsConstant.NativeId.SMALL_NATIVE_ADMOB)
        if (!canPreload(context, adUnitId, "small-native")) return null
        addSubscriber(adUnitId, "small-native") { NativeAdManager2.getInstance().handleLoadResult(it) }
        runOrDefer { preloadSmallNative(adUnitId) }
        return adUnitId
    }

    fun startRewarded(context: Context): String? {
        val adUnitId = AdsConstant.getRewardedAdId(context)
        if (!canPreload(context, adUnitId, "rewarded")) return null
        addSubscriber(adUnitId, "rewarded") {
            com.lanbenix.adsmodule.RewardedAdManager.getInstance().resetLoading(it)
        }
        runOrDefer { preloadRewarded(adUnitId) }
        return adUnitId
    }

    fun startSplashInterstitial(context: Context): String? {
        val adUnitId = AdsConstant.getInterstitialId(context, AdsConstant.InterstitialId.FULL_ADMOB_SPLASH)
        if (!canPreload(context, adUnitId, "splash-interstitial")) return null
        addSubscriber(adUnitId, "splash-interstitial") { InterstitialAdManager.getInstance().onAdCompleted(it) }
        runOrDefer { preloadSplashInterstitial(adUnitId) }
        return adUnitId
    }

    // Drops the splash interstitial subscriber; destroys its preloader
    // when no subscriber is left.
    fun releaseSplashInterstitial(context: Context) {
        val adUnitId = AdsConstant.getInterstitialId(context, AdsConstant.InterstitialId.FULL_ADMOB_SPLASH)
        // An empty ID never had a subscriber, so there is nothing to release.
        if (adUnitId.isEmpty()) return
        removeSubscriber(adUnitId, "splash-interstitial") { InterstitialAdPreloader.destroy(it) }
    }

    // Register a callback under a unique adType key.
    fun addSubscriber(adUnitId: String, adType: String, callback: (Boolean) -> Unit) {
        // Synchronized with removeSubscriber so an "add" and "remove-
        // last" can't interleave across threads. Without this, an add
        // can land on an inner map that's been removed from `subscribers`
        // (so its callback is invisible to notifySubscribers — silent
        // unsubscription), or a remove can run with `size == 0` after
        // a concurrent add has re-registered, skipping the destroy.
        // ConcurrentHashMap alone can't cover this two-step compound.
        synchronized(subscribers) {
            // A second add with the same adType replaces the earlier callback, so each adType
            // holds one callback per ad unit.
            val map = subscribers.getOrPut(adUnitId) { ConcurrentHashMap() }
            map[adType] = callback
        }
    }

    // Unsubscribe one callback. destroyFn is invoked when the map
    // becomes empty so the Google SDK handle can be released.
    fun removeSubscriber(adUnitId: String, adType: String, destroyFn: (adUnitId: String) -> Unit) {
        val shouldDestroy = synchronized(subscribers) {
            // The return inside the inline lambda leaves removeSubscriber, so an unknown ID is a
            // no-op and destroyFn is not called.
            val map = subscribers[adUnitId] ?: return
            map.remove(adType)
            if (map.isEmpty()) {
                subscribers.remove(adUnitId)
                // Clearing the ID lets a later start call launch a new preloader for it.
                pendingIds.remove(adUnitId)
                true
            } else {
                false
            }
        }
        // destroyFn runs outside the lock so the SDK call never holds `subscribers`. A failure is
        // only logged.
        if (shouldDestroy) {
            try {
                destroyFn(adUnitId)
            } catch (t: Throwable) {
                Log.w(TAG, "destroy preloader for $adUnitId failed", t)
            }
        }
    }

    private fun preloadAppOpen(adUnitId: String) {
        // add() is false for an ID that is already started, so only the first call per ID reaches
        // the SDK. Ad types that share an ID share one preloader.
        if (pendingIds.add(adUnitId)) {
            AppOpenAdPreloader.start(
                adUnitId,
                PreloadConfiguration(AdRequest.Builder(adUnitId).build(), bufferSize),
                createCallback(adUnitId, "app-open"),
            )
        }
    }

    private fun preloadInterstitial(adUnitId: String) {
        if (pendingIds.add(adUnitId)) {
            InterstitialAdPreloader.start(
                adUnitId,
                PreloadConfiguration(AdRequest.Builder(adUnitId).build(), bufferSize),
                createCallback(adUnitId, "interstitial"),
            )
        }
    }

    private fun preloadNative(adUnitId: String) {
        if (pendingIds.add(adUnitId)) {
            // Video in preloaded native ads starts muted.
            val options = VideoOptions.Builder().setStartMuted(true).build()
            val request = NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(options)
                .build()
            NativeAdPreloader.start(
                adUnitId,
                PreloadConfiguration(request, bufferSize),
                createCallback(adUnitId, "native"),
            )
        }
    }

    private fun preloadRewarded(adUnitId: String) {
        if (pendingIds.add(adUnitId)) {
            RewardedAdPreloader.start(
                adUnitId,
                PreloadConfiguration(AdRequest.Builder(adUnitId).build(), bufferSize),
                createCallback(adUnitId, "rewarded"),
            )
        }
    }

    private fun preloadSmallNative(adUnitId: String) {
        if (pendingIds.add(adUnitId)) {
            val request = NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE)).build()
            NativeAdPreloader.start(
                adUnitId,
                PreloadConfiguration(request, bufferSize),
                createCallback(adUnitId, "small-native"),
            )
        }
    }

    private fun preloadSplashInterstitial(adUnitId: String) {
        if (pendingIds.add(adUnitId)) {
            InterstitialAdPreloader.start(
                adUnitId,
                PreloadConfiguration(AdRequest.Builder(adUnitId).build(), bufferSize),
                createCallback(adUnitId, "splash-interstitial"),
            )
        }
    }

    /**
     * Skips the preload for an empty ID or when there is no network. Nothing is queued for a later
     * retry.
     */
    private fun canPreload(context: Context, adUnitId: String, adType: String): Boolean {
        if (adUnitId.isEmpty()) {
            return false
        }
        if (!AdsUtils.hasNetwork(context)) {
            return false
        }
        return true
    }

    // Pre-init preloads get queued and drained on the main thread
    // from initialize().
    private fun runOrDefer(block: () -> Unit) {
        if (initialized) {
            block()
        } else {
            deferredTasks.add(block)
            // initialize() may have set the flag and drained the queue since the check above.
            if (initialized) mainHandler.post { drainDeferredTasks() }
        }
    }

    private fun notifySubscribers(id: String, success: Boolean) {
        // Iterates the live map. A subscriber added during the loop may or may not be called, and
        // one that throws does not stop the others.
        val entries = subscribers[id]?.values ?: return
        for (listener in entries) {
            try {
                listener(success)
            } catch (t: Throwable) {
                Log.e(TAG, "subscriber for $id threw", t)
            }
        }
    }

    /**
     * Polls until the queue is empty, so tasks added while draining also run.
     */
    private fun drainDeferredTasks() {
        while (true) {
            val task = deferredTasks.poll() ?: break
            try {
                task()
            } catch (t: Throwable) {
                // Catching here stops one bad task from blocking the rest.
                Log.e(TAG, "deferred preload task threw", t)
            }
        }
    }

    private fun createCallback(id: String, adType: String): PreloadCallback =
        object : PreloadCallback {
            // Exhaustion is not reported to subscribers.
            override fun onAdsExhausted(preloadId: String) = Unit

            override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                // Subscribers always run on the main thread. This fires for every preloaded ad, so
                // a subscriber can be called many times.
                mainHandler.post { notifySubscribers(id, true) }
            }

            override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                mainHandler.post { notifySubscribers(id, false) }
            }
        }
}

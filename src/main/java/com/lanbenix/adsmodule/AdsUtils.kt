package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Checks and timings shared by the ad managers and views.
 */
object AdsUtils {

    private const val LOAD_TIMEOUT_MS = 30_000L
    private const val MIN_REFRESH_INTERVAL_MS = 30_000L
    private const val REFRESH_DELAY_MS = 10_000L

    fun hasNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Ads may be shown: the user is not premium. */
    fun isAdsAllowed(context: Context): Boolean = !AdsConstant.adsDisabled

    /** Ads may be shown and there is a network to load them. */
    fun canLoadAds(context: Context): Boolean = isAdsAllowed(context) && hasNetwork(context)

    /** No full-screen ad over an activity that is going away. */
    fun shouldSkipAd(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    /** A load running longer than this is treated as stuck. */
    fun loadTimeoutMillis(): Long = LOAD_TIMEOUT_MS

    /** A shown native ad is replaced no sooner than this. */
    fun minRefreshIntervalMs(): Long = MIN_REFRESH_INTERVAL_MS

    /** How long a native view waits for an ad before it hides. */
    fun refreshDelayMs(): Long = REFRESH_DELAY_MS
}

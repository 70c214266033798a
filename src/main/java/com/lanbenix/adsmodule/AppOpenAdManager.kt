/*
 * Shows a preloaded app-open ad through one process-wide shared instance, with loading and caching
 * left to AdPreloadManager and AppOpenAdPreloader. loadAd must run first: it sets the ad unit id
 * and starts preloading, and until then isAdReady is false. showAd runs a chain of gates: skip
 * rules, readiness, a cooldown shared with InterstitialAdManager, the global disable flag and an
 * empty poll. Each gate except the first ends by calling the listener's onAdClosed, so the caller
 * can continue. The event callback clears isShowing when the ad is dismissed or fails to show.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

class AppOpenAdManager {

    /**
     * Empty until loadAd runs, and isAdReady treats empty as not ready.
     */
    private var adUnitId: String = ""

    @JvmField
    var isShowing: Boolean = false

    companion object {
        private val TAG = AppOpenAdManager::class.java.simpleName

        private var instance: AppOpenAdManager? = null

        @JvmStatic
        val sharedInstance: AppOpenAdManager
            get() {
                // Created on first access and reused after that.
                if (instance == null) {
                    instance = AppOpenAdManager()
                }
                return instance!!
            }
    }

    fun loadAd(context: Context) {
        adUnitId = AdsConstant.getOpenId(context, AdsConstant.OpenId.OPEN_ADMOB)
        AdPreloadManager.startAppOpen(context)
    }

    fun isAdReady(): Boolean {
        if (!AdPreloadManager.isInitialized) return false
        return adUnitId.isNotEmpty() && AppOpenAdPreloader.isAdAvailable(adUnitId)
    }

    fun showAd(activity: Activity, listener: InterstitialAdManager.AdCloseListener?) {
        // Returns without calling the listener, so a caller waiting for onAdClosed gets no
        // callback while an app-open or interstitial ad is already showing.
        if (isShowing || InterstitialAdManager.getInstance().showing) return
        if (AdsUtils.shouldSkipAd(activity)) {
            listener?.onAdClosed()
            return
        }
        if (!isAdReady()) {
            listener?.onAdClosed()
            // Restarts preloading so a later call may find an ad ready.
            AdPreloadManager.startAppOpen(activity)
            return
        }

        // Cooldown shared with interstitials. If the last ad was shown at 10000 ms with a 30000 ms
        // interval, a call at 25000 ms gives 15000 < 30000 and is skipped.
        if (System.currentTimeMillis() - InterstitialAdManager.getInstance().lastShownTime <
            InterstitialAdManager.getInstance().minIntervalMillis
        ) {
            listener?.onAdClosed()
            return
        }

        if (AdsConstant.adsDisabled) {
            listener?.onAdClosed()
            return
        }

        // This can still return null after isAdReady passed, and then the caller just continues.
        val ad = AppOpenAdPreloader.pollAd(adUnitId)
        if (ad == null) {
            listener?.onAdClosed()
            return
        }

        ad.setAdEventCallback(
            object : AppOpenAdEventCallback {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    runOnMainThread {
                        isShowing = false
                        listener?.onAdClosed()
                        // Only dismissal stamps the shared time, so an ad that fails to show does
                        // not start the cooldown.
                        InterstitialAdManager.getInstance().lastShownTime =
                            System.currentTimeMillis()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(
                    fullScreenContentError: FullScreenContentError
                ) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    runOnMainThread {
                        android.util.Log.e(TAG, "onAdFailedToShowFullScreenContent: $fullScreenContentError")
                        isShowing = false
                        listener?.onAdClosed()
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
                }
            }
        )

        // Set before show so calls made while the ad is up are rejected by the first gate. It is
        // cleared in both the dismissal and the failure callbacks.
        isShowing = true
        ad.show(activity)
    }
}

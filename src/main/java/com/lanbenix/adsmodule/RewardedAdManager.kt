/*
 * Shows rewarded ads taken from RewardedAdPreloader and passes their outcomes to a single
 * RewardedVideoListener. configure or load resolves the ad unit id and starts preloading through
 * AdPreloadManager, and isReady asks the preloader whether an ad is available. show polls that ad,
 * attaches a RewardedAdCallback and shows it. The reward, dismissal and show-failure events are
 * then passed to the listener through runOnMainThread, and a dismissal also stamps
 * InterstitialAdManager's lastShownTime.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader

class RewardedAdManager private constructor() {

    private var listener: RewardedVideoListener? = null

    private var adUnitId: String = ""

    /**
     * Set by load and cleared only by resetLoading or when starting the preload returns null; a
     * successful load does not clear it here.
     */
    var isLoading = false
        private set

    /**
     * Checks run cheapest first; when ads are disabled, the id is empty or the preloader is
     * uninitialized, the answer is false without asking RewardedAdPreloader.
     */
    fun isReady(): Boolean {
        if(AdsConstant.adsDisabled){
            return false
        }
        if(adUnitId.isEmpty()) return false
        if(!AdPreloadManager.isInitialized) return false
        return RewardedAdPreloader.isAdAvailable(adUnitId)
    }

    fun configure(context: Context, preload: Boolean) {
        adUnitId = AdsConstant.getRewardedAdId(context)
        if (preload) {
            load(context)
        }
    }

    fun load(context: Context) {
        if(adUnitId.isEmpty())
            adUnitId = AdsConstant.getRewardedAdId(context)
        isLoading = true
        // The elvis branch runs only when startRewarded returns null, undoing the flag set just
        // above.
        AdPreloadManager.startRewarded(context)
            ?: run { isLoading = false }
    }

    fun resetLoading(force: Boolean = false) {
        isLoading = false
    }

    fun show(activity: Activity, listener: RewardedVideoListener?) {
        this.listener = listener
        // The listener is stored before the readiness check, and when no ad is available the call
        // returns without invoking it.
        if(!isReady()) return
        val ad = RewardedAdPreloader.pollAd(adUnitId) ?: return
        // The callback is attached before show, so events raised during the show reach this
        // listener.
        ad.adEventCallback = RewardedAdCallback(listener)
        ad.show(activity) { rewardItem ->
            onUserEarnedReward(listener, rewardItem)
        }
    }

    class RewardedAdCallback(private val listener: RewardedVideoListener?) : RewardedAdEventCallback {
        override fun onAdClicked() {
            super.onAdClicked()
            runOnMainThread {
                trackClick()
            }
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            runOnMainThread {
                trackDismiss(listener)
            }
        }

        /**
         * A failed show also reports closed, so callers see one close path for both outcomes, but
         * only a dismissal updates lastShownTime.
         */
        override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
            super.onAdFailedToShowFullScreenContent(fullScreenContentError)
            Log.e(TAG, "RewardedAd failed to show fullscreen content." + fullScreenContentError)
            runOnMainThread {
                listener?.onRewardedVideoClosed()
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdMetadataChanged() {
            super.onAdMetadataChanged()
        }

        override fun onAdPaid(value: AdValue) {
            super.onAdPaid(value)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
        }

        private fun trackClick() {  }
        private fun trackDismiss(listener: RewardedVideoListener?) {
            listener?.onRewardedVideoClosed()
            // Records the close time on the shared InterstitialAdManager instance.
            InterstitialAdManager.getInstance().lastShownTime = System.currentTimeMillis()
        }
    }

    /**
     * The reward item is not passed on; the listener only learns, on the main thread, that the
     * reward was earned.
     */
    private fun onUserEarnedReward(listener: RewardedVideoListener?, rewardItem: RewardItem) {
        runOnMainThread {
            notifyRewardCompleted(listener)
        }
    }

    private fun notifyRewardCompleted(listener: RewardedVideoListener?) {
        listener?.onRewardedVideoCompleted()
    }
    interface RewardedVideoListener {
        fun onRewardedVideoClosed()

        fun onRewardedVideoCompleted()
    }

    companion object {
        val TAG: String = RewardedAdManager::class.java.simpleName


        private var instance: RewardedAdManager? = null

        @JvmStatic
        fun getInstance(): RewardedAdManager {
            if (instance == null) {
                instance = RewardedAdManager()
            }
            return instance!!
        }
    }
}

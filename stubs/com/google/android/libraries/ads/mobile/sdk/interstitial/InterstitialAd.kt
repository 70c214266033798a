// Stand-in for the next-gen Google Mobile Ads SDK: an interstitial ad (never produced here, see AdPreloader).
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback

interface InterstitialAd {
    var adEventCallback: InterstitialAdEventCallback?

    fun show(activity: Activity)
}

interface InterstitialAdEventCallback : FullScreenAdEventCallback {
    fun onAppEvent(name: String, data: String) {}
}

object InterstitialAdPreloader : AdPreloader<InterstitialAd>()

// Stand-in for the next-gen Google Mobile Ads SDK: a rewarded ad (never produced here, see AdPreloader).
package com.google.android.libraries.ads.mobile.sdk.rewarded

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback

interface RewardedAd {
    var adEventCallback: RewardedAdEventCallback?

    fun show(activity: Activity, onUserEarnedRewardListener: (RewardItem) -> Unit)
}

interface RewardedAdEventCallback : FullScreenAdEventCallback {
    fun onAdMetadataChanged() {}
}

class RewardItem(val amount: Int, val type: String)

object RewardedAdPreloader : AdPreloader<RewardedAd>()

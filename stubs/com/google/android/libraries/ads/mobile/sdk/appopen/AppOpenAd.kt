// Stand-in for the next-gen Google Mobile Ads SDK: an app-open ad (never produced here, see AdPreloader).
package com.google.android.libraries.ads.mobile.sdk.appopen

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback

interface AppOpenAd {
    fun setAdEventCallback(adEventCallback: AppOpenAdEventCallback?)

    fun show(activity: Activity)
}

interface AppOpenAdEventCallback : FullScreenAdEventCallback

object AppOpenAdPreloader : AdPreloader<AppOpenAd>()

// Stand-in for the next-gen Google Mobile Ads SDK: the callback a preloader reports to.
package com.google.android.libraries.ads.mobile.sdk.common

interface PreloadCallback {
    fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo)

    fun onAdFailedToPreload(preloadId: String, adError: LoadAdError)

    fun onAdsExhausted(preloadId: String)
}

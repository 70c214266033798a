// Stand-in for the next-gen Google Mobile Ads SDK: the events every full-screen ad reports, each a no-op
// unless overridden.
package com.google.android.libraries.ads.mobile.sdk.common

interface FullScreenAdEventCallback {
    fun onAdClicked() {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}

    fun onAdImpression() {}

    fun onAdPaid(value: AdValue) {}

    fun onAdShowedFullScreenContent() {}
}

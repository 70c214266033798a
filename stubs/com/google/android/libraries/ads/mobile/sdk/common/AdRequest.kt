// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk), not served:
// an ad request for one ad unit. Only what the ads module calls.
package com.google.android.libraries.ads.mobile.sdk.common

open class AdRequest protected constructor(val adUnitId: String) {

    class Builder(private val adUnitId: String) {
        fun build(): AdRequest = AdRequest(adUnitId)
    }
}

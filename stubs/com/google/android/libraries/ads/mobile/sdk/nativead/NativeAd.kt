// Stand-in for the next-gen Google Mobile Ads SDK: a native ad, its request and its load result (never
// produced here, see AdPreloader).
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.graphics.drawable.Drawable
import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions

interface NativeAd {
    val headline: String?
    val body: String?
    val callToAction: String?
    val store: String?
    val advertiser: String?
    val starRating: Double?
    val icon: Image?

    fun destroy()

    interface Image {
        val drawable: Drawable?
    }

    enum class NativeAdType { NATIVE }
}

class NativeAdRequest private constructor(
    adUnitId: String,
    val nativeAdTypes: List<NativeAd.NativeAdType>,
    val videoOptions: VideoOptions?,
) : AdRequest(adUnitId) {

    class Builder(private val adUnitId: String, private val nativeAdTypes: List<NativeAd.NativeAdType>) {
        private var videoOptions: VideoOptions? = null

        fun setVideoOptions(videoOptions: VideoOptions): Builder = apply { this.videoOptions = videoOptions }

        fun build(): NativeAdRequest = NativeAdRequest(adUnitId, nativeAdTypes, videoOptions)
    }
}

abstract class NativeAdLoadResult {
    class NativeAdSuccess(val ad: NativeAd) : NativeAdLoadResult()
}

object NativeAdPreloader : AdPreloader<NativeAdLoadResult>()

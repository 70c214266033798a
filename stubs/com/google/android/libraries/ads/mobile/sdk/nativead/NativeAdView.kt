// Stand-in for the next-gen Google Mobile Ads SDK: the layout that holds a native ad's asset views. A plain
// FrameLayout that remembers which child shows which asset and the ad registered with it.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val assetViews = HashMap<String, View?>()
    private var nativeAd: NativeAd? = null
    private var mediaView: MediaView? = null

    fun setHeadlineView(view: View?) { assetViews["headline"] = view }

    fun setBodyView(view: View?) { assetViews["body"] = view }

    fun setCallToActionView(view: View?) { assetViews["callToAction"] = view }

    fun setIconView(view: View?) { assetViews["icon"] = view }

    fun setStoreView(view: View?) { assetViews["store"] = view }

    fun setAdvertiserView(view: View?) { assetViews["advertiser"] = view }

    fun setStarRatingView(view: View?) { assetViews["starRating"] = view }

    fun registerNativeAd(nativeAd: NativeAd, mediaView: MediaView?) {
        this.nativeAd = nativeAd
        this.mediaView = mediaView
    }
}

package com.lanbenix.adsmodule

import android.content.Context
import android.util.AttributeSet

/**
 * The native ad placed in the app's screens (settings, logo details, rate): a [SmallNativeAdView],
 * whose declared height picks the layout.
 */
class MyNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SmallNativeAdView(context, attrs, defStyleAttr)

package com.lanbenix.adsmodule

import android.content.Context
import android.util.AttributeSet

/**
 * The native ad of the exit layout (exit_native_ad): a [SmallNativeAdView].
 */
class MyExitNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SmallNativeAdView(context, attrs, defStyleAttr)

package com.lanbenix.adsmodule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner slot at the foot of the main and category screens. The module loads no banner format
 * (its SDK calls cover app-open, interstitial, rewarded and native ads only), so the slot stays
 * collapsed and takes no space.
 */
class MyCollapsibleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        visibility = GONE
    }
}

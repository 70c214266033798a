package com.lanbenix.adsmodule

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Which layout a [SmallNativeAdView] uses. A view declared at least [MEDIA_MIN_HEIGHT_DP] tall gets
 * the media variant (served from the regular native slot); any other view gets the default
 * variant, which Remote Config can switch, as it can the loading shimmer.
 */
object SmallNativeRemoteConfig {

    private const val VARIANT_KEY = "small_native_variant"
    private const val SHIMMER_KEY = "small_native_shimmer"
    private const val MEDIA_MIN_HEIGHT_DP = 200f

    @Volatile
    private var defaultVariant = Variant.COMPACT

    @Volatile
    private var showShimmer = false

    enum class Variant(private val key: String, private val premium: Boolean) {
        COMPACT("compact", false),
        MEDIA("media", true);

        /** True when the ad comes from the regular (larger) native slot. */
        fun isPremium(): Boolean = premium

        fun adLayoutRes(): Int =
            if (premium) AdLayoutResources.LayoutIds.nativeAdMedia else AdLayoutResources.LayoutIds.nativeAdCompact

        fun rootLayoutRes(): Int = AdLayoutResources.LayoutIds.frameContainer

        fun shouldShowShimmer(): Boolean = showShimmer

        companion object {
            fun fromKey(key: String): Variant? = entries.firstOrNull { it.key == key }
        }
    }

    fun apply(context: Context, remote: FirebaseRemoteConfig) {
        Variant.fromKey(remote.getString(VARIANT_KEY))?.let { defaultVariant = it }
        showShimmer = remote.getBoolean(SHIMMER_KEY)
    }

    fun defaultVariant(): Variant = defaultVariant

    /** [heightPx] is the declared height: a size in pixels, or MATCH_PARENT / WRAP_CONTENT (negative). */
    fun variantFor(heightPx: Int, density: Float): Variant =
        if (heightPx > 0 && heightPx / density >= MEDIA_MIN_HEIGHT_DP) Variant.MEDIA else defaultVariant
}

package com.lanbenix.adsmodule

import android.content.Context

/**
 * Ad-unit ids per slot (a remote override, else the id baked into the resources) and the premium
 * switch. A premium user sees no ads.
 */
object AdsConstant {

    /** Set only when a purchase says the user is premium. */
    @JvmStatic
    var isPremium: Boolean = false

    /** Every ad show and preload is skipped while this is true. */
    @JvmStatic
    val adsDisabled: Boolean
        get() = isPremium

    /** AdMob app id: `ca-app-pub-` + 16-digit publisher + `~` + 10 digits. */
    val appIdFormat = Regex("^ca-app-pub-\\d{16}~\\d{10}$")

    /** AdMob ad unit: `ca-app-pub-` + 16-digit publisher + `/` + 10 digits. */
    val adUnitFormat = Regex("^ca-app-pub-\\d{16}/\\d{10}$")

    enum class OpenId(val slot: AdSlot) { OPEN_ADMOB(AdSlot.OPEN) }

    enum class InterstitialId(val slot: AdSlot) {
        FULL_ADMOB(AdSlot.INTERSTITIAL),
        FULL_ADMOB_SPLASH(AdSlot.INTERSTITIAL_SPLASH),
    }

    enum class NativeId(val slot: AdSlot) {
        NATIVE_ADMOB(AdSlot.NATIVE),
        SMALL_NATIVE_ADMOB(AdSlot.SMALL_NATIVE),
    }

    fun getOpenId(context: Context, id: OpenId): String = adId(context, id.slot)

    fun getInterstitialId(context: Context, id: InterstitialId): String = adId(context, id.slot)

    fun getNativeId(context: Context, id: NativeId): String = adId(context, id.slot)

    fun getRewardedAdId(context: Context): String = adId(context, AdSlot.REWARDED)

    /** The id shipped in the resources for [slot]. */
    fun bakedAdId(context: Context, slot: AdSlot): String = context.getString(
        when (slot) {
            AdSlot.APP_ID -> R.string.admob_app_id
            AdSlot.OPEN -> R.string.admob_open_id
            AdSlot.INTERSTITIAL -> R.string.admob_interstitial_id
            AdSlot.INTERSTITIAL_SPLASH -> R.string.admob_interstitial_splash_id
            AdSlot.NATIVE -> R.string.admob_native_id
            AdSlot.SMALL_NATIVE -> R.string.admob_small_native_id
            AdSlot.REWARDED -> R.string.admob_rewarded_id
        }
    )

    private fun adId(context: Context, slot: AdSlot): String =
        AdIdOverrides.get(slot) ?: bakedAdId(context, slot)
}

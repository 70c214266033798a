package com.lanbenix.adsmodule

/**
 * Every ad-unit id the module reads, named by the key it carries in the remote `ads_ids` payload.
 * [APP_ID] is the AdMob app id the ad units belong to.
 */
enum class AdSlot(val key: String) {
    APP_ID("app_id"),
    OPEN("open"),
    INTERSTITIAL("interstitial"),
    INTERSTITIAL_SPLASH("interstitial_splash"),
    NATIVE("native"),
    SMALL_NATIVE("small_native"),
    REWARDED("rewarded");

    companion object {
        fun fromKey(key: String): AdSlot? = entries.firstOrNull { it.key == key }

        fun allSlots(): List<AdSlot> = entries
    }
}

package com.lanbenix.adsmodule

/**
 * Ad-unit ids that replace the baked ones for the rest of the process. [AdsConstant] reads them
 * before the baked ids.
 */
object AdIdOverrides {

    enum class Source { REMOTE_CONFIG }

    @Volatile
    private var overrides: Map<AdSlot, String> = emptyMap()

    /** Replaces every earlier override; [source] and [version] only say where the values came from. */
    fun setOverrides(values: Map<AdSlot, String>, source: Source, version: String) {
        overrides = values.toMap()
    }

    fun get(slot: AdSlot): String? = overrides[slot]
}

package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import app.assetpack.ResourceAssetPackUtils
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener

/**
 * The on-demand logo pack (`on_demand_logo_asset_pack`), which holds the template files.
 */
class AssetPackManager2 private constructor(private val context: Context) {
    private val manager = AssetPackManagerFactory.getInstance(context)

    fun isDownloaded(): Boolean = manager.getPackLocation(PACK_NAME) != null

    /**
     * Registers the listener (when given) and starts fetching the pack.
     */
    fun registerListener(listener: AssetPackStateUpdateListener?) {
        listener?.let { manager.registerListener(it) }
        manager.fetch(listOf(PACK_NAME))
    }

    /**
     * Null while the pack is not on the device.
     */
    fun getAssetPath(packName: String, path: String): String? =
        ResourceAssetPackUtils.getInstance(context).resolvePackPath(packName, path)

    companion object {
        const val PACK_NAME = "on_demand_logo_asset_pack"

        private var instance: AssetPackManager2? = null

        // Pack state lives in the one AssetPackManager, so a second instance made by a race is harmless
        fun getInstance(context: Context?): AssetPackManager2 =
            instance ?: AssetPackManager2(context!!.applicationContext).also { instance = it }
    }
}

package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.assetpack.ResourceAssetPackUtils
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import java.io.File

/**
 * The on-demand auto-design pack (`on_demand_template_asset_pack`): styles and their fonts.
 */
class AssetPackManager3 private constructor(private val context: Context) {
    private val manager = AssetPackManagerFactory.getInstance(context)

    val isInstalled: Boolean
        get() = manager.getPackLocation(PACK_NAME) != null

    /**
     * Registers the listener (when given) and starts fetching the pack.
     */
    fun registerListener(listener: AssetPackStateUpdateListener?) {
        listener?.let { manager.registerListener(it) }
        manager.fetch(listOf(PACK_NAME))
    }

    /**
     * The path of [path] inside the pack, or null while the pack is not on the device.
     */
    fun getStringValue(packName: String, path: String): String? =
        ResourceAssetPackUtils.getInstance(context).resolvePackPath(packName, path)

    /**
     * The font at [path] inside the pack; null when the pack or the file is missing or unreadable.
     */
    fun getTypeface(path: String): Typeface? {
        val file = getStringValue(PACK_NAME, path)?.let { File(it) } ?: return null
        if (!file.isFile) return null
        return try {
            Typeface.createFromFile(file)
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        const val PACK_NAME = "on_demand_template_asset_pack"

        private var instance: AssetPackManager3? = null

        // Pack state lives in the one AssetPackManager, so a second instance made by a race is harmless
        fun getInstance(context: Context?): AssetPackManager3 =
            instance ?: AssetPackManager3(context!!.applicationContext).also { instance = it }

        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}

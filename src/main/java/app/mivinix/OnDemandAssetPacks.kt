/*
 * Passes calls through to AssetPackManager3: registering a Play asset-pack state listener, and
 * turning a stored string value into the on-demand template folder.
 */
package app.mivinix

import android.content.Context
import com.lanbenix.sportgaminglogomaker.utils.AssetPackManager3
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import java.io.File

object OnDemandAssetPacks {


    fun registerAssetPackListener(context: Context?, listener: AssetPackStateUpdateListener?) {
        AssetPackManager3.getInstance(context).registerListener(listener)
    }


    /**
     * Returns null when no value is stored; otherwise the string is used as a path as-is, without
     * checking that it exists.
     */
    fun getOnDemandTemplateFolder(context: Context): File? {
        val value = AssetPackManager3.getInstance(context)
            .getStringValue("on_demand_template_asset_pack", "auto_logo")
            ?: return null

        return File(value)
    }
}

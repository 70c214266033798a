/*
 * Maps relative names to local files inside the on-demand asset pack named
 * on_demand_logo_asset_pack by asking AssetPackManager2 for a path and wrapping any result in a
 * File. findFile adds the template folder prefix and accepts only existing regular files, while
 * fileExists uses the path as given.
 */
package app.template.ui

import android.content.Context
import com.lanbenix.sportgaminglogomaker.utils.AssetPackManager2
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import java.io.File

object AssetPackFiles {
    fun registerListener(context: Context?, listener: AssetPackStateUpdateListener?) {
        AssetPackManager2.getInstance(context).registerListener(listener)
    }

    // Names without the template folder prefix are looked up inside it.
    fun findFile(context: Context, nameFile: String): File? {
        val path = if (!nameFile.startsWith("template")) {
            "template/$nameFile"
        } else {
            nameFile
        }
        // A null path from the pack, a directory or a missing file all give null here.
        return findDownloadedFile(context, path)?.takeIf {
            it.isFile && it.exists()
        }
    }

    private fun findDownloadedFile(context: Context, path: String): File? {
        return AssetPackManager2.getInstance(context)
            .getAssetPath("on_demand_logo_asset_pack", path)
            ?.let { File(it) }
    }

    fun fileExists(context: Context, pathFromAsset: String): Boolean {
        // Unlike findFile, no template prefix is added and a directory also counts as existing.
        val file = findDownloadedFile(context, pathFromAsset)
        return file?.exists() ?: false
    }
}

/*
 * Resolves a font by name from downloaded files, then an asset pack, then bundled assets, falling
 * back to Typeface.DEFAULT.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import android.graphics.Typeface
import mivinix.AutoDesignRepository
import java.io.File
import java.io.IOException

object TypeFaceUtils {

    @Throws(IllegalArgumentException::class)
    fun loadTypeface(context: Context, typefaceName: String): Typeface {
        val downloadedFilePath = "auto_logo/$typefaceName"
        val downloadedFile = File(context.filesDir, downloadedFilePath)
        // A downloaded file wins. An IOException while reading it yields DEFAULT without trying
        // the other sources.
        if (downloadedFile.exists()) {
            return try {
                AutoDesignRepository.loadTypeface(downloadedFile)
            } catch (e: IOException) {
                Typeface.DEFAULT
            }
        }
        return AssetPackManager3.getInstance(context).getTypeface(downloadedFilePath) ?: run {
            // Fall back to the bundled font named by the last path segment with a font extension.
            val typefaceInAsset = typefaceName.split(File.separator).firstOrNull {
                it.endsWith(".ttf", ignoreCase = true) || it.endsWith(
                    ".otf",
                    ignoreCase = true
                )
            }
            // typefaceInAsset is the first segment ending in .ttf or .otf in any case:
            // "fonts/Bold.TTF" gives "Bold.TTF". No match gives DEFAULT.
            typefaceInAsset?.let { AssetReader.getInstance(context).getTypeface(it) } ?: Typeface.DEFAULT
        }
    }
}

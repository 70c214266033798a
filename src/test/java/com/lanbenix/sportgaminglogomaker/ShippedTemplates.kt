package com.lanbenix.sportgaminglogomaker

import android.content.Context
import java.io.File

/**
 * The copy of the shipped templates that the app makes on a device: Robolectric lists asset folders
 * recursively (files only), which the app's folder copy (AppFileManager.copyAssetDir) does not expect.
 */
object ShippedTemplates {

    @JvmStatic
    fun copyToFilesDir(context: Context) {
        for (name in context.assets.list("template")!!) {
            val file = File(context.filesDir, "template/$name").apply { parentFile!!.mkdirs() }
            context.assets.open("template/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }
}

package com.lanbenix.assetssdk.data.local

import android.content.Context
import java.io.File
import zip.ZipExtractor

class FileStorage(private val context: Context) {

    companion object {
        private const val TAG = "FileStorage"
    }

    fun hasAsset(relativePath: String): Boolean {
        val zipFile = getAssetFile(relativePath)
        // A non-empty extracted folder counts as present even after its zip was deleted.
        if (zipFile.extension.lowercase() == "zip") {
            val extractedDir = getExtractDir(zipFile)
            if (extractedDir != null
                    && extractedDir.exists()
                    && extractedDir.isDirectory
                    && !extractedDir.listFiles().isNullOrEmpty()) {
                return true
            }
        }
        return getAssetFile(relativePath).exists()
    }

    fun getAssetFile(relativePath: String): File {
        // The root folder is created as a side effect, but subfolders inside relativePath are not.
        val rootDir = File(context.filesDir, "assets_sdk")
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        return File(rootDir, relativePath)
    }

    /**
     * Form subfolder name by removing .zip extension.
     * Example: electric.zip -> electric/
     */
    fun getExtractDir(zipFile: File): File? {
        val parentDir = zipFile.parentFile ?: return null
        // A name without a dot is kept whole; "pack.v2.zip" gives "pack.v2".
        val folderName = zipFile.name.substringBeforeLast(".")
        return File(parentDir, folderName)
    }

    /**
     * Extract the zip file into its parent folder.
     * Zip is extracted to its own subfolder.
     */
    fun extractZip(zipFile: File): File? {
        val parentDir = zipFile.parentFile ?: return null

        // Auto-cleanup of zip files.
        // If it's already extracted, wipe the zip file to save space if it hasn't been wiped yet.
        val extractDir = getExtractDir(zipFile)
        // Any non-empty folder is taken as a finished extraction, and the zip is deleted without
        // re-extracting.
        if (extractDir != null && extractDir.exists() && extractDir.isDirectory && !extractDir.listFiles().isNullOrEmpty()) {
            if (zipFile.exists()) zipFile.delete()
            return extractDir
        }

        // Not extracted yet: extract now
        val result = ZipExtractor.extract(zipFile, parentDir)

        // A failed extraction leaves the zip in place for a later retry.
        if (result != null && zipFile.exists()) {
            zipFile.delete()
        }

        return result
    }
}

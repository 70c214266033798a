package zip

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object ZipExtractor {

    /**
     * Unzips into a folder of the zip's name (without .zip) inside [destDir] and returns that folder,
     * or null when the zip cannot be read.
     */
    fun extract(zip: File, destDir: File): File? {
        val outDir = File(destDir, zip.name.substringBeforeLast("."))
        return try {
            extractInto(zip, outDir)
            outDir
        } catch (e: IOException) {
            outDir.deleteRecursively()
            null
        }
    }

    /** Unzips every entry of [zip] into [outDir], skipping entries whose path would leave it. */
    @JvmStatic
    @Throws(IOException::class)
    fun extractInto(zip: File, outDir: File) {
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                val out = File(outDir, entry.name)
                if (!out.canonicalPath.startsWith(outDir.canonicalPath + File.separator)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    zipFile.getInputStream(entry).use { input ->
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        }
    }
}

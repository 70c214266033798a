/*
 * Converts between file-scheme Uri, File and String, and toFile rejects a non-file scheme or a
 * null path with IllegalArgumentException.
 */
package uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    return File(requireNotNull(path) { "Uri path is null: $this" })
}
fun File.toUri(): Uri = Uri.fromFile(this)
fun String.parseUri(): Uri = Uri.parse(this)

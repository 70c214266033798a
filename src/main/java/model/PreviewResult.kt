package model

import java.io.File

/**
 * A preview image: a remote address, or a file already on the device.
 */
sealed class PreviewResult {
    data class Uri(val uri: android.net.Uri) : PreviewResult()
    data class FileResult(val file: File) : PreviewResult()
}

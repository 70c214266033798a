package model

import java.io.File

/**
 * Download states of one request: progress in percent, then a failure or the ready file.
 */
sealed class AssetState {
    data class Progress(val progress: Int) : AssetState()
    data class Failure(val error: String) : AssetState()
    data class Success(val file: File) : AssetState()
}

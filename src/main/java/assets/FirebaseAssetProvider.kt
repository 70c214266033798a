/*
 * Downloads assets from Firebase Storage into local files, using the PathResolver to turn each
 * AssetRequest into a storage path. Only downloadAsset moves data: it resolves the path, makes
 * sure the target folder exists, reports percentage progress, and finally passes onResult either
 * the written file or null. The prefetch and fetch overrides do nothing, and getStorageReference
 * gives the same resolved reference without starting a transfer.
 */
package assets

import android.util.Log
import com.lanbenix.assetssdk.core.AssetRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import resolver.PathResolver

/**
 * An [AssetProvider] that fetches assets from Firebase Storage.
 */
class FirebaseAssetProvider(private val pathResolver: PathResolver) : AssetProvider {

    companion object {
        private const val TAG = "FirebaseProvider"
    }

    private val storage = FirebaseStorage.getInstance()

    /**
     * Does nothing for this provider.
     */
    override fun prefetchAssetPacks(assetPacks: List<String>) {
        // No-op
    }

    /**
     * Does nothing for this provider; the [downloadAsset] method is used instead.
     */
    override fun fetchAsset(
        request: AssetRequest,
        relativePath: String,
        onResult: (File?) -> Unit
    ) {
        // No-op
    }

    fun downloadAsset(
        request: AssetRequest,
        targetFile: File,
        onProgress: (progress: Int) -> Unit,
        onResult: (File?) -> Unit
    ) {
        val storagePath = pathResolver.resolve(request)
        val storageRef = storage.getReference(storagePath)
        // Creates any missing parent folders so the download can write to targetFile; a target
        // with no parent skips this step.
        targetFile.parentFile?.mkdirs()

        storageRef.getFile(targetFile)
            .addOnProgressListener { taskSnapshot ->
                if (taskSnapshot.totalByteCount > 0) {
                    // The value is truncated toward zero, so 512 of 2048 bytes gives 25.
                    val progress =
                        (100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount).toInt()
                    onProgress(progress)
                }
            }
            .addOnSuccessListener {
                Log.i(TAG, "downloadAsset: Successfully downloaded to ${targetFile.absolutePath}")
                onResult(targetFile)
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "downloadAsset: Failed to download $storagePath", exception)
                if (targetFile.exists()) targetFile.delete() // Clean up failed/partial download
                onResult(null)
            }
    }

    /**
     * Resolves the path exactly as downloadAsset does.
     */
    fun getStorageReference(request: AssetRequest): StorageReference {
        val storagePath = pathResolver.resolve(request)
        return storage.getReference(storagePath)
    }
}

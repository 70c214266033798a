package repository

import assets.FirebaseAssetProvider
import assets.PlayAssetProvider
import com.lanbenix.assetssdk.core.AssetRequest
import com.lanbenix.assetssdk.data.local.CacheManager
import com.lanbenix.assetssdk.data.local.FileStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AssetState
import model.PreviewResult
import resolver.PathResolver
import java.io.File

/**
 * Finds an asset in the local store, else in its Play asset pack, else downloads it from Firebase
 * Storage; zips are unzipped into the local store and every delivered asset is recorded in the cache.
 */
class AssetRepository(
    private val fileStorage: FileStorage,
    private val pathResolver: PathResolver,
    private val cacheManager: CacheManager,
    private val playAssetProvider: PlayAssetProvider,
    private val firebaseAssetProvider: FirebaseAssetProvider,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun prefetch(assetPacks: List<String>) {
        playAssetProvider.prefetchAssetPacks(assetPacks)
    }

    fun observe(request: AssetRequest, onState: (AssetState) -> Unit) {
        val relativePath = pathResolver.resolve(request)
        val localFile = fileStorage.getAssetFile(relativePath)
        if (fileStorage.hasAsset(relativePath)) {
            deliver(request, relativePath, localFile, onState)
            return
        }
        playAssetProvider.fetchAsset(request, relativePath) { packFile ->
            when {
                // A zip in a pack is unzipped from a copy: the pack's own files stay as they are
                packFile != null && packFile.isFile && isZip(packFile) -> {
                    localFile.parentFile?.mkdirs()
                    packFile.copyTo(localFile, overwrite = true)
                    deliver(request, relativePath, localFile, onState)
                }
                packFile != null -> onState(AssetState.Success(packFile))
                else -> firebaseAssetProvider.downloadAsset(
                    request, localFile, { progress -> onState(AssetState.Progress(progress)) }
                ) { file ->
                    if (file == null) onState(AssetState.Failure("Download failed: $relativePath"))
                    else deliver(request, relativePath, file, onState)
                }
            }
        }
    }

    private fun isZip(file: File) = file.extension.lowercase() == "zip"

    /**
     * Unzips a zip off the main thread, records the access and hands the result over on the main
     * thread.
     */
    private fun deliver(request: AssetRequest, relativePath: String, file: File, onState: (AssetState) -> Unit) {
        scope.launch {
            val result = if (isZip(file)) fileStorage.extractZip(file) else file
            if (result != null) cacheManager.updateAccessTime(relativePath, result, request.assetType.name)
            withContext(Dispatchers.Main) {
                onState(if (result != null) AssetState.Success(result) else AssetState.Failure("Unzip failed: $relativePath"))
            }
        }
    }

    /**
     * A file on the device when there is one; otherwise the download address of the stored object.
     * Nothing is reported when neither exists.
     */
    fun fetchPreview(request: AssetRequest, onResult: (PreviewResult) -> Unit) {
        val relativePath = pathResolver.resolve(request)
        if (fileStorage.hasAsset(relativePath)) {
            onResult(PreviewResult.FileResult(fileStorage.getAssetFile(relativePath)))
            return
        }
        playAssetProvider.fetchAsset(request, relativePath) { packFile ->
            if (packFile != null) {
                onResult(PreviewResult.FileResult(packFile))
            } else {
                firebaseAssetProvider.getStorageReference(request).downloadUrl
                    .addOnSuccessListener { uri -> onResult(PreviewResult.Uri(uri)) }
            }
        }
    }

    /**
     * Every file of the font zip's folder; an empty list when the fonts cannot be had.
     */
    fun fetchFonts(request: AssetRequest, onResult: (List<File>) -> Unit) {
        observe(request) { state ->
            when (state) {
                is AssetState.Success -> onResult(state.file.walkTopDown().filter { it.isFile }.toList())
                is AssetState.Failure -> onResult(emptyList())
                is AssetState.Progress -> {}
            }
        }
    }

    fun fetchFont(request: AssetRequest, fontName: String, onResult: (File?) -> Unit) {
        fetchFonts(request) { files -> onResult(files.firstOrNull { it.name == fontName }) }
    }
}

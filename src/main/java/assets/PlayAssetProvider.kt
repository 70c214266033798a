package assets

import android.content.Context
import android.util.Log
import com.lanbenix.assetssdk.core.AssetRequest
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import java.io.File

/**
 * An [AssetProvider] that uses Google Play's Asset Pack Manager to fetch assets.
 */
class PlayAssetProvider(context: Context) : AssetProvider {

    companion object {
        private val TAG = PlayAssetProvider::class.java.simpleName
    }

    private val assetPackManager = AssetPackManagerFactory.getInstance(context)

    private val stateListener = StateListener()

    override fun prefetchAssetPacks(assetPacks: List<String>) {
        // The listener is registered before fetch so that state updates for these packs are not
        // missed.
        assetPackManager.unregisterListener(stateListener)
        assetPackManager.registerListener(stateListener)
        assetPackManager.fetch(assetPacks)
    }

    override fun fetchAsset(
        request: AssetRequest,
        relativePath: String,
        onResult: (File?) -> Unit
    ) {
        val packName = request.packName
        // Without a pack name there is nothing to look up, so the result is null at once.
        if (packName == null) {
            Log.w(TAG, "fetchAsset: packName is null for itemId: ${request.assetFileName}")
            onResult(null)
            return
        }
        val itemId = request.assetFileName

        // Lookup errors are logged and treated like an uninstalled pack. On every path, onResult
        // is called exactly once and nothing is thrown.
        val packLocation = try {
            assetPackManager.getPackLocation(packName)
        } catch (e: Exception) {
            Log.e(TAG, "fetchAsset: Error getting pack location for $packName", e)
            null
        }

        // A location without an assets path cannot hold the file, so it counts as not installed.
        if (packLocation == null || packLocation.assetsPath() == null) {
            Log.i(TAG, "fetchAsset: Pack $packName not found or not installed")
            onResult(null)
            return
        }

        // relativePath is resolved inside the pack's assets directory. For example, assets path /p
        // with "a/b.zip" gives /p/a/b.zip.
        val assetFile = File(packLocation.assetsPath(), relativePath)

        if (assetFile.exists()) {
            Log.i(TAG, "fetchAsset: Found asset in PAD: ${assetFile.absolutePath}")
            onResult(assetFile)
        } else {
            // If the exact file isn't found, check if it's a zip asset
            // that may have been pre-extracted into a directory.
            val extension = assetFile.extension.lowercase()
            // The directory fallback applies only to zip paths flagged isZipOnlyOnFirebase.
            // The extension check ignores case, so .ZIP matches too.
            if (extension == "zip" && request.isZipOnlyOnFirebase) {
                val parentDir = assetFile.parentFile
                if (parentDir != null && parentDir.isDirectory) {
                    // The whole parent directory is returned. An empty directory, or one whose
                    // listing returns null, does not count as found.
                    val contents = parentDir.listFiles()
                    if (contents != null && contents.isNotEmpty()) {
                        Log.i(
                            TAG,
                            "fetchAsset: Found asset directory in PAD (pre-extracted): ${parentDir.absolutePath}"
                        )
                        onResult(parentDir)
                        return
                    }
                }
            }

            // If we reach here, the asset was not found as a direct file or a pre-extracted directory.
            Log.w(
                TAG,
                "fetchAsset: Asset not found in pack $packName at path: ${packLocation.assetsPath()}"
            )
            onResult(null)
        }
    }

    private class StateListener : AssetPackStateUpdateListener {
        override fun onStateUpdate(state: AssetPackState) {
            state.status()
            state.name()
        }
    }
}

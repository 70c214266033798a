package assets

import com.lanbenix.assetssdk.core.AssetRequest
import java.io.File

/**
 * A source of assets: the repository asks each one in turn.
 */
interface AssetProvider {
    fun prefetchAssetPacks(assetPacks: List<String>)

    fun fetchAsset(request: AssetRequest, relativePath: String, onResult: (File?) -> Unit)
}

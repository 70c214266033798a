package resolver

import com.lanbenix.assetssdk.core.AssetRequest

/**
 * One path per request, the same in Firebase Storage, in an asset pack and in the local store:
 * appId/type/qualifier/category/file, leaving out the parts that are not set. For example
 * "gaming_maker/template/Esport/t1.zip".
 */
class PathResolver {
    fun resolve(request: AssetRequest): String =
        listOfNotNull(
            request.appId,
            request.assetType.name.lowercase(),
            request.assetQualifier,
            request.category,
            request.assetFileName
        ).filter { it.isNotEmpty() }.joinToString("/")
}

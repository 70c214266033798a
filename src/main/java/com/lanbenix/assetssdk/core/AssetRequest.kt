/*
 * Holds the inputs for one asset request as an immutable data class, with a Builder that collects
 * values through chained setters and turns them into a request in build().
 */
package com.lanbenix.assetssdk.core

import com.lanbenix.assetssdk.core.model.AssetType

data class AssetRequest(
    val appId: String,
    val assetType: AssetType,
    val assetQualifier: String?,
    val assetFileName: String,
    val packName: String? = null,
    val category: String? = null,
    val isZipOnlyOnFirebase: Boolean = false
) {

    /**
     * Each setter returns this builder through apply, so calls can be chained; build() reads the
     * current values each time it is called, so repeated calls give separate requests.
     */
    class Builder {
        /**
         * build() does not check appId or assetFileName, so if their setters are never called the
         * request carries empty strings.
         */
        private var appId: String = ""
        /**
         * Requests default to TEMPLATE when setAssetType is never called.
         */
        private var assetType: AssetType = AssetType.TEMPLATE
        private var assetQualifier: String? = null
        private var assetFileName: String = ""
        private var packName: String? = null
        private var category: String? = null
        private var zipOnlyOnFirebase: Boolean = false

        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setAssetType(assetType: AssetType) = apply { this.assetType = assetType }
        /**
         * setAssetQualifier and setPackName accept only non-null values, so once set they cannot
         * be cleared back to null, while setCategory accepts null.
         */
        fun setAssetQualifier(assetQualifier: String) = apply { this.assetQualifier = assetQualifier }
        fun setAssetFileName(assetFileName: String) = apply { this.assetFileName = assetFileName }
        fun setPackName(packName: String) = apply { this.packName = packName }
        fun setCategory(category: String?) = apply { this.category = category }
        fun setZipOnlyOnFirebase(zipOnlyOnFirebase: Boolean) = apply { this.zipOnlyOnFirebase = zipOnlyOnFirebase }

        /**
         * zipOnlyOnFirebase is passed on as isZipOnlyOnFirebase.
         */
        fun build(): AssetRequest {
            return AssetRequest(
                appId = appId,
                assetType = assetType,
                assetQualifier = assetQualifier,
                assetFileName = assetFileName,
                packName = packName,
                category = category,
                isZipOnlyOnFirebase = zipOnlyOnFirebase
            )
        }
    }
}

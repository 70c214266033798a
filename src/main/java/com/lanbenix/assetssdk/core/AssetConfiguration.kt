/*
 * Holds the Android context, the Firebase flag and the cache size in megabytes.
 */
package com.lanbenix.assetssdk.core

import android.content.Context

data class AssetConfiguration(
    val context: Context,
    val firebaseEnabled: Boolean = true,
    val cacheSizeMb: Int = 100,
)

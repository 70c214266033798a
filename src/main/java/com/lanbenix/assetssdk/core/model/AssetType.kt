/*
 * Names the two kinds of asset handled: templates and fonts.
 */
package com.lanbenix.assetssdk.core.model

enum class AssetType {
    TEMPLATE,
    FONT,
}

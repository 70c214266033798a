// Stands in for com.google.android.play.core.assetpacks.AssetPackLocation (Play Asset Delivery, not
// served here): where a fetched pack's files are.
package com.google.android.play.core.assetpacks;

public class AssetPackLocation {
    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}

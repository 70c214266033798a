// Stands in for com.google.android.play.core.assetpacks.AssetPackStateUpdateListener (Play Asset
// Delivery, not served here).
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}

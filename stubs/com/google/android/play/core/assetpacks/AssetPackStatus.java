// Stands in for com.google.android.play.core.assetpacks.model.AssetPackStatus (Play Asset Delivery, not
// served here): the status codes that AssetPackState.status() gives and that the callers compare with.
package com.google.android.play.core.assetpacks;

public final class AssetPackStatus {
    public static final int DOWNLOADING = 2;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int NOT_INSTALLED = 8;

    private AssetPackStatus() {
    }
}

// Stands in for com.google.android.play.core.assetpacks.AssetPackState (Play Asset Delivery, not served
// here): one state update of one pack.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    /** The pack folder is missing: the pack is not available to this app. */
    public static final int ERROR_PACK_UNAVAILABLE = -2;

    private final String name;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public int transferProgressPercentage() {
        return totalBytesToDownload > 0 ? (int) (100 * bytesDownloaded / totalBytesToDownload) : 0;
    }
}

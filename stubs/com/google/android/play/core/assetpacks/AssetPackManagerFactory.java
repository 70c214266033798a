// Stands in for com.google.android.play.core.assetpacks.AssetPackManagerFactory (Play Asset Delivery, not
// served here): one manager per process.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) instance = new AssetPackManager(context.getApplicationContext());
        return instance;
    }
}

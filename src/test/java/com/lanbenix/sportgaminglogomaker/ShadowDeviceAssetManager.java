package com.lanbenix.sportgaminglogomaker;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * AssetManager.list as on a device: the names directly under the folder, sub-folders included (Robolectric lists
 * every file below it by its relative path). Registered for all tests in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowDeviceAssetManager extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) return null;
        Set<String> direct = new LinkedHashSet<>();
        for (String name : names) direct.add(name.split("/", 2)[0]);
        return direct.toArray(new String[0]);
    }
}

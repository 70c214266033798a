// Stands in for com.google.android.play.core.assetpacks.AssetPackManager (Play Asset Delivery, not served
// here): packs are folders under the folder named by the system property "assetpacks.root" (default
// <filesDir>/asset_packs); fetch() finds the folder on a background thread and reports the states to the
// registered listeners on the main thread; a pack has a location once fetched, until removed.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AssetPackManager {
    public static final String ROOT_PROPERTY = "assetpacks.root";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> fetched = Collections.synchronizedSet(new HashSet<>());

    AssetPackManager(Context context) {
        this.context = context;
    }

    private File packDir(String packName) {
        String root = System.getProperty(ROOT_PROPERTY);
        File rootDir = root != null ? new File(root) : new File(context.getFilesDir(), "asset_packs");
        return new File(rootDir, packName);
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    public Task<AssetPackStates> fetch(List<String> packNames) {
        TaskCompletionSource<AssetPackStates> source = new TaskCompletionSource<>();
        // Packs come only from existing local folders and are never downloaded, unlike the Play
        // library; a missing folder fails at once with ERROR_PACK_UNAVAILABLE. Only DOWNLOADING
        // and then COMPLETED or FAILED are posted, with none of the PENDING or TRANSFERRING states
        // that Play reports.
        worker.execute(() -> {
            Map<String, AssetPackState> states = new HashMap<>();
            for (String name : packNames) {
                File dir = packDir(name);
                long size = dir.isDirectory() ? FileUtils.sizeOfDirectory(dir) : 0;
                post(new AssetPackState(name, AssetPackStatus.DOWNLOADING, 0, 0, size));
                AssetPackState state;
                if (dir.isDirectory()) {
                    fetched.add(name);
                    state = new AssetPackState(name, AssetPackStatus.COMPLETED, 0, size, size);
                } else {
                    state = new AssetPackState(name, AssetPackStatus.FAILED, AssetPackState.ERROR_PACK_UNAVAILABLE, 0, 0);
                }
                post(state);
                states.put(name, state);
            }
            source.setResult(new AssetPackStates(states));
        });
        return source.getTask();
    }

    private void post(AssetPackState state) {
        main.post(() -> {
            for (AssetPackStateUpdateListener listener : listeners) listener.onStateUpdate(state);
        });
    }

    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String name : packNames) {
            File dir = packDir(name);
            boolean installed = fetched.contains(name) && dir.isDirectory();
            long size = installed ? FileUtils.sizeOfDirectory(dir) : 0;
            states.put(name, new AssetPackState(name, installed ? AssetPackStatus.COMPLETED : AssetPackStatus.NOT_INSTALLED, 0, size, size));
        }
        return Tasks.forResult(new AssetPackStates(states));
    }

    /** Null while the pack has not been fetched, or when its folder is gone. */
    public AssetPackLocation getPackLocation(String packName) {
        File dir = packDir(packName);
        if (!fetched.contains(packName) || !dir.isDirectory()) return null;
        return new AssetPackLocation(dir.getAbsolutePath());
    }

    public Task<Void> removePack(String packName) {
        // Only forgets the pack, so its folder stays on disk, whereas the Play library deletes the
        // pack's files from the app's storage.
        fetched.remove(packName);
        return Tasks.forResult(null);
    }
}

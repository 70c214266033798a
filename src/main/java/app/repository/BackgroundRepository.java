/*
 * Supplies background images from bundled assets and from the asset pack's background directory,
 * through a shared instance created on first use. observeBackgrounds returns a Single that, when
 * subscribed, lists asset backgrounds and then pack backgrounds in one list. loadBackgroundBitmap
 * decodes data-data paths straight from the file system and sends any other path to AssetReader.
 */
package app.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanbenix.sportgaminglogomaker.model.Background;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.assetpack.ResourceAssetPackUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class BackgroundRepository {
    public static BackgroundRepository instance;

    public static BackgroundRepository getInstance() {
        if (instance == null) {
            instance = new BackgroundRepository();
        }
        return instance;
    }

    public final List<Background> listAssetBackgrounds(Context context) throws IOException {
        return AssetReader.getInstance(context).listBackgrounds();
    }

    public final List<Background> listLocalBackgrounds(Context context) {
        File bgAssetDir = ResourceAssetPackUtils.getInstance(context).getBackgroundDir();
        // An absent or invalid pack directory gives an empty list rather than null.
        if (!ResourceAssetPackUtils.isValidDirectory(bgAssetDir)) {
            return Collections.emptyList();
        }
        // The result is still null-checked, because File.list returns null on an I/O error.
        String[] list = bgAssetDir.list();
        if (list == null) {
            return Collections.emptyList();
        }
        List<Background> backgroundList = new ArrayList<>();
        for (String name : list) {
            File file = new File(bgAssetDir, name);
            // Pack entries are flagged false, and each path is the file's absolute path.
            backgroundList.add(new Background(name, file.getAbsolutePath(), false));
        }
        return backgroundList;
    }

    public Bitmap loadBackgroundBitmap(Context context, String path) throws IOException {
        if (ResourceAssetPackUtils.isDataDataPath(path)) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            return BitmapFactory.decodeFile(path);
        }
        return AssetReader.getInstance(context).loadBackgroundBitmap(path);
    }

    public Single<List<Background>> observeBackgrounds(Context context) {
        // Deferred: nothing is read until subscription, and each subscriber triggers a fresh
        // listing.
        return Single.create(emitter -> emitBackgrounds(context, emitter));
    }

    public final void emitBackgrounds(Context context, SingleEmitter emitter) throws Throwable {
        List<Background> backgrounds = new ArrayList<>();
        try {
            // Asset backgrounds are added first, so they come before pack ones.
            backgrounds.addAll(listAssetBackgrounds(context));
            backgrounds.addAll(listLocalBackgrounds(context));
        } catch (IOException err) {
            emitter.onError(new Throwable());
            err.printStackTrace();
        }
        emitter.onSuccess(backgrounds);
    }
}

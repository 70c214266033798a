/*
 * Lists and loads overlay images, reusing the Background model, from bundled assets and the asset
 * pack's overlay directory. A shared instance created on first use serves callers. observeOverlays
 * waits for a subscription, then emits asset overlays followed by pack overlays. Bitmap loading
 * reads data-data paths from disk and every other path through AssetReader.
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

public class OverlayRepository {
    public static OverlayRepository instance;

    public static OverlayRepository getInstance() {
        if (instance == null) {
            instance = new OverlayRepository();
        }
        return instance;
    }

    public Bitmap loadOverlayBitmap(Context context, String path) throws IOException {
        if (ResourceAssetPackUtils.isDataDataPath(path)) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            return BitmapFactory.decodeFile(path);
        }
        return AssetReader.getInstance(context).loadOverlayBitmap(path);
    }

    public Single<List<Background>> observeOverlays(Context context) {
        // The listing runs when the Single is subscribed to, once for each subscriber.
        return Single.create(emitter -> emitOverlays(context, emitter));
    }

    public final List<Background> listAssetOverlays(Context context) throws IOException {
        return AssetReader.getInstance(context).listOverlays();
    }

    public final List<Background> listLocalOverlays(Context context) {
        File bgAssetDir = ResourceAssetPackUtils.getInstance(context).getOverlayDir();
        // An absent or invalid overlay directory gives an empty list rather than null.
        if (!ResourceAssetPackUtils.isValidDirectory(bgAssetDir)) {
            return Collections.emptyList();
        }
        String[] list = bgAssetDir.list();
        // File.list can still return null on an I/O error.
        if (list == null) {
            return Collections.emptyList();
        }
        List<Background> backgroundList = new ArrayList<>();
        for (String name : list) {
            File file = new File(bgAssetDir, name);
            // The false flag marks pack entries; each path is the file's absolute path.
            backgroundList.add(new Background(name, file.getAbsolutePath(), false));
        }
        return backgroundList;
    }

    public final void emitOverlays(Context context, SingleEmitter emitter) throws Throwable {
        List<Background> list = new ArrayList<>();
        try {
            // Asset overlays are added first, so they come before pack overlays.
            list.addAll(listAssetOverlays(context));
            list.addAll(listLocalOverlays(context));
        } catch (IOException e) {
            emitter.onError(new Throwable());
            e.printStackTrace();
        }
        emitter.onSuccess(list);
    }
}

/*
 * Lists and loads texture images, reusing the Background model, from bundled assets and the asset
 * pack's texture directory, through a shared instance created on first use. observeTextures defers
 * listing to subscription and emits asset textures followed by pack textures. A failure while
 * listing assets ends the Single with that error and no list. Data-data paths are decoded from
 * disk, and any other path is read through AssetReader.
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

public class TextureRepository {
    public static TextureRepository instance;

    public static TextureRepository getInstance() {
        if (instance == null) {
            instance = new TextureRepository();
        }
        return instance;
    }

    public Bitmap loadTextureBitmap(Context context, String path) throws IOException {
        if (ResourceAssetPackUtils.isDataDataPath(path)) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            return BitmapFactory.decodeFile(path);
        }
        return AssetReader.getInstance(context).loadTextureBitmap(path);
    }

    public final List<Background> listAssetTextures(Context context) throws IOException {
        return AssetReader.getInstance(context).listTextures();
    }

    public final List<Background> listLocalTextures(Context context) {
        File bgAssetDir = ResourceAssetPackUtils.getInstance(context).getTextureDir();
        // An absent or invalid texture directory gives an empty list rather than null.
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

    public Single<List<Background>> observeTextures(Context context) {
        // Nothing is read until subscription, and each subscriber triggers a fresh listing.
        return Single.create(emitter -> emitTextures(context, emitter));
    }

    public final void emitTextures(Context context, SingleEmitter emitter) throws Throwable {
        List<Background> list = new ArrayList<>();
        try {
            // Asset textures are added first, so they come before pack textures.
            list.addAll(listAssetTextures(context));
            list.addAll(listLocalTextures(context));
        } catch (IOException e) {
            // The IOException is printed and emitted to the subscriber.
            e.printStackTrace();
            emitter.onError(e);
            // Returning here stops the same subscriber from also being sent a success after the
            // error.
            return;
        }
        emitter.onSuccess(list);
    }
}

/*
 * Lists and loads art images from two sources: bundled assets read through AssetReader, and an
 * asset-pack directory found through ResourceAssetPackUtils. Categories from both sources are
 * gathered into one list and delivered through an RxJava Single. Each category carries a flag that
 * tells listCategoryArts which source to read its art from. Bitmap loading picks the source from
 * the art's path: a data-data path is decoded from the file system, anything else goes through
 * AssetReader.
 */
package app.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanbenix.sportgaminglogomaker.model.Art;
import com.lanbenix.sportgaminglogomaker.model.ArtCategory;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.assetpack.ResourceAssetPackUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class ArtRepository {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static ArtRepository instance;

    public static ArtRepository getInstance() {
        if (instance == null) {
            instance = new ArtRepository();
        }
        return instance;
    }

    public Bitmap loadArtBitmap(Context context, Art art) throws IOException {
        if (ResourceAssetPackUtils.isDataDataPath(art.getPath())) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, so callers
            // may get null here.
            return BitmapFactory.decodeFile(art.getPath());
        }
        return AssetReader.getInstance(context).loadArtBitmap(art.getPath());
    }

    public Single<List<ArtCategory>> observeCategories(Context context) {
        // Nothing is read when this is called; emitCategories runs when the Single is subscribed
        // to, and again for each new subscriber.
        return Single.create(emitter -> emitCategories(context, emitter));
    }

    public final File getCategoryDir(Context context, String categoryName) {
        File artAssetDir = ResourceAssetPackUtils.getInstance(context).getArtDir();
        if (artAssetDir == null) {
            return null;
        }
        File categoryDir = new File(artAssetDir, categoryName);
        // A missing path or a plain file yields null, which listArts turns into an empty list.
        if (!categoryDir.isDirectory() || !categoryDir.exists()) {
            return null;
        }
        return categoryDir;
    }

    public final List<Art> listArts(Context context, String categoryName) {
        List<Art> artList = new ArrayList<>();
        File artDir = getCategoryDir(context, categoryName);
        if (artDir != null) {
            // File.list returns null on an I/O error, which is checked next.
            String[] names = artDir.list();
            if (names != null) {
                for (String name : names) {
                    // Every entry is listed unfiltered, and its path is the directory's absolute
                    // path plus the name, e.g. name "a.png" gives "<dir>/a.png".
                    artList.add(new Art(name, artDir.getAbsolutePath() + "/" + name));
                }
            }
        }
        return artList;
    }

    public List<Art> listCategoryArts(Context context, ArtCategory category) throws IOException {
        // Asset-local categories are read from bundled assets, the rest from the asset-pack
        // directory.
        if (category.isAssetLocal()) {
            return AssetReader.getInstance(context).listArts(category.getCategoryName());
        }
        return listArts(context, category.getCategoryName());
    }

    public final List<ArtCategory> listAssetCategories(Context context) throws IOException {
        // Each name under the "art" asset folder becomes a category flagged as asset-local.
        String[] assets = AssetReader.getInstance(context).listAssets("art");
        if (assets == null) {
            return Collections.emptyList();
        }
        List<ArtCategory> list = new ArrayList<>();
        for (String name : assets) {
            list.add(new ArtCategory(name, true));
        }
        return list;
    }

    public final List<ArtCategory> listLocalCategories(Context context) {
        File artAssetDir = ResourceAssetPackUtils.getInstance(context).getArtDir();
        // Without a usable pack directory the result is an empty list, never null.
        if (artAssetDir != null && ResourceAssetPackUtils.isValidDirectory(artAssetDir)) {
            String[] list = artAssetDir.list();
            if (list == null) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            for (String name : list) {
                // The false flag routes this category through listArts when its art is listed.
                arrayList.add(new ArtCategory(name, false));
            }
            return arrayList;
        }
        return Collections.emptyList();
    }

    public final void emitCategories(Context context, SingleEmitter emitter) throws Throwable {
        ArrayList arrayList = new ArrayList();
        try {
            // Asset categories are added first, so they come before pack categories.
            arrayList.addAll(listAssetCategories(context));
            arrayList.addAll(listLocalCategories(context));
        } catch (IOException err) {
            emitter.onError(err);
        }
        emitter.onSuccess(arrayList);
    }
}

/*
 * Opens files bundled in the app's assets and turns them into text, typefaces, drawables, bitmaps
 * or lists of model items. One shared instance holds the application's AssetManager. Each list
 * method returns items whose path is relative to its folder, and the matching load method adds the
 * folder back, so a listed item's path can be passed straight back to load its image. Read
 * failures come back as null from readText, getTypeface and listFontNames, and as IOException from
 * the rest.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lanbenix.sportgaminglogomaker.model.Art;
import com.lanbenix.sportgaminglogomaker.model.Background;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's bundled assets: fonts/, art/<category>/, background/, texture/, effect/ (overlays)
 * and text files. Bundled items carry their path inside their folder.
 */
public class AssetReader {
    /**
     * Folder names under the assets root; each one is joined to a relative path with a slash.
     */
    private static final String FONT_DIR = "fonts";
    private static final String ART_DIR = "art";
    private static final String BACKGROUND_DIR = "background";
    private static final String TEXTURE_DIR = "texture";
    private static final String OVERLAY_DIR = "effect";

    private static AssetReader instance;

    /**
     * Taken from the application context, so the shared instance does not hold on to the Context
     * it was created with.
     */
    private final AssetManager assets;

    private AssetReader(Context context) {
        assets = context.getApplicationContext().getAssets();
    }

    /**
     * Only the first caller's context is used, and later contexts are ignored once the instance
     * exists. Synchronized so that two first calls cannot build two instances.
     */
    public static synchronized AssetReader getInstance(Context context) {
        if (instance == null) instance = new AssetReader(context);
        return instance;
    }

    /**
     * Null when the file cannot be read.
     */
    public String readText(String path) {
        try (InputStream in = assets.open(path)) {
            // Decodes the whole file as UTF-8; the try block closes the stream on success and on
            // failure.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Throws a RuntimeException when the font is missing or unreadable.
     */
    public Typeface loadTypeface(String fontName) {
        return Typeface.createFromAsset(assets, FONT_DIR + "/" + fontName);
    }

    /**
     * Null when the font is missing or unreadable.
     */
    public Typeface getTypeface(String fontName) {
        try {
            return loadTypeface(fontName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Null when the font folder cannot be listed.
     */
    public String[] listFontNames() {
        try {
            return assets.list(FONT_DIR);
        } catch (IOException e) {
            return null;
        }
    }

    public Drawable loadDrawable(String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            return Drawable.createFromStream(in, path);
        }
    }

    public String[] listAssets(String path) throws IOException {
        return assets.list(path);
    }

    /**
     * Each Art keeps the bare file name and the path category/name, relative to art, which
     * loadArtBitmap resolves again under art. For example, category sports with file ball.png
     * gives sports/ball.png, which is read from art/sports/ball.png.
     */
    public List<Art> listArts(String categoryName) throws IOException {
        List<Art> arts = new ArrayList<>();
        for (String name : listAssets(ART_DIR + "/" + categoryName)) {
            arts.add(new Art(name, categoryName + "/" + name));
        }
        return arts;
    }

    public Bitmap loadArtBitmap(String path) throws IOException {
        return loadBitmap(ART_DIR, path);
    }

    public List<Background> listBackgrounds() throws IOException {
        return listImages(BACKGROUND_DIR);
    }

    public Bitmap loadBackgroundBitmap(String path) throws IOException {
        return loadBitmap(BACKGROUND_DIR, path);
    }

    public List<Background> listTextures() throws IOException {
        return listImages(TEXTURE_DIR);
    }

    public Bitmap loadTextureBitmap(String path) throws IOException {
        return loadBitmap(TEXTURE_DIR, path);
    }

    public List<Background> listOverlays() throws IOException {
        return listImages(OVERLAY_DIR);
    }

    public Bitmap loadOverlayBitmap(String path) throws IOException {
        return loadBitmap(OVERLAY_DIR, path);
    }

    private List<Background> listImages(String dir) throws IOException {
        List<Background> list = new ArrayList<>();
        for (String name : listAssets(dir)) {
            // The file name fills both fields, since loadBitmap adds the folder back when the
            // image is loaded.
            list.add(new Background(name, name, true));
        }
        return list;
    }

    private Bitmap loadBitmap(String dir, String path) throws IOException {
        try (InputStream in = assets.open(dir + "/" + path)) {
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image.
            return BitmapFactory.decodeStream(in);
        }
    }
}

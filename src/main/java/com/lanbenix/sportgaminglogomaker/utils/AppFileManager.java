/*
 * Copies bundled assets into the app's internal files folder and manages files there: it creates,
 * lists and deletes folders, reads and writes JSON, and saves images as PNG. The constructor
 * stores the context in a static field, and every path method resolves through getFilesDir on that
 * context. copyAssetDir walks the asset tree from the top down, creating each folder before
 * recursing, and hands each leaf entry to copyAssetFile. cleanUpTemplate passes a folder to
 * Compressor and then deletes it.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFileManager {
    public static Context context;
    public static AppFileManager instance;

    public AppFileManager(Context context) {
        AppFileManager.context = context;
    }

    /**
     * The first call creates the shared instance, and later calls return it unchanged, whatever
     * context they pass.
     */
    public static AppFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppFileManager(context);
        }
        return instance;
    }

    public final void copyAssetFile(String assetPath) {
        AssetManager assetManager = context.getAssets();
        try {
            // The destination mirrors the asset path under the files folder, so its parent folders
            // must already exist; copyAssetDir creates them before it copies any file into them.
            String newFileName = this.getFilesDir().getAbsolutePath() + "/" + assetPath;
            try (InputStream in = assetManager.open(assetPath);
                 OutputStream out = new FileOutputStream(newFileName)) {

                // Copies in 1024-byte chunks and writes only the bytes actually read, so a
                // 2500-byte asset is written as 1024, 1024 and then 452 bytes.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                out.flush();
            }

        } catch (Exception e) {
        }
    }

    public void copyAssetDir(String dir) {
        AssetManager assetManager = context.getAssets();

        try {
            String[] assets = assetManager.list(dir);
            // An entry whose listing has no children is handled as a single file. For example,
            // "template" lists its children and is recursed into, while "template/a.json" lists
            // nothing and is copied.
            if (assets.length == 0) {
                copyAssetFile(dir);
            } else {
                String path = this.getFilesDir().getAbsolutePath() + "/" + dir;
                File subDir = new File(path);
                if (!subDir.exists()) {
                    // mkdir creates only the last path level; this works because the recursion has
                    // already created every parent on the way down.
                    subDir.mkdir();
                }

                for (int i = 0; i < assets.length; ++i) {
                    copyAssetDir(dir + "/" + assets[i]);
                }
            }
        } catch (IOException ex) {

        }
    }

    /**
     * Returns the existing entry, or a newly created folder together with any missing parents, or
     * null if mkdirs fails.
     */
    public File getOrCreateDir(File parent, String name) {
        File dir = new File(parent, name);
        if (dir.exists()) {
            return dir;
        }
        if (dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    public File getTemplateFile(String folderName, String fileName) {
        // Ensures that template/<folderName> exists under the files folder, then returns a File
        // for fileName there without creating the file itself.
        File templateFolder = new File(getFilesDir(), "template/" + folderName);
        if (!templateFolder.exists()) {
            templateFolder.mkdirs();
        }
        return new File(templateFolder, fileName);
    }

    /**
     * Delete both file and dir
     */
    public void deleteRecursively(File file) {
        // Children are removed first because File.delete does not remove a directory that still
        // has entries.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }

        file.delete();
    }

    /**
     * Delete internal file or directory
     */
    public void deleteInternalFile(String fileName) {
        // Resolves the name against the files folder, then deletes it in the same children-first
        // order as deleteRecursively.
        File file = new File(getFilesDir(), fileName);

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public boolean hasInternalFile(String fileName) {
        return new File(getFilesDir(), fileName).exists();
    }

    public boolean isInternalDir(String dir) {
        File file = new File(getFilesDir(), dir);
        return file.exists() && file.isDirectory();
    }

    public File getFileIn(String fileName, File dir) {
        return new File(dir, fileName);
    }

    public File getFilesDir() {
        return context.getFilesDir();
    }

    public JSONObject readJsonFile(String fileName, File dir) throws IOException, JSONException{
        File file = new File(dir, fileName);

        StringBuilder text = new StringBuilder();
        // readLine strips line terminators, so the lines are joined directly; this is harmless for
        // JSON because line breaks are only whitespace between tokens.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        }

        return new JSONObject(text.toString());
    }

    /*
     * List all folders
     * */
    public List<File> listDirectories(File parent) {
        List<File> folders = new ArrayList<>();
        File[] files = parent.listFiles();

        // Only the direct children that are folders are returned; the method does not descend into
        // them.
        for (File inFile : files) {
            if (inFile.isDirectory()) {
                folders.add(inFile);
            }
        }
        return folders;
    }

    public List<File> listDirectoriesIn(String fileName) {

        File folder = new File(getFilesDir(), fileName);
        List<File> folders = new ArrayList<>();

        // listFiles returns null when the folder is missing or is not a directory, and in that
        // case an empty list is returned.
        if (folder.listFiles() != null) {
            for (File inFile : folder.listFiles()) {
                if (inFile.isDirectory()) {
                    folders.add(inFile);
                }
            }
        }
        return folders;
    }

    public List<File> listDesignDirs() {
        // Creates the designFile folder on first use, so the listing has a folder to read.
        return listDirectories(getOrCreateDir(getFilesDir(), "designFile"));
    }

    public void saveBitmap(File targetFolder, String name, Bitmap bitmap) throws IOException {
        File image = new File(targetFolder, name);
        FileOutputStream fos = new FileOutputStream(image);
        // PNG is lossless, so Android ignores the quality argument of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
    }

    public void saveBitmapToFile(File file, Bitmap bitmap) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
    }

    public void saveDrawable(File targetFolder, String name, Drawable drawable) throws IOException {
        File file = new File(targetFolder, name);
        FileOutputStream fos = new FileOutputStream(file);
        // The drawable is turned into a bitmap by Bitmap_Kt.toBitmap and then encoded as PNG, the
        // same way saveBitmap does.
        Bitmap bitmap = Bitmap_Kt.toBitmap(drawable);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
    }

    public File saveJson(JSONObject json, String fileName, File folder) throws IOException {

        String jsonName = fileName;
        String folderPath = folder.getPath();
        String filePath = folderPath + "/" + jsonName;

        File jsonFile = new File(filePath);
        String jsonText = json.toString();
        // Opens the file with append set to false, so any existing file with this name is
        // overwritten. getBytes uses the platform charset, which is UTF-8 on Android.
        FileOutputStream fileos = new FileOutputStream(jsonFile, false);
        fileos.write(jsonText.getBytes());
        fileos.close();

        return jsonFile;
    }

    public void cleanUpTemplate(File dir, String templateName) {
        // The folder is deleted as soon as compress returns, so the compressed output must not
        // depend on the folder still existing.
        new Compressor(dir.getPath(), templateName).compress();
        deleteRecursively(dir);
    }
}

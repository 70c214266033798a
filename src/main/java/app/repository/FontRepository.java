/*
 * Builds FontData entries, each pairing a font name with a Typeface, from the asset pack's font
 * directory, through a shared instance created on first use. loadFont resolves one name and falls
 * back to the default typeface when the directory or file is missing or the font cannot be read.
 * listFonts creates a typeface for each file in the directory.
 */
package app.repository;

import android.content.Context;
import android.graphics.Typeface;

import com.lanbenix.sportgaminglogomaker.model.FontData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assetpack.ResourceAssetPackUtils;

public class FontRepository {
    public static FontRepository instance;

    public static FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }

    public FontData loadFont(Context context, String fontName) {
        File fontsDir = ResourceAssetPackUtils.getInstance(context).getFontDir();
        if (fontsDir == null) {
            // With no font directory the requested name is kept but paired with Typeface.DEFAULT.
            return new FontData(fontName, Typeface.DEFAULT);
        }
        File file = new File(fontsDir, fontName);
        Typeface typeface = Typeface.DEFAULT;
        if (file.exists()) {
            try {
                typeface = Typeface.createFromFile(file);
            } catch (RuntimeException err) {
                err.printStackTrace();
            }
        }
        return new FontData(fontName, typeface);
    }

    public List<FontData> listFonts(Context context) throws OutOfMemoryError {
        List<FontData> fontList = new ArrayList<>();
        File fontsDir = ResourceAssetPackUtils.getInstance(context).getFontDir();
        if (fontsDir != null) {
            // listFiles returns null on an I/O error, which leaves the list empty.
            File[] fonts = fontsDir.listFiles();
            if (fonts != null) {
                for (File font : fonts) {
                    if (font.exists()) {
                        // No catch here, so a RuntimeException from createFromFile leaves
                        // listFonts and no list is returned.
                        Typeface typeface = Typeface.createFromFile(font);
                        fontList.add(new FontData(font.getName(), typeface));
                    }
                }
            }
        }
        return fontList;
    }
}

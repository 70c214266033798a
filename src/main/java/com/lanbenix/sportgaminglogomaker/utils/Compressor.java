/*
 * Extracts a zip archive into a target folder. The constructor stores both paths, and compress
 * creates the folder with any missing parents, then hands both files to ZipExtractor. An
 * IOException during extraction is printed and not rethrown.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import java.io.File;
import java.io.IOException;

import zip.ZipExtractor;

/**
 * Extracts the zip at zipPath into the folder targetPath (created when missing).
 */
public class Compressor {
    private final String zipPath;
    private final String targetPath;

    public Compressor(String zipPath, String targetPath) {
        this.zipPath = zipPath;
        this.targetPath = targetPath;
    }

    public void compress() {
        File target = new File(targetPath);
        target.mkdirs();
        try {
            ZipExtractor.extractInto(new File(zipPath), target);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

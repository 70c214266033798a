package com.lanbenix.sportgaminglogomaker.model;

/**
 * One background, texture or overlay image: its file name, its path (inside the bundled folder, or
 * on disk) and whether it is bundled.
 */
public class Background {
    private final String name;
    private final String path;
    private final boolean isAsset;

    public Background(String name, String path, boolean isAsset) {
        this.name = name;
        this.path = path;
        this.isAsset = isAsset;
    }

    public String getPath() {
        return path;
    }
}

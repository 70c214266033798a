package com.lanbenix.sportgaminglogomaker.model;

/**
 * One art image: its file name and its path (inside the bundled art folder, or on disk).
 */
public class Art {
    private final String name;
    private final String path;

    public Art(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

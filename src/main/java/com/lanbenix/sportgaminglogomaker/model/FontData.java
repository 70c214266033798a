package com.lanbenix.sportgaminglogomaker.model;

import android.graphics.Typeface;

/**
 * A font file name with the typeface made from it.
 */
public class FontData {
    private final String name;
    private final Typeface typeFace;

    public FontData(String name, Typeface typeFace) {
        this.name = name;
        this.typeFace = typeFace;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeFace() {
        return typeFace;
    }
}

package com.lanbenix.sportgaminglogomaker.model;

/** An art layer (DrawableSticker) saved as artName in the design folder. */
public class LayerArt extends LayerSticker {
    public String artName;
    public int artAlpha = 255;
    public boolean isUsingColorFilter;
    public boolean isUsingColorLevel;
    public int colorFilter;
    public int colorLevel;

    public LayerArt(String name) {
        super("Art", name);
    }
}

package com.lanbenix.sportgaminglogomaker.model;

/** A picture layer (BitmapSticker) saved as imageName in the design folder. */
public class LayerImage extends LayerSticker {
    public String imageName;
    public boolean isBackground;
    public int colorOutLine;
    public float widthOutLine;
    public int imageAlpha = 255;
    public boolean isUsingColorFilter;
    public boolean isUsingColorLevel;
    public int colorFilter;
    public int colorLevel;

    public LayerImage(String name) {
        super("Image", name);
    }
}

package com.lanbenix.sportgaminglogomaker.model;

/**
 * One sticker of a saved design. type is the label DesignFileOpener's RuntimeTypeAdapterFactory
 * picks the subclass by; matrix holds the sticker's 3x3 values in editor pixels.
 */
public abstract class LayerSticker {
    public String type;
    public String name;
    public float[] matrix = new float[9];
    public float XRotation;
    public float YRotation;
    public float ZRotation;
    public boolean lock;

    protected LayerSticker(String type, String name) {
        this.type = type;
        this.name = name;
    }
}

package com.lanbenix.sportgaminglogomaker.model;

/**
 * The canvas background of a saved design. backgroundType, backgroundShape and gradientDirection
 * are the StickerConstants names; picture files are named in the design folder.
 */
public class LayerBackground {
    public boolean isTemplatePro;
    public String backgroundType;
    public String backgroundShape;
    public int positionEffect = -1;
    public int positionShape;
    public int backgroundColor;
    public int backgroundAlpha = 255;
    public int gradientStart;
    public int gradientEnd;
    public int gradientType;
    public String gradientDirection;
    public float gradientRadialPercent;
    public String backgroundImage;
    public String backgroundTexture;
    public double backgroundTextureScale = 1.0;
    public boolean isUsingEffect;
    public String backgroundEffect;
    public int backgroundEffectAlpha = 255;
}

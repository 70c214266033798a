/*
 * Holds the saved settings of one text sticker; the constructor fixes type to "Text", the label
 * this layer is written and read back under.
 */
package com.lanbenix.sportgaminglogomaker.model;

/** A text layer (TextSticker). haveBackground: -1 none, 0 colour, 1 texture file. */
public class LayerText extends LayerSticker {
    public String text;
    public String align;
    public String fontName;
    public int fontIndex = -1;
    public float textSize;
    /**
     * textAlpha defaults to 255, full opacity on the 0–255 alpha scale.
     */
    public int textAlpha = 255;
    public int textColor;
    public int colorStrokeText;
    public float strokeWidth;
    public int colorOutLine;
    public float widthOutLine;
    public boolean haveShadow;
    public int shadowColor;
    public int shadowLevel;
    /**
     * The default of -1 means a new text layer has no background until one is set.
     */
    public int haveBackground = -1;
    public int backgroundColor;
    public int backgroundAlpha;
    public String backgroundTexture;
    public float degreesZRotation;
    public float scaleX;
    public float scaleY;
    public float space;
    public float curve;
    public int widthOrigin;
    public int heightOrigin;

    public LayerText(String name) {
        super("Text", name);
    }
}

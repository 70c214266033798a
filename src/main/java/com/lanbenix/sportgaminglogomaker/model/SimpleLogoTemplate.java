package com.lanbenix.sportgaminglogomaker.model;

import java.io.Serializable;

/**
 * A logo design that TemplateOpener lays out: background, optional boundary, main logo, title and
 * optional description. Matrices are 3x3 values for the default logo size; colours are hex strings.
 */
public class SimpleLogoTemplate implements Serializable {
    public MainLogo mainLogo;
    public float[] mainLogoMatrix = new float[9];
    public boolean isAutoLog;
    public String background;

    public boolean havingBoundary;
    public MainLogo stickerBoundary;
    public float[] boundaryMatrix = new float[9];

    public String title;
    public float titleSize;
    public float[] titleMatrix = new float[9];
    public String titleFont;

    public String description;
    public float descriptionSize;
    public float[] descriptionMatrix = new float[9];
    public String descriptionFont;

    public String colorOutlineLogo;
    public float widthOutLine;
    public String colorOutlineText;
    public float widthOutLineText;
    public String colorStrokeText;
    public float strokeWidth;

    public int typeGd;
    public int typeBg;
    public float offSetLogo;
    public float positionText;
}

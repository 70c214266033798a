package com.lanbenix.sportgaminglogomaker.model;

import android.graphics.Bitmap;

/**
 * A template offered by the create-logo wizard, shown by its preview image.
 */
public class LogoTemplate {
    public Bitmap preview;
}

package com.lanbenix.sportgaminglogomaker.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/**
 * Drawable to bitmap at the drawable's own size (androidx core-ktx toBitmap).
 */
public final class Bitmap_Kt {
    private Bitmap_Kt() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}

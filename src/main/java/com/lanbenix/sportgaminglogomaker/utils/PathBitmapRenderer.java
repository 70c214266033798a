package com.lanbenix.sportgaminglogomaker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class PathBitmapRenderer {
    /**
     * Scales the path to fill a size×size square, keeping its aspect ratio and centring it. The
     * caller's path is transformed in place.
     */
    public static Bitmap renderPathToBitmap(Path path, int size, int color) {

        // Create bitmap
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // Create a canvas to draw on it
        Canvas mCanvas = new Canvas(bm);

        // Create Paint to draw with
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);

        // Measure path
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);

        // Scale to bitmap
        RectF targetBound = new RectF(0, 0, size, size);
        Matrix m = new Matrix();
        // For example, bounds of 50×100 with size 200 scale by 2 to 100×200, centred with a 50px
        // horizontal offset.
        m.setRectToRect(bounds, targetBound, Matrix.ScaleToFit.CENTER);
        path.transform(m);

        // Draw on this canvas
        mCanvas.drawPath(path, paint);

        return bm;
    }
}

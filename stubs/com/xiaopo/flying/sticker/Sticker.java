// Stand-in for the customised StickerView library (com.xiaopo.flying.sticker), written from its
// callers: the base of every sticker on the editor canvas.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A sticker is drawn in its own coordinates (0, 0, width, height), shifted by its offsets, and
 * placed on the canvas by its matrix. The X/Y/Z rotations are the 3D turn the subclasses apply
 * with a Camera about their centre.
 */
public abstract class Sticker implements Cloneable {

    protected float xRotation;
    protected float yRotation;
    protected float zRotation;

    private Matrix matrix = new Matrix();
    private boolean locked;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setAlpha(int alpha);

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    /** Left edge of the drawn content in sticker coordinates. */
    public int getOffsetX() {
        return 0;
    }

    /** Top edge of the drawn content in sticker coordinates. */
    public int getOffsetY() {
        return 0;
    }

    /** Hook for subclasses that keep the real bounds of their content. */
    public void setRealBounds(Rect realBounds) {
    }

    /** Hook for subclasses that resize their content to the given bound. */
    public void resize(RectF bound) {
    }

    public void release() {
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public Sticker setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public float getXRotation() {
        return xRotation;
    }

    public void setXRotation(float xRotation) {
        this.xRotation = xRotation;
    }

    public float getYRotation() {
        return yRotation;
    }

    public void setYRotation(float yRotation) {
        this.yRotation = yRotation;
    }

    public float getZRotation() {
        return zRotation;
    }

    public void setZRotation(float zRotation) {
        this.zRotation = zRotation;
    }

    /** The sticker's own rectangle, before the matrix. */
    public RectF getBound() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /** The drawn rectangle (bound shifted by the offsets) mapped onto the canvas. */
    public RectF getMappedBound() {
        RectF bound = getBound();
        bound.offset(getOffsetX(), getOffsetY());
        matrix.mapRect(bound);
        return bound;
    }

    /** The four corners of the drawn rectangle on the canvas: x0,y0 (top-left) .. x3,y3 clockwise. */
    public float[] getMappedCorners() {
        float l = getOffsetX(), t = getOffsetY(), r = l + getWidth(), b = t + getHeight();
        float[] points = {l, t, r, t, r, b, l, b};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getMappedCenterPoint() {
        float[] point = {getOffsetX() + getWidth() / 2f, getOffsetY() + getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /** Whether the canvas point lies on the sticker's drawn rectangle. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        RectF bound = getBound();
        bound.offset(getOffsetX(), getOffsetY());
        return bound.contains(point[0], point[1]);
    }

    @Override
    public Sticker clone() throws CloneNotSupportedException {
        Sticker sticker = (Sticker) super.clone();
        sticker.matrix = new Matrix(matrix);
        return sticker;
    }
}

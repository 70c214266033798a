/*
 * A drawable sticker drawn as a round control: drawIcon paints a white disc with a black outline
 * at the stored centre, then draws the drawable through the sticker's matrix. Touch callbacks go
 * on to an optional listener, so the action an icon performs depends on the listener that is set.
 * Mode, radius, padding and centre are plain settable values that callers read.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IconDrawableSticker extends DrawableSticker implements StickerTouchListener {

    public static final float DEFAULT_ICON_RADIUS = 30F;
    public static final float DEFAULT_ICON_PADDING = 10F;

    @Retention(RetentionPolicy.SOURCE)
    public @interface IconMode {
    }

    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static final int MODE_ROTATE = 3;

    public int mode = MODE_NONE;

    public float iconRadius = DEFAULT_ICON_RADIUS;
    public float iconPadding = DEFAULT_ICON_PADDING;
    public float centerX;
    public float centerY;

    public StickerTouchListener listener;

    /**
     * The black multiply filter is set on the drawable object passed in, so anything else holding
     * that object sees the filter too.
     */
    public IconDrawableSticker(Drawable drawable, int mode) {
        super(drawable);
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        this.mode = mode;
    }

    public float getIconPadding() {
        return this.iconPadding;
    }

    public float getIconRadius() {
        return this.iconRadius;
    }

    public int getMode() {
        return mode;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    public void setIconPadding(float iconPadding) {
        this.iconPadding = iconPadding;
    }

    public void setIconRadius(float iconRadius) {
        this.iconRadius = iconRadius;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    @Override
    public void onTouchDown(StickerView v, MotionEvent e) {
        // With no listener set, touch events are dropped silently.
        if (listener != null) {
            listener.onTouchDown(v, e);
        }
    }

    @Override
    public void onTouchUp(StickerView v, MotionEvent e) {
        if (listener != null) {
            listener.onTouchUp(v, e);
        }
    }

    @Override
    public void onTouchMove(StickerView v, MotionEvent e) {
        if (listener != null) {
            listener.onTouchMove(v, e);
        }
    }

    public void drawIcon(Canvas canvas, Paint iconPaint) {

        // The fill uses whatever style the paint already has; the outline then uses stroke style
        // and switches back to fill, so the paint is left in fill style and black.
        iconPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, iconRadius, iconPaint);

        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, iconRadius, iconPaint);
        iconPaint.setStyle(Paint.Style.FILL);

        // Draws the drawable itself on top of the circle, through DrawableSticker's rotation and
        // sticker matrix.
        super.draw(canvas);
    }

    public StickerTouchListener getListener() {
        return listener;
    }
}

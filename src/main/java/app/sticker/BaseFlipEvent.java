/*
 * Base touch listener that ignores touch down and move, and on touch up flips the view's current
 * sticker in whatever direction the subclass returns.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public abstract class BaseFlipEvent implements StickerTouchListener {

    @Override
    public void onTouchDown(StickerView v, MotionEvent e) {
    }

    @Override
    public void onTouchUp(StickerView v, MotionEvent e) {
        v.flipCurrentSticker(getFlipDirection());
    }

    @Override
    public void onTouchMove(StickerView v, MotionEvent e) {
    }

    public abstract int getFlipDirection();
}

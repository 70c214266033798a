/*
 * Callbacks for touch down, up and move, each given the sticker view and event.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener {
    void onTouchDown(StickerView v, MotionEvent e);
    void onTouchUp(StickerView v, MotionEvent e);
    void onTouchMove(StickerView v, MotionEvent e);
}

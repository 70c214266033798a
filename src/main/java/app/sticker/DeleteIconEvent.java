/*
 * Touch listener that ignores touch down and move, and removes the view's current sticker when the
 * touch is lifted.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class DeleteIconEvent implements StickerTouchListener {

    @Override
    public void onTouchDown(StickerView v, MotionEvent e) {

    }

    @Override
    public void onTouchUp(StickerView v, MotionEvent e) {
        v.removeCurrentSticker();
    }

    @Override
    public void onTouchMove(StickerView v, MotionEvent e) {

    }

}

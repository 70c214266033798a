/*
 * Supplies direction 1 for the base class's flip on touch up.
 */
package app.sticker;

public class FlipHorizontalEvent extends BaseFlipEvent {

    @Override
    public int getFlipDirection() {
        return 1;
    }

}

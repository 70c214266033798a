/*
 * Supplies direction 3 for the base class's flip on touch up.
 */
package app.sticker;

public class FlipBothEvent extends BaseFlipEvent {

    @Override
    public int getFlipDirection() {
        return 3;
    }

}

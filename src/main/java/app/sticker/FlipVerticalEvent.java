/*
 * Supplies direction 2 for the base class's flip on touch up.
 */
package app.sticker;

public class FlipVerticalEvent extends BaseFlipEvent {

    @Override
    public int getFlipDirection() {
        return 2;
    }

}

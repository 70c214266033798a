// Stand-in for the LineColorPicker library (uz.shift.colorpicker), written from its callers: told
// of the colour the user picks.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}

package callback;

/**
 * Told the position of the crop ratio the user picked in AspectRatioAdapter.
 */
public interface AspectRatioListener {
    void onRatioSelected(int position);
}

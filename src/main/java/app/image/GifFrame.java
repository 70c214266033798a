package app.image;

/**
 * One frame of the GIF data that a GifHeader describes.
 */
public class GifFrame {
}

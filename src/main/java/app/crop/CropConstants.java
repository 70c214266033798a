package app.crop;

import jf.k_2;

/**
 * Holds only static constants; INSTANCE is a single holder with no state of its own.
 */
public final class CropConstants {
    @k_2
    public static final String FILE_PROVIDER_SUFFIX = ".cropper.fileprovider";
    @k_2
    public static final String CACHE_DIR_NAME = "CROP_LIB_CACHE";
    @k_2
    public static final CropConstants INSTANCE = new CropConstants();
}

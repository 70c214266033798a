/*
 * Holds two constant strings, a file-provider suffix and a cache directory name, plus one shared
 * instance.
 */
package app.crop;

import org.jetbrains.annotations.NotNull;

public final class CropConstants {
    @NotNull
    public static final String FILE_PROVIDER_SUFFIX = ".cropper.fileprovider";
    @NotNull
    public static final String CACHE_DIR_NAME = "CROP_LIB_CACHE";
    @NotNull
    public static final CropConstants INSTANCE = new CropConstants();
}

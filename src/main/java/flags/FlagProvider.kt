package flags

import android.os.Build
import android.os.flagging.AconfigPackage
import android.os.flagging.AconfigStorageReadException

/**
 * An interface for flag providers.
 *
 * This interface defines a contract for retrieving flag values, supporting a layered
 * approach where different providers can be used based on the device's capabilities.
 */
interface FlagProvider {

    /**
     * Retrieves the value of a boolean flag.
     *
     * @param flagName The name of the flag to retrieve.
     * @param defaultValue The default value to return if the flag is not found.
     * @return The boolean value of the flag, or the default value if not found.
     */
    fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean

    companion object {
        /**
         * Creates a [FlagProvider] for the given package name.
         *
         * This method selects the provider to use for the
         * current device's API level.
         *
         * @param packageName The package name to use.
         * @return A [FlagProvider] instance for the given package name.
         */
        @JvmStatic
        @Throws(AconfigStorageReadException::class)
        fun create(packageName: String): FlagProvider {
            // AconfigPackage is only loaded on API 36 and above. Lower levels always get the
            // default provider, so every flag reads as its default.
            if (Build.VERSION.SDK_INT >= 36) {
                // Only error code 2 is absorbed. Any other AconfigStorageReadException escapes
                // create, which is why it is declared with @Throws for Java callers.
                try {
                    // The package is loaded once here, and the returned provider reads every flag
                    // from that single package.
                    return AconfigFlagProvider(AconfigPackage.load(packageName))
                } catch (e: AconfigStorageReadException) {
                    // Error code 2 falls back to the default provider
                    if (e.errorCode == 2) {
                        return DefaultFlagProvider()
                    } else {
                        // Any other read error is passed on to the caller.
                        throw e
                    }
                }
            }
            return DefaultFlagProvider()
        }
    }

}

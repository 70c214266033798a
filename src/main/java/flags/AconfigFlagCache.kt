package flags

import android.os.Build
import android.os.flagging.AconfigPackage
import android.os.flagging.AconfigStorageReadException
import androidx.annotation.RestrictTo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A cache for Aconfig flags. This class is not intended for use by client applications.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class AconfigFlagCache {
    companion object {
        /**
         * Both stores are null below API 36. getFlagValue returns before touching them there, so
         * the !! below cannot fail.
         */
        private val packageCache: MutableMap<String, AconfigPackage>? =
            if (Build.VERSION.SDK_INT >= 36) ConcurrentHashMap() else null
        /**
         * Concurrent collections let getFlagValue be called from several threads without extra
         * locking.
         */
        private val failedPackages: MutableSet<String>? =
            if (Build.VERSION.SDK_INT >= 36) CopyOnWriteArraySet() else null

        /**
         * Retrieves the value of a flag from the Aconfig storage, with caching.
         *
         * This method only works on devices running Android 16 (BAKLAVA) or higher.
         * On older versions, it will always return the provided default value.
         *
         * @param packageName The name of the aconfig package.
         * @param flagName The name of the flag.
         * @param defaultValue The default value to return if the flag cannot be read.
         * @return The value of the flag, or [defaultValue] if it cannot be read.
         */
        @JvmStatic
        @JvmOverloads
        fun getFlagValue(packageName: String, flagName: String, defaultValue: Boolean = false): Boolean {
            if (Build.VERSION.SDK_INT < 36) {
                return defaultValue
            }

            // These maps hold the state for the current run.
            val cacheMap = packageCache!!
            val failedSet = failedPackages!!

            // A package that failed to load is remembered and never retried for the life of the
            // process, so later lookups in it return defaultValue.
            val aconfigPackage = if (cacheMap.containsKey(packageName)) {
                cacheMap.get(packageName)
            } else if (!failedSet.contains(packageName)) {
                try {
                    val loadedPackage = AconfigPackage.load(packageName)
                    cacheMap.put(packageName, loadedPackage)
                    loadedPackage
                } catch (e: AconfigStorageReadException) {
                    // Only AconfigStorageReadException is recorded as a failure. Other exceptions
                    // from load propagate, and the package is tried again on the next call.
                    failedSet.add(packageName)
                    null
                }
            } else {
                null
            }

            // A null package yields defaultValue without looking up the flag.
            return aconfigPackage?.getBooleanFlagValue(flagName, defaultValue) ?: defaultValue
        }
    }
}

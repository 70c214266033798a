package flags

import android.os.flagging.AconfigPackage
import androidx.annotation.RequiresApi

/**
 * A [FlagProvider] that uses the `android.os.aconfig` API.
 *
 * This provider is used on Android API 36+ devices. It is specialized for a single
 * Aconfig package.
 */
@RequiresApi(36)
class AconfigFlagProvider(private val aconfigPackage: AconfigPackage) : FlagProvider {

    override fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean {
        // defaultValue is handed to the package lookup rather than applied in this class.
        return aconfigPackage.getBooleanFlagValue(flagName, defaultValue)
    }

}

package install

import android.content.Context

/** The time the app was first installed on this device (epoch milliseconds). */
object InstallTimeProvider {
    fun getInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
}

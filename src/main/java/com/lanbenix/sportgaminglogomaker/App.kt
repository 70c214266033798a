package com.lanbenix.sportgaminglogomaker

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.lanbenix.adsmodule.ActivityTrackingApplication
import com.lanbenix.adsmodule.AdPreloadManager
import com.lanbenix.billing.billing.BillingClientLifecycle
import com.lanbenix.sportgaminglogomaker.utils.AssetModuleUtils
import com.lanbenix.sportgaminglogomaker.utils.NetworkUtil

/**
 * The application: sets up the assets SDK, the network state callback, the ad preloads and billing at start.
 */
class App : ActivityTrackingApplication(), Configuration.Provider {

    companion object {
        // Set before another app is opened (share, mail, store), so coming back shows no app-open ad.
        private var returningFromExternal = false

        @JvmStatic
        fun onStartExternalActivity() {
            returningFromExternal = true
        }

        @JvmStatic
        fun logEvent(context: Context?, tag: String, event: String, message: String?) {
            Log.w(tag, "$event: $message")
        }
    }

    override fun onCreate() {
        super.onCreate()
        AssetModuleUtils.initAssetModule(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkUtil.registerNetworkCallback(this)
        }
        NetworkUtil.updateNetworkState(this)
        AdPreloadManager.initialize()
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle.getInstance(this))
    }

    // WorkManager starts on demand from here (library manifests are not merged into the app's).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onStart(owner: LifecycleOwner) {
        if (returningFromExternal) {
            returningFromExternal = false
            isForeground = true
            return
        }
        super.onStart(owner)
    }
}

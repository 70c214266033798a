/*
 * Fetches a discount flag from Firebase Remote Config and holds it in memory for the app to read.
 * The flag stays false until a fetch succeeds or the setter is called.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.app.Activity
import com.lanbenix.esport.gaming.logo.maker.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigUtil {

    const val TAG = "RemoteConfigUtil"

    private var showHalloweenDiscount = false

    private fun onFetchComplete(
        remoteConfig: FirebaseRemoteConfig,
        task: Task<Boolean>
    ) {
        // A failed fetch leaves the previous value in place.
        if (task.isSuccessful) {
            showHalloweenDiscount = remoteConfig.getBoolean("show_halloween_discount_2024")
        }
    }

    fun getShowHalloweenDiscount(): Boolean {
        return showHalloweenDiscount
    }

    fun fetchRemoteConfig(activity: Activity) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
            .apply { setConfigSettingsAsync(configSettings) }
        remoteConfig.apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                onFetchComplete(remoteConfig, task)
            }
    }

    fun setShowHalloweenDiscount(showSale: Boolean) {
        showHalloweenDiscount = showSale
    }
}

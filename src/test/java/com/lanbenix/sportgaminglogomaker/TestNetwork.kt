package com.lanbenix.sportgaminglogomaker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's active network as a working Wi-Fi internet connection. */
object TestNetwork {

    /** Gives the active network the capabilities and transport of a usable Wi-Fi connection. */
    fun connect(context: Context): NetworkCapabilities {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        for (capability in listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)) {
            shadowOf(internet).addCapability(capability)
        }
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        return internet
    }

    /** Tells every network callback (WorkManager's network constraints listen there) about the connection. */
    fun tellCallbacks(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val internet = connect(context)
        shadowOf(cm).networkCallbacks.forEach {
            it.onCapabilitiesChanged(cm.activeNetwork!!, internet)
            it.onBlockedStatusChanged(cm.activeNetwork!!, false)
        }
    }

    /** Once [waitFor] saw WorkManager's network callback registered, connects and tells it. */
    fun tellWorkManager(context: Context, waitFor: (() -> Boolean) -> Unit) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        waitFor { shadowOf(cm).networkCallbacks.any { it.javaClass.name.startsWith("androidx.work") } }
        tellCallbacks(context)
    }
}

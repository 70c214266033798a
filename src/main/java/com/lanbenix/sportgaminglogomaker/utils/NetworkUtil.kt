/*
 * Reports connectivity in two ways. Synchronous checks query ConnectivityManager directly. A
 * shared LiveData is set by updateNetworkState and by the default-network callback once
 * registerNetworkCallback has run. The LiveData holds no value until one of these has run.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanbenix.sportgaminglogomaker.extention.NetworkState

object NetworkUtil {

    /**
     * A single instance, shared by every observer of getNetworkStateLiveData.
     */
    private val networkState = MutableLiveData<NetworkState>()

    fun isMobileConnected(context: Context): Boolean {
        return isNetworkTypeConnected(context, ConnectivityManager.TYPE_MOBILE)
    }
    fun isWifiConnected(context: Context): Boolean {
        return isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI)
    }

    private fun isNetworkTypeConnected(context: Context, networkType: Int): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return hasConnectedNetworkOfType(connectivityManager, networkType)
    }

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Looks only at the active network, unlike the per-type checks, which scan every network.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private fun hasConnectedNetworkOfType(
        connectivityManager: ConnectivityManager,
        @Suppress("SameParameterValue") type: Int,
    ): Boolean {
        @Suppress("DEPRECATION")
        return connectivityManager.allNetworks.any { network ->
            val networkInfo = connectivityManager.getNetworkInfo(network)
            networkInfo != null && networkInfo.type == type && networkInfo.isConnected
        }
    }

    fun getCurrentState(context: Context): NetworkState {
        return if (isConnected(context))
            NetworkState.CONNECTED
        else
            NetworkState.DISCONNECTED
    }

    fun getNetworkStateLiveData(): LiveData<NetworkState> {
        return NetworkUtil.networkState
    }

    @Suppress("DEPRECATION")
    fun updateNetworkState(ctx: Context) {
        // setValue must be called on the main thread.
        networkState.value = getCurrentState(ctx)
    }


    @RequiresApi(Build.VERSION_CODES.N)
    internal fun registerNetworkCallback(context: Context) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // Requires API 24, and tracks only the system default network.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private val networkCallback = NetworkStateCallback()

    /**
     * Callbacks arrive off the main thread, hence postValue. Losing the default network posts
     * DISCONNECTED even if another network takes over; onAvailable then follows with CONNECTED.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            networkState.postValue(NetworkState.CONNECTED) // Set the network state to "connected" when a network becomes available
        }

        override fun onLost(network: Network) {
            networkState.postValue(NetworkState.DISCONNECTED) // Set the network state to "disconnected" when a network is lost
        }
    }
}

package com.lanbenix.sportgaminglogomaker.extention

/** Whether the device has a network, as NetworkUtil reports it. */
enum class NetworkState {
    CONNECTED, DISCONNECTED
}

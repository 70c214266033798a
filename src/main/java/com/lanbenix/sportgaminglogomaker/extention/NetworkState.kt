package com.lanbenix.sportgaminglogomaker.extention

/**
 * Whether a network is connected, as NetworkUtil reports it.
 */
enum class NetworkState {
    CONNECTED,
    DISCONNECTED
}

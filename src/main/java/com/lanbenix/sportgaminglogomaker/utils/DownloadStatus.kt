package com.lanbenix.sportgaminglogomaker.utils

/**
 * Where the download of the auto-design data stands.
 */
enum class DownloadStatus {
    DownloadRunning,
    Downloaded,
    DownloadSuccessfully,
    DownloadFailed,
    NoNetwork,
}

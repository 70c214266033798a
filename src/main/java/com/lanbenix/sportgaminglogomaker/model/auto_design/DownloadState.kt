package com.lanbenix.sportgaminglogomaker.model.auto_design

/**
 * Download state of one auto-design style.
 */
enum class DownloadState {
    NONE, DOWNLOADING, DOWNLOADED, DOWNLOAD_FAIL
}

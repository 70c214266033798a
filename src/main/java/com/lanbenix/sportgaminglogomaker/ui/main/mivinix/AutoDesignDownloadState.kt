package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

/**
 * Where the auto-design styles are read from: nowhere yet, the Firebase download or the Play asset
 * pack.
 */
enum class AutoDesignDownloadState {
    NOT_DOWNLOAD, FIREBASE, PLAY_ASSET
}

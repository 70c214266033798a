package com.lanbenix.sportgaminglogomaker.model.auto_design

/**
 * Download progress (percent) of the style at index.
 */
data class ProgressDownloadAutoLogo(val progress: Int, val index: Int)

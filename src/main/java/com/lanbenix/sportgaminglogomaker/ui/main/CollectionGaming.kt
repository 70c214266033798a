package com.lanbenix.sportgaminglogomaker.ui.main

/**
 * Template collections the main screen treats specially; key is the lowercased category title.
 */
enum class CollectionGaming(val key: String) {
    CHRISTMAS("christmas")
}

/*
 * Bundles a view, an integer title and description, and a click callback.
 */
package com.lanbenix.sportgaminglogomaker.model.guide

import android.view.View

data class ItemGuideView(
    val view: View,
    val title: Int,
    val description: Int,
    val onClickView: () -> Unit
) {
    /**
     * Uses a no-op click action.
     */
    constructor(view: View, title: Int, description: Int) : this(view, title, description, {})
}

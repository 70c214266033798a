/*
 * Holds View helpers: one converts system bar insets into margins each time insets are dispatched,
 * and two edit ConstraintLayout parameters and assign them back so the view lays out again.
 */
package com.lanbenix.billing.ext

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyInsetsAsMargins() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, inset ->
        val navBars = inset.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast throws ClassCastException unless the params support margins, and all four
        // margins are replaced by inset sizes.
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            topMargin = navBars.top
            bottomMargin = navBars.bottom
            leftMargin = navBars.left
            rightMargin = navBars.right
        }
        v.layoutParams = layoutParams
        // Returning CONSUMED stops these insets from reaching the view's children.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.setAspectRatio(ratio: Pair<Int, Int>) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    // A pair of 16 and 9 becomes the ratio string "16:9".
    params.dimensionRatio = "${ratio.first}:${ratio.second}"
    layoutParams = params
}

fun View.setHorizontalBias(bias: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.horizontalBias = bias
    layoutParams = params
}

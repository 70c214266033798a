package com.lanbenix.languagepicker.ext

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge as enableSystemEdgeToEdge

/** How a picker screen draws behind the system bars. Default: AndroidX's automatic light / dark bars. */
enum class EdgeToEdgeStyle { Default }

fun ComponentActivity.enableEdgeToEdge(style: EdgeToEdgeStyle) {
    when (style) {
        EdgeToEdgeStyle.Default -> enableSystemEdgeToEdge()
    }
}

/** Pads the view by the system bars, so content drawn edge to edge stays clear of them. */
fun View.applySystemBarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

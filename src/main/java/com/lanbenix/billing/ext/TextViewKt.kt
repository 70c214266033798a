package com.lanbenix.billing.ext

import android.graphics.Typeface
import android.widget.TextView

/** Shows the text in the given font; null gives the default font back. */
fun TextView.setFont(font: Typeface?) {
    typeface = font
}

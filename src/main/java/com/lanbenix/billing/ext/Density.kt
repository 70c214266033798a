package com.lanbenix.billing.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts density-independent pixels (DP) to actual pixels (PX).
 *
 * This function converts a dimension value from dp units to pixels, taking into account
 * the display's density. Use this function when you need to convert dimensions for use in
 * pixel-based operations like ImageView scaling or manual view positioning.
 *
 * @param dp The dimension in density-independent pixels to convert
 * @param resources [Resources] object required to access the system display metrics
 * @return The equivalent dimension in pixels
 */
fun dpToPx(
    dp: Int,
    resources: Resources
): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()

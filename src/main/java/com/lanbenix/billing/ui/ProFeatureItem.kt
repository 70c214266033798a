package com.lanbenix.billing.ui

import android.graphics.Typeface
import androidx.annotation.StringRes

/** One row of the free / premium feature table. */
data class ProFeatureItem(@StringRes val titleRes: Int, val font: Typeface?, val isAvailable: Boolean)

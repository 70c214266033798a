package com.lanbenix.languagepicker.view

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/** A context that inflates with the given theme (the host theme plus the bar's own style). */
class PaywallContextWrapper(base: Context, private val paywallTheme: Resources.Theme) : ContextWrapper(base) {
    override fun getTheme(): Resources.Theme = paywallTheme
}

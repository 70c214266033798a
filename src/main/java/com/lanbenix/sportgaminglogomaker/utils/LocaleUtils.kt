/*
 * Switches the app language and reports the current locale and its text direction.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import java.util.Locale

object LocaleUtils {

    fun changeLocale(context: Context, locale: Locale, onCompleted: () -> Unit) {
        val request = SplitInstallRequest.newBuilder()
            .addLanguage(locale)
            .build()
        // The language download is started but not awaited. The locale is applied and onCompleted
        // runs straight away, on the calling thread.
        SplitInstallManagerFactory.create(context).startInstall(request)

        val appLocale = LocaleListCompat.forLanguageTags(locale.toLanguageTag())
        AppCompatDelegate.setApplicationLocales(appLocale)
        onCompleted.invoke()
    }

    /**
     * Uses the first locale set for the app, falling back to the system default when none is set.
     */
    fun getCurrentLocale(): Locale {
        return if (!AppCompatDelegate.getApplicationLocales().isEmpty) {
            AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
        } else {
            Locale.getDefault()
        }
    }

    fun isRtl(): Boolean {
        val locale = getCurrentLocale()
        return TextUtils.getLayoutDirectionFromLocale(locale) ==
                View.LAYOUT_DIRECTION_RTL
    }
}

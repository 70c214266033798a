package model

import java.util.Locale

/**
 * A language the app can switch to: its own name for the list and its BCP 47 code (e.g. "pt-BR"), which also
 * names its flag under assets/flags.
 */
data class Language(val name: String, val code: String) {
    val locale: Locale
        get() = Locale.forLanguageTag(code)
}

/*
 * Converts the first character to title case under the given locale when it is lowercase; other
 * characters and the empty string come back unchanged.
 */
package ui.extensions

import java.util.Locale

fun String.capitalize(locale: Locale): String {
    return if (isNotEmpty()) {
        buildString {
            val firstChar = first()
            // titlecase returns a String because one character may map to several, for example 'ß'
            // becomes "Ss".
            append(if (firstChar.isLowerCase()) firstChar.titlecase(locale) else firstChar.toString())
            append(substring(1))
        }
    } else {
        this
    }
}

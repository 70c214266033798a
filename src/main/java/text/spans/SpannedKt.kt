package text.spans

import android.text.Spanned
import android.text.SpannedString

/**
 * Returns an Array of spans that exist in the given range.
 * Start defaults to zero. End defaults to this.length.
 */
inline fun <reified T> Spanned.getSpans(
    start: Int = 0,
    end: Int = length
) = this.getSpans(start, end, T::class.java)

/**
 * Like "toString", but returns a Spanned.
 */
fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)

/*
 * Builds styled price labels for a billing screen from formatted price strings and from a Long
 * micros amount with a currency code. Each builder formats amounts with the locale currency format
 * and passes each price through wrapLtr so it stays left-to-right. It then inserts the prices into
 * string resources, bidi-wraps the whole sentence and finds the inserted pieces by indexOf to
 * place strikethrough, bold or clickable spans. Spans are located after wrapping, so each search
 * string must be the same wrapped string that was passed to getString. Results come back as a pair
 * of spans or as title and detail lines joined by a newline.
 */
package com.lanbenix.billing.ext

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.lanbenix.billing.R
import java.text.NumberFormat
import java.util.Currency

/**
 * Returns a per-week line computed from the Long, paired with a line that shows originalPrice
 * struck through beside salePrice and the bl_year text in bold; both price strings are used
 * exactly as given.
 */
internal fun Context.createSaleWeeklyPriceSpans(
    originalPrice: String,
    salePrice: String,
    salePriceAndCurrency: Pair<Long, String>
): Pair<Spannable, Spannable> {
    val (weeklyPrice, priceCurrencyCode) = salePriceAndCurrency
    // Treats the Long as micros and divides twice: 52,000,000 in USD gives 52.0, then 1.0 after
    // dividing by 52, shown as $1.00 in a US locale; Currency.getInstance throws for an unknown
    // code.
    val fullYearPrice =
        NumberFormat.getCurrencyInstance()
            .apply { currency = Currency.getInstance(priceCurrencyCode) }
            .format(weeklyPrice.toDouble().div(1_000_000)
                .div(52))
    val pricePerWeekText = wrapLtr(fullYearPrice)
    val weekDetailSpan = SpannableString(
        BidiFormatter.getInstance()
            .unicodeWrap(getString(R.string.bl_price_weekly, pricePerWeekText))
    )

    val originPriceText = wrapLtr(originalPrice)
    val discountPriceText = wrapLtr(salePrice)
    val weeklySaleText = BidiFormatter.getInstance()
        .unicodeWrap(getString(R.string.bl_price_original_and_sale, originPriceText, discountPriceText))
    val originPriceAndSalePriceSpan = SpannableString(weeklySaleText)
    // Searches for the wrapped text rather than the raw originalPrice because the resource
    // received the wrapped form; with no match, indexOf gives -1, setSpan throws
    // IndexOutOfBoundsException, and the catch prints it and leaves the line unstruck.
    val strikeThroughSpanStart = weeklySaleText.indexOf(originPriceText)
    val strikeThroughSpanEnd = strikeThroughSpanStart + originPriceText.length
    try {
        originPriceAndSalePriceSpan.setSpan(
            StrikethroughSpan(),
            strikeThroughSpanStart,
            strikeThroughSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    val per = getString(R.string.bl_year)
    // Only the first occurrence of the bl_year text is bolded; a missing match falls into the
    // catch below in the same way as the strikethrough.
    val perStart = weeklySaleText.indexOf(per)
    val perEnd = perStart + per.length
    try {
        originPriceAndSalePriceSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            perStart,
            perEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }

    return weekDetailSpan to originPriceAndSalePriceSpan
}

/**
 * Returns the same pair shape as createSaleWeeklyPriceSpans, but the struck amount is computed
 * here from the Long and priceText appears unstruck beside it.
 */
internal fun Context.createOriginalWeeklyPriceSpans(
    priceText: String,
    priceAndCurrency: Pair<Long, String>
): Pair<Spannable, Spannable> {
    val (weeklyPrice, priceCurrencyCode) = priceAndCurrency
    // Multiplies the micros by 2 and then divides by 1,000,000, so 26,000,000 gives 52.0 in the
    // given currency; this is the amount struck through below.
    val fullYearPrice =
        NumberFormat.getCurrencyInstance()
            .apply { currency = Currency.getInstance(priceCurrencyCode) }
            .format(weeklyPrice.toDouble().times(2).div(1_000_000))
    val pricePerWeekText = wrapLtr(fullYearPrice)
    // Divides the micros by 1,000,000 and then by 52 for the per-week line, so the two amounts on
    // screen come from the same Long by different factors.
    val weeklyFirstPrice = NumberFormat.getCurrencyInstance()
        .apply { currency = Currency.getInstance(priceCurrencyCode) }
        .format(weeklyPrice.toDouble().div(1_000_000).div(52))
    val weeklyFirstPriceText = wrapLtr(weeklyFirstPrice)
    val weekDetailSpan = SpannableString(
        BidiFormatter.getInstance()
            .unicodeWrap(getString(R.string.bl_price_weekly, weeklyFirstPriceText))
    )

    val regularPriceText = wrapLtr(priceText)
    val weeklySaleText = BidiFormatter.getInstance()
        .unicodeWrap(getString(R.string.bl_price_original_and_sale, pricePerWeekText, regularPriceText))
    val originPriceAndSalePriceSpan = SpannableString(weeklySaleText)
    val strikeThroughSpanStart = weeklySaleText.indexOf(pricePerWeekText)
    val strikeThroughSpanEnd = strikeThroughSpanStart + pricePerWeekText.length
    try {
        originPriceAndSalePriceSpan.setSpan(
            StrikethroughSpan(),
            strikeThroughSpanStart,
            strikeThroughSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    val per = getString(R.string.bl_year)
    val perStart = weeklySaleText.indexOf(per)
    val perEnd = perStart + per.length
    try {
        originPriceAndSalePriceSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            perStart,
            perEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }

    return weekDetailSpan to originPriceAndSalePriceSpan
}

/**
 * Returns a single span from bl_full_price_yearly with the doubled amount struck and priceText
 * bold, where bl_year fills the third placeholder. It checks for -1 instead of catching
 * exceptions, so a missing match just skips that span.
 */
fun Context.createFullPriceYearlySpan(
    priceText: String,
    priceAndCurrency: Pair<Long, String>
): Spannable {
    val (weeklyPrice, priceCurrencyCode) = priceAndCurrency
    val fullYearPrice =
        NumberFormat.getCurrencyInstance()
            .apply { currency = Currency.getInstance(priceCurrencyCode) }
            .format(weeklyPrice.toDouble().times(2).div(1_000_000))
    val fullYearPriceText = wrapLtr(fullYearPrice)
    val regularPriceText = wrapLtr(priceText)
    val per = getString(R.string.bl_year)

    val text = getString(R.string.bl_full_price_yearly, fullYearPriceText, regularPriceText, per)
    val wrappedText = BidiFormatter.getInstance().unicodeWrap(text)
    val span = SpannableString(wrappedText)

    // --- strikethrough full year price ---
    val indexFullYearPrice = wrappedText.indexOf(fullYearPriceText)
    val fullYearPriceEndIndex = indexFullYearPrice + fullYearPriceText.length
    if (indexFullYearPrice != -1) {
        span.setSpan(
            StrikethroughSpan(),
            indexFullYearPrice,
            fullYearPriceEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // --- bold regularPrice ---
    val indexRegularPrice = wrappedText.indexOf(regularPriceText)
    val indexRegularPriceEndIndex = indexRegularPrice + regularPriceText.length
    if (indexRegularPrice != -1) {
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            indexRegularPrice,
            indexRegularPriceEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return span
}

/**
 * Strikes through the whole formatted string, including any text the resource adds around
 * priceText; no bidi wrapping is applied.
 */
fun Context.createStruckPriceSpan(priceText: String): Spannable {
    val span = SpannableString(getString(R.string.bl_price_struck, priceText))
    try {
        val strikeThroughSpanStart = 0
        val strikeThroughSpanEnd = span.length
        span.setSpan(
            StrikethroughSpan(),
            strikeThroughSpanStart,
            strikeThroughSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    return span
}

/**
 * Makes two substrings of text clickable, each running its own callback. Both are underlined and
 * tinted with color, while a color of 0 keeps the link color that ClickableSpan's default drawing
 * sets.
 */
fun createClickableLegalText(
    text: String,
    tvTerms: String,
    tvPrivacy: String,
    color: Int,
    onOpenTerms: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
): SpannableString {
    val span = SpannableString(text)
    val termsClick = object : ClickableSpan() {
        override fun onClick(widget: View) = onOpenTerms()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (color != 0) ds.color = color
            ds.isUnderlineText = true
        }
    }
    val privacyClick = object : ClickableSpan() {
        override fun onClick(widget: View) = onOpenPrivacyPolicy()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (color != 0) ds.color = color
            ds.isUnderlineText = true
        }
    }
    // terms
    var s = text.indexOf(tvTerms)
    // Only the first occurrence of tvTerms is linked, using offsets found in text, which is the
    // same string span was built from.
    span.setSpan(termsClick, s, s + tvTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // privacy
    s = text.indexOf(tvPrivacy)
    span.setSpan(privacyClick, s, s + tvPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}


/**
 * Puts a bold line from bl_free_trial_days filled with freeTrialDays above a plain line from
 * bl_price_weekly_trial_then filled with priceText.
 */
fun Context.createFreeTrialSpan(priceText: String, freeTrialDays: Int): Spannable {
    val freeTrialLayout =
        BidiFormatter.getInstance().unicodeWrap(getString(R.string.bl_free_trial_days, freeTrialDays))
    val freeTrialLayoutSpan = SpannableString(freeTrialLayout)
    try {
        freeTrialLayoutSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            freeTrialLayout.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    // String.format fills the placeholder using the default locale; this line is not bidi-wrapped,
    // and priceText does not pass through wrapLtr.
    val thenPriceLayout = String.format(getString(R.string.bl_price_weekly_trial_then), priceText)
    // SpannableString.valueOf copies the builder's text and spans, so the bold stays on the first
    // line only.
    return SpannableStringBuilder(freeTrialLayoutSpan)
        .append("\n")
        .append(thenPriceLayout)
        .let { SpannableString.valueOf(it) }
}

/**
 * Joins an unstyled per-week title line and a second line that has the doubled amount struck and
 * the bl_year text bold; the amounts use the same arithmetic as createOriginalWeeklyPriceSpans.
 */
fun Context.createBilledYearlySpans(
    priceText: String,
    priceAndCurrency: Pair<Long, String>,
): Spannable {

    val (weeklyPrice, priceCurrencyCode) = priceAndCurrency
    val fullYearPrice =
        NumberFormat.getCurrencyInstance()
            .apply { currency = Currency.getInstance(priceCurrencyCode) }
            .format(weeklyPrice.toDouble().times(2).div(1_000_000))
    val fullYearPriceText = wrapLtr(fullYearPrice)
    val weeklyFirstPrice = NumberFormat.getCurrencyInstance()
        .apply { currency = Currency.getInstance(priceCurrencyCode) }
        .format(weeklyPrice.toDouble().div(1_000_000).div(52))
    val weeklyFirstPriceText = wrapLtr(weeklyFirstPrice)
    val title = BidiFormatter.getInstance()
        .unicodeWrap(getString(R.string.bl_price_weekly, weeklyFirstPriceText))

    val priceTextLtr = wrapLtr(priceText)
    val billedYearText = BidiFormatter.getInstance()
        .unicodeWrap(getString(R.string.bl_price_original_and_sale, fullYearPriceText, priceTextLtr))
    val billedYearSpan = SpannableString(billedYearText)
    val strikeThroughSpanStart = billedYearText.indexOf(fullYearPriceText)
    val strikeThroughSpanEnd = strikeThroughSpanStart + fullYearPriceText.length
    try {
        billedYearSpan.setSpan(
            StrikethroughSpan(),
            strikeThroughSpanStart,
            strikeThroughSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    val per = getString(R.string.bl_year)
    val perStart = billedYearText.indexOf(per)
    val perEnd = perStart + per.length
    try {
        billedYearSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            perStart,
            perEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }

    // Appending billedYearSpan carries its strikethrough and bold spans along, shifted past the
    // title and the newline.
    return SpannableStringBuilder(title)
        .append("\n")
        .append(billedYearSpan).let { SpannableString.valueOf(it) }
}

// Forces left-to-right direction so prices render correctly inside RTL text
fun wrapLtr(text: String) =
    BidiFormatter.getInstance().unicodeWrap(text, TextDirectionHeuristicsCompat.LTR)

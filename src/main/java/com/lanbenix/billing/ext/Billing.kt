/*
 * Derives display and pricing data from a Google Play ProductDetails. periodDays finds the billing
 * period of the first free pricing phase through getPeriod and converts it to days with
 * String?.totalDays. The price helpers scan every pricing phase of every subscription offer,
 * keeping the cheapest phase whose price is above zero. formattedPrice and
 * getPriceAmountAndCurrency read the one-time offer for INAPP products and the cheapest paid
 * subscription phase for any other type.
 */
package com.lanbenix.billing.ext

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * Computes the total number of days of the billing period of the free pricing phase
 * of this ProductDetails.
 *
 * Returns 0 if this product is null, is not a subscription, has no free pricing phase, or
 * if the billing period string cannot be parsed.
 */
val ProductDetails?.periodDays: Int
    get() {
        // A null receiver yields a null string, and an empty or null period parses to nothing, so
        // totalDays falls back to 0 in both cases.
        val iso8601 = this?.let { getPeriod(it) }
        return iso8601.totalDays
    }

fun getPeriod(productDetails: ProductDetails): String {
    if (productDetails.productType != BillingClient.ProductType.SUBS) {
        return ""
    }

    val offers = productDetails.subscriptionOfferDetails
    if (offers.isNullOrEmpty()) {
        return ""
    }

    // Offers and phases are searched in list order, and the first phase priced at exactly 0 wins,
    // so a "P7D" trial gives 7 days.
    for (offer in offers) {
        val pricingPhasesList = offer.pricingPhases.pricingPhaseList
        for (phase in pricingPhasesList) {
            if (phase.priceAmountMicros == 0L) {
                return phase.billingPeriod
            }
        }
    }
    return ""
}

/**
 * Free phases are excluded from the minimum but not from the maximum, so phases of 0, 4990000 and
 * 9990000 micros give the 4990000 and 9990000 strings. If only free phases exist, the minimum
 * stays "Unavailable" while the maximum becomes the free phase's string.
 */
internal fun getPriceRange(productDetails: ProductDetails): Pair<String, String> {
    var minMicros = Long.MAX_VALUE
    var maxMicros = Long.MIN_VALUE
    var minPriceFormatted = "Unavailable"
    var maxPriceFormatted = "Unavailable"

    val subscriptionOffers = productDetails.subscriptionOfferDetails
    if (!subscriptionOffers.isNullOrEmpty()) {
        for (offer in subscriptionOffers) {
            val phases = offer.pricingPhases.pricingPhaseList
            for (phase in phases) {
                val priceMicros = phase.priceAmountMicros
                // The range is half-open, so a later phase with an equal price keeps the earlier
                // phase's string.
                if (priceMicros in 1..<minMicros) {
                    minMicros = phase.priceAmountMicros
                    minPriceFormatted = phase.formattedPrice
                }
                if (priceMicros > maxMicros) {
                    maxMicros = phase.priceAmountMicros
                    maxPriceFormatted = phase.formattedPrice
                }
            }
        }
    }

    return Pair(minPriceFormatted, maxPriceFormatted)
}

internal fun getLowestFormattedPrice(productDetails: ProductDetails): String {
    var lowestPrice = Long.MAX_VALUE
    var priceFormatted = "Unavailable"

    val subscriptionOffers = productDetails.subscriptionOfferDetails
    if (!subscriptionOffers.isNullOrEmpty()) {
        for (offer in subscriptionOffers) {
            val phases = offer.pricingPhases.pricingPhaseList
            for (phase in phases) {
                val price = phase.priceAmountMicros
                if (price in 1..<lowestPrice) {
                    lowestPrice = phase.priceAmountMicros
                    priceFormatted = phase.formattedPrice
                }
            }
        }
    }

    return priceFormatted
}

internal fun getLowestPriceAmountAndCurrency(productDetails: ProductDetails): Pair<Long, String> {
    var lowestPriceMicros = Long.MAX_VALUE
    var currency = ""

    productDetails.subscriptionOfferDetails?.forEach { offer ->
        offer.pricingPhases.pricingPhaseList.forEach { phase ->
            val priceMicros = phase.priceAmountMicros
            if (priceMicros in 1..<lowestPriceMicros) {
                lowestPriceMicros = phase.priceAmountMicros
                currency = phase.priceCurrencyCode
            }
        }
    }

    // With no phase priced above zero, this returns Long.MAX_VALUE paired with an empty currency.
    return lowestPriceMicros to currency

}

internal fun ProductDetails?.getPriceAmountAndCurrency(): Pair<Long, String>? {
    if (this == null) return null
    // INAPP products read their single one-time offer, and any other type goes through the
    // subscription phase scan.
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.let { offer ->
            offer.priceAmountMicros to offer.priceCurrencyCode
        }
    } else {
        getLowestPriceAmountAndCurrency(this)
    }
}


/**
 * Extension property on [ProductDetails] to retrieve the formatted price as a string.
 *
 * @return The formatted price string, or "Unavailable" if pricing information is not available
 */

val ProductDetails?.formattedPrice: String
    get() {
        return if (this == null) "Unavailable"
        else if (productType == BillingClient.ProductType.INAPP) {
            // A missing one-time offer falls back to "Unavailable".
            oneTimePurchaseOfferDetails?.formattedPrice ?: "Unavailable"
        } else {
            getLowestFormattedPrice(this)
        }
    }

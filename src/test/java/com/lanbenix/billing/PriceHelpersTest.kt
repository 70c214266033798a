/*
 * Checks the billing price helpers. It covers ISO 8601 billing periods turned into day counts and
 * the period, day count and price read from a subscription's ProductDetails. It also covers the
 * spannable text that shows a yearly plan with its weekly share. The locale is fixed to US English
 * so currency formatting is predictable.
 */
package com.lanbenix.billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.ext.createBilledYearlySpans
import com.lanbenix.billing.ext.formattedPrice
import com.lanbenix.billing.ext.getPeriod
import com.lanbenix.billing.ext.periodDays
import com.lanbenix.billing.ext.totalDays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class PriceHelpersTest {

    @Test
    fun billingPeriodsInDays() {
        assertEquals(3, "P3D".totalDays)
        assertEquals(14, "P2W".totalDays)
        assertEquals(365, "P1Y".totalDays)
        // A year counts 365 days and a month 30, so P1Y6M is 365 + 6 × 30 = 545; a week is 7, so
        // P2W is 14.
        assertEquals(545, "P1Y6M".totalDays)
        assertEquals(0, "PT0S".totalDays)
        // A time-only period and null both give 0.
        assertEquals(0, (null as String?).totalDays)
    }

    @Test
    fun trialAndPriceOfASubscription() {
        // a yearly plan with a 3-day free trial, as the store describes it
        val json = """{"productId":"buyall_yearly","type":"subs","title":"Pro","name":"Pro","description":"",
            "subscriptionOfferDetails":[{"basePlanId":"yearly","offerIdToken":"tok","offerTags":[],
            "pricingPhases":[
             {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P3D","recurrenceMode":2,"billingCycleCount":1},
             {"priceAmountMicros":52000000,"priceCurrencyCode":"USD","formattedPrice":"$52.00","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        // ProductDetails is built from store JSON through its non-public String constructor,
        // reached by reflection.
        val ctor = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val details = ctor.newInstance(json)

        // The free trial is the first pricing phase, so the period is its P3D and periodDays is 3,
        // while formattedPrice is that of the yearly phase.
        assertEquals("P3D", getPeriod(details))
        assertEquals(3, details.periodDays)
        assertEquals("$52.00", details.formattedPrice)
    }

    @Test
    fun billedYearlyShowsTheWeeklyShareAndTheStruckDoublePrice() {
        Locale.setDefault(Locale.US)
        val context = ApplicationProvider.getApplicationContext<Application>()

        // 52 000 000 micros is $52.00 a year; spread over 52 weeks that is $1.00 a week, and the
        // struck price shown is double, $104.00.
        val text = context.createBilledYearlySpans("$52.00", 52_000_000L to "USD").toString()

        assertTrue(text, text.contains("$1.00 / week"))
        assertTrue(text, text.contains("$104.00"))
        assertTrue(text, text.contains("$52.00 / year"))
    }
}

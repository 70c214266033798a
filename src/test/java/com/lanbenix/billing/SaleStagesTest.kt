/*
 * Checks SaleStagesHelper. Each seasonal sale has two stages, as pairs of start and end epoch
 * milliseconds. The limited offer runs for thirty minutes from the app's first install time.
 */
package com.lanbenix.billing

import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sale.SaleStagesHelper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleStagesTest {

    /**
     * Calendar months count from 0, so month - 1 turns the 1-based month given here into
     * Calendar's value; clear() zeroes the fields that are not set.
     */
    private fun millis(year: Int, month: Int, day: Int, h: Int, m: Int, s: Int, ms: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, h, m, s); set(Calendar.MILLISECOND, ms) }.timeInMillis

    private fun first(year: Int, month: Int, day: Int) = millis(year, month, day, 0, 0, 0, 0)
    /**
     * A stage runs from the first millisecond of its first day to 23:59:59.999 on its last day.
     */
    private fun last(year: Int, month: Int, day: Int) = millis(year, month, day, 23, 59, 59, 999)

    @Test
    fun seasonalSalesCoverTheirDays() {
        val sales = SaleStagesHelper.getSaleStages(2026).associateBy { it.name }

        // The second stage starts on the day the first one ends, so that day is in both stages.
        assertEquals(
            listOf(first(2026, 11, 18) to last(2026, 11, 25), first(2026, 11, 25) to last(2026, 12, 3)),
            sales.getValue("Black Friday").stages
        )
        assertEquals(
            listOf(first(2026, 12, 8) to last(2026, 12, 15), first(2026, 12, 15) to last(2026, 12, 25)),
            sales.getValue("Christmas Sale").stages
        )
        // the New Year sale runs into the next year
        assertEquals(
            listOf(first(2026, 12, 26) to last(2026, 12, 28), first(2026, 12, 28) to last(2027, 1, 5)),
            sales.getValue("New Year Sale").stages
        )
    }

    @Test
    fun limitedOfferLastsThirtyMinutesFromInstall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val installTime = 1_700_000_000_000L
        // Installing a PackageInfo for the app's own package through the shadow PackageManager
        // sets the first install time the offer is based on.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = app.packageName
            firstInstallTime = installTime
        })

        val offer = SaleStagesHelper.createLimitedTimeOffer(app)

        // A single stage, from the install time to 30 × 60 × 1000 = 1 800 000 ms later.
        assertEquals(listOf(installTime to installTime + 30 * 60 * 1000L), offer.stages)
    }
}

/*
 * Checks that MarketUtils.resolveTimeout picks the interstitial interval from the mobile network's
 * country and hands it to InterstitialAdManager. It also checks that a setShowFullMs override of 3
 * s is ignored while one of 8 s replaces the tier value. The country is set through the shadow
 * TelephonyManager. The override is reset to 0 after each test so the shared state of one test
 * does not reach the next.
 */
package com.lanbenix.adsmodule

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketUtilsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun networkCountry(iso: String) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setNetworkCountryIso(iso)
    }

    private fun resolve(): Pair<String, Long> {
        var logged: Pair<String, Long>? = null
        // resolveTimeout reports the country code and interval through a callback; the !! makes
        // the test fail if nothing was reported.
        MarketUtils.resolveTimeout(context) { code, ms -> logged = code to ms }
        return logged!!
    }

    @After
    fun clearOverride() {
        MarketUtils.setShowFullMs(0)
    }

    @Test
    fun countryTierSetsInterstitialInterval() {
        networkCountry("in")

        // The country is given in lower case and is reported upper-cased, as "IN".
        assertEquals("IN" to MarketUtils.tier5TimeoutMs, resolve())
        assertEquals(MarketUtils.tier5TimeoutMs, InterstitialAdManager.getInstance().minIntervalMillis)
    }

    @Test
    fun overrideBelowFloorIsIgnoredAndAboveWins() {
        networkCountry("us")

        MarketUtils.setShowFullMs(3_000)
        // 3 000 ms does not take effect, so the US tier value is still reported.
        assertEquals("US" to MarketUtils.tier1TimeoutMs, resolve())

        MarketUtils.setShowFullMs(8_000)
        assertEquals("US" to 8_000L, resolve())
        assertEquals(8_000L, InterstitialAdManager.getInstance().minIntervalMillis)
    }
}

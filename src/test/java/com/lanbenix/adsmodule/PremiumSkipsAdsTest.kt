/*
 * Checks MyNativeView in two cases. For a premium user the view is hidden and has no children. For
 * an unpaid user on a connected network with no ad service, one child is added but the view ends
 * up hidden. AdsConstant.isPremium is shared state, so it is set back to false after each test.
 */
package com.lanbenix.adsmodule

import android.app.Application
import android.os.Looper
import android.view.View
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
class PremiumSkipsAdsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @After
    fun unpaid() {
        AdsConstant.isPremium = false
    }

    @Test
    fun premiumUserGetsNoNativeAdView() {
        AdsConstant.isPremium = true // test-only: a paid user

        val view = MyNativeView(context)

        assertEquals(View.GONE, view.visibility)
        assertEquals(0, view.childCount)
    }

    @Test
    fun nativeViewHidesWhenNoAdArrives() {
        connectNetwork(context)
        AdPreloadManager.initialize()

        val view = MyNativeView(context)
        // Idling lets the failed load come back on the main thread before visibility and children
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, view.childCount)
        assertEquals(View.GONE, view.visibility)
    }
}

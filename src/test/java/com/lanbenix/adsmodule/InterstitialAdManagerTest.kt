/*
 * Checks under Robolectric that showing an interstitial with no loaded ad still runs the close
 * callback exactly once. It also checks that the failed preload reaches the result listener as a
 * single false.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdManagerTest {

    @Test
    fun interstitialBeforeNextScreenWithNoAdCallsListenerOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        connectNetwork(activity)
        val manager = InterstitialAdManager.getInstance()
        val results = mutableListOf<Boolean>()
        manager.setResultListener { results += it }
        AdPreloadManager.initialize()
        manager.loadFullAd(activity)
        // Idling runs the callbacks the load posted to the main looper before the show is
        // attempted.
        shadowOf(Looper.getMainLooper()).idle()

        var closed = 0
        // closed counts how often the callback runs, so a doubled call would make the assertion
        // below see 2.
        manager.showInterstitial(activity) { closed++ }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, closed)
        // The preload failed (no ad service), and that reached the manager.
        assertEquals(listOf(false), results)
    }
}

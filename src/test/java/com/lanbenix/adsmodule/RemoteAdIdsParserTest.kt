/*
 * Checks RemoteAdIdsParser.parse on JSON of ad unit ids. Unusable slots are dropped one at a time
 * while the rest are kept. When an id belongs to another account than the baked ids, or the
 * package differs from the app's, the whole payload is rejected, with a reason and no values.
 */
package com.lanbenix.adsmodule

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteAdIdsParserTest {

    /**
     * The ids built into the app; their account part is the one the remote ids are compared with.
     */
    private val baked = mapOf(
        AdSlot.APP_ID to "ca-app-pub-1111111111111111~1000000000",
        AdSlot.INTERSTITIAL to "ca-app-pub-1111111111111111/1000000001",
    )

    @Test
    fun acceptsIdsOfTheAppAccountAndDropsBadSlotsOneByOne() {
        val json = """{"version":"7","package":"com.example.app",
            "interstitial":" ca-app-pub-1111111111111111/2000000002 ",
            "native":"not-an-id","banner":"ca-app-pub-1111111111111111/3000000003","rewarded":5}"""

        val result = RemoteAdIdsParser.parse(json, baked, "com.example.app")

        assertNull(result.reason)
        assertEquals("7", result.version)
        assertEquals(mapOf(AdSlot.INTERSTITIAL to "ca-app-pub-1111111111111111/2000000002"), result.values)
        // Three slots are dropped: native is not an id, rewarded is a number rather than a string,
        // and banner is dropped although its account matches. Interstitial is kept with its
        // surrounding spaces trimmed.
        assertEquals(3, result.dropped.size)
    }

    @Test
    fun rejectsWholePayloadWithAnotherAccountOrPackage() {
        val otherAccount = """{"interstitial":"ca-app-pub-1111111111111111/2000000002",
            "native":"ca-app-pub-2222222222222222/2000000003"}"""
        val otherPackage = """{"package":"com.other","interstitial":"ca-app-pub-1111111111111111/2000000002"}"""

        val byAccount = RemoteAdIdsParser.parse(otherAccount, baked, "com.example.app")
        val byPackage = RemoteAdIdsParser.parse(otherPackage, baked, "com.example.app")

        assertNotNull(byAccount.reason)
        assertTrue(byAccount.values.isEmpty())
        assertNotNull(byPackage.reason)
        assertTrue(byPackage.values.isEmpty())
    }
}

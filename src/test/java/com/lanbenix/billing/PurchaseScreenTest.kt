/*
 * Runs the purchase screen under Robolectric with no Play Store present and checks what the user
 * sees and whether Pro unlocks. The startup provider is created by hand before each launch. One
 * test expects the action button shown, the shimmer hidden, a store-unavailable price text and
 * nothing owned. Another expects a restore's failure, answered on a billing library thread, to
 * appear in billingResultEvent. The last stores a purchase directly and expects only that product
 * to count as bought.
 */
package com.lanbenix.billing

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanbenix.billing.billing.BillingClientLifecycle
import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseScreenTest {

    /**
     * BillingStorage is a shared singleton; emptying it after each test keeps a stored purchase
     * from unlocking Pro in the next test.
     */
    @After
    fun clearStorage() = BillingStorage.getInstance().setPurchases(emptyList())

    @Test
    fun purchaseScreenOpensAndNoStoreLeavesTheUserUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ActivityScenario.launch<PurchaseProActivity>(Intent(app, PurchaseProActivity::class.java)).use { scenario ->
            // the first connection is tried after 1 s; with no store the client answers BILLING_UNAVAILABLE
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            scenario.onActivity { activity ->
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonAction)!!.visibility)
                assertEquals(View.GONE, activity.findViewById<ShimmerFrameLayout>(R.id.shimmerLoading)!!.visibility)
                assertEquals(
                    app.getString(R.string.bl_store_unavailable),
                    activity.findViewById<android.widget.TextView>(R.id.textPrice)!!.text.toString()
                )
            }
        }
        // With no store nothing could be bought, so the yearly Pro product stays unpurchased.
        assertFalse(BillingManager.getInstance().isPurchased(BaseBilling2Activity.PRO_YEARLY))
        assertFalse(BaseBilling2Activity.F1())
    }

    @Test
    fun aRestoreAnsweredOnTheBillingLibrarysThreadReachesTheScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ActivityScenario.launch<PurchaseProActivity>(Intent(app, PurchaseProActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.textRestore)!!.performClick() }
            // with no store the queries answer SERVICE_DISCONNECTED on a thread of the billing library
            val billing = BillingClientLifecycle.getInstance(app)
            // The answer comes from another thread, so the loop keeps draining the main looper and
            // sleeping until SERVICE_DISCONNECTED shows up or 5 s pass.
            val end = System.currentTimeMillis() + 5_000
            while (billing.billingResultEvent.value?.responseCode != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED &&
                System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            // After a timeout the value is different or null, and this line then fails.
            assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, billing.billingResultEvent.value!!.responseCode)
        }
    }

    @Test
    fun aStoredProPurchaseUnlocksPro() {
        // test-only: a purchase as BillingClientLifecycle would store it after the store acknowledged it
        val json = """{"orderId":"o1","packageName":"p","productId":"buyall_yearly","purchaseTime":1,
            "purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        // The stored purchase's productId is buyall_yearly, the product checked below.
        BillingStorage.getInstance().setPurchases(listOf(Purchase(json, "sig")))

        assertTrue(BillingManager.getInstance().isPurchased("buyall_yearly"))
        // Purchases are matched by product id, so another product id stays unpurchased.
        assertFalse(BillingManager.getInstance().isPurchased("designer_monthly"))
        assertTrue(BaseBilling2Activity.F1())
    }
}

/*
 * Tests the auto-design tab against a temporary copy of the storage folder. setUp points
 * firebase.storage.root at that copy and assetpacks.root at an empty folder, and gives WorkManager
 * an executor that runs tasks on the calling thread. startTab marks the network as Wi-Fi and
 * creates MainViewModel with this test's application. It then adds AutoDesignFragment and waits
 * until the first style's designs all have previews. idle() reports the connection to network
 * callbacks and advances the main looper by 150 ms; waitFor repeats it until a condition holds or
 * 20 seconds pass.
 */
package com.lanbenix.sportgaminglogomaker.mivinix

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.tabs.TabLayout
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.TestNetwork
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.model.SimpleLogoTemplate
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import config.AppConfig
import mivinix.AutoDesignAdapter
import mivinix.AutoDesignFragment
import mivinix.AutoDesignPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The auto-design tab hosted in a plain AppCompatActivity, with the styles of
 * src/test/resources/storage/esport_gaming_logo_maker/auto_logo and no asset pack, so the code downloads them from Storage.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoDesignFragmentTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var storage: File
    private lateinit var activity: AppCompatActivity
    private var connected = false

    @Before
    fun setUp() {
        // Each test works on its own copy, so deleting or replacing a zip leaves the resources
        // untouched.
        storage = tmp.newFolder("storage")
        File("src/test/resources/storage").copyRecursively(storage)
        System.setProperty("firebase.storage.root", storage.path)
        // An empty packs folder leaves no asset pack to read, so the styles have to come through
        // the Storage download.
        System.setProperty("assetpacks.root", tmp.newFolder("packs").path)
        // With Runnable::run as the executor, queued work runs on whichever thread hands it over
        // instead of a background pool.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Runnable::run).build()))
        // Resets the logo name kept in AppConfig, so a rename in one test does not carry into the
        // next.
        AppConfig.getInstance().setLogoName("")
    }

    @After
    fun tearDown() {
        // Clearing the properties keeps later test classes from reading this class's temporary
        // folders.
        System.clearProperty("firebase.storage.root")
        System.clearProperty("assetpacks.root")
    }

    @Test
    fun showsTheDownloadedStylesAsLogosWithTheName() {
        startTab()
        val designs = designsOn(0)

        // The storage folder yields two style tabs and six designs on the first page, each with a
        // preview and the current name.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_style).tabCount)
        assertEquals(6, designs.size)
        assertTrue(designs.all { it.preview != null && it.title == "TEAM" })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ly_try_again).visibility)
    }

    @Test
    fun changingTheNameRendersTheLogosAgain() {
        startTab()
        // Tapping the name area opens an AlertDialog holding edt_name; pressing OK applies the new
        // name.
        activity.findViewById<View>(R.id.ly_logo).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edt_name)!!.setText("WOLVES")
        dialog.findViewById<View>(R.id.btn_ok)!!.performClick()

        // The logos re-render asynchronously, so the test waits until every design shows WOLVES
        // and has a preview.
        waitFor("logos with the new name") { designsOn(0).all { it.preview != null && it.title == "WOLVES" } }
        assertEquals("WOLVES", activity.findViewById<android.widget.TextView>(R.id.name_logo).text.toString())
    }

    @Test
    fun aTapOpensTheEditorWithTheAutoDesign() {
        startTab()
        val list = page(0).binding.rcStyleAutoDesign

        click(list, 0)
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(LogoDesignActivity::class.java.name, started.component!!.className)
        // The auto design travels to the editor as a Serializable extra.
        val design = started.getSerializableExtra(LogoDesignActivity.KEY_AUTO_DESIGN) as SimpleLogoTemplate
        assertTrue(design.isAutoLog)
        assertEquals("TEAM", design.title)
        assertEquals(0.8f, design.offSetLogo)
        // With a default of true, only an explicit false passes the check, so the first design is
        // not for sale.
        assertEquals(false, started.getBooleanExtra(LogoDesignActivity.KEY_BUY_TEMPLATE, true))

        // from the sixth logo on, an unpaid user gets a logo for sale
        click(list, 5)
        started = shadowOf(activity).nextStartedActivity
        // Here the default is false, so only an explicit true passes the check.
        assertEquals(true, started.getBooleanExtra(LogoDesignActivity.KEY_BUY_TEMPLATE, false))
    }

    @Test
    fun aMissingStyleZipShowsRetryForAPaidUserAndTheRetryLoadsIt() {
        val zip = File(storage, "esport_gaming_logo_maker/auto_logo/resource/neon.zip")
        // With the neon archive gone from the copy, the second style's download fails.
        zip.delete()
        startTab()
        val model = ViewModelProvider(activity)[MainViewModel::class.java]
        // The styles are the second half of the view model's pair; index 1 of that list is the
        // neon style.
        waitFor("neon failed") { model.getAutoDesignStyles().value!!.second[1].downloadState == DownloadState.DOWNLOAD_FAIL }
        activity.findViewById<ViewPager2>(R.id.page_style).setCurrentItem(1, false)
        idle()
        // unpaid users get the no-network text, paid ones the retry control
        assertEquals(View.VISIBLE, page(1).binding.tvNoNetwork.visibility)
        // Purchased state changes the failed page from the no-network text to the retry layout.
        model.setPurchased(true)
        idle()
        assertEquals(View.VISIBLE, page(1).binding.rlRetryDownload.visibility)

        // The archive is restored from the resources before retrying, so the second attempt can
        // fetch it.
        File("src/test/resources/storage/esport_gaming_logo_maker/auto_logo/resource/neon.zip").copyTo(zip, overwrite = true)
        page(1).binding.btnRetryDownload.performClick()
        waitFor("neon logos") { designsOn(1).isNotEmpty() && designsOn(1).all { it.preview != null && it.title == "TEAM" } }
        assertEquals(View.VISIBLE, page(1).binding.rcStyleAutoDesign.visibility)
    }

    @Test
    fun withoutNetworkTheTabShowsTryAgain() {
        // TestNetwork.connect is not called and connected stays false, so idle reports no
        // connection to the callbacks during the twenty rounds.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AutoDesignFragment.newInstance()).commitNow()
        repeat(20) { idle() }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_try_again).visibility)
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tab_style).tabCount)
    }

    private fun startTab() {
        TestNetwork.connect(context)
        connected = true
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the VM the tab gets from the activity, made with this test's app (the default factory keeps the first test's)
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(context as Application))[MainViewModel::class.java]
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AutoDesignFragment.newInstance()).commitNow()
        // Waits until the first page holds designs and every one of them has its preview.
        waitFor("first style rendered") { designsOn(0).isNotEmpty() && designsOn(0).all { it.preview != null } }
    }

    private fun page(position: Int): AutoDesignPagerAdapter.ViewHolder {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; a page is
        // looked up there by adapter position.
        val pages = activity.findViewById<ViewPager2>(R.id.page_style).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(position) as AutoDesignPagerAdapter.ViewHolder
    }

    /**
     * Returns an empty list while the page or its adapter is not ready yet, so waitFor can poll
     * before anything is bound.
     */
    private fun designsOn(position: Int) = try {
        (page(position).binding.rcStyleAutoDesign.adapter as? AutoDesignAdapter)?.data ?: emptyList()
    } catch (e: NullPointerException) {
        emptyList()
    }

    private fun click(list: RecyclerView, position: Int) {
        // Scrolling and idling first gives the item a bound view holder; the click then goes to
        // its container view.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
    }

    private fun idle() {
        // each download worker's network constraint registers its own callback
        if (connected) TestNetwork.tellCallbacks(context)
        // Each call advances 150 ms of looper time, which also runs delayed tasks that fall due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The condition gets twenty seconds before the check fails.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // The failure message reports the download status, the repository's state, each
            // style's design count and the page count, to show where loading stalled.
            check(System.currentTimeMillis() < end) {
                val model = ViewModelProvider(activity)[MainViewModel::class.java]
                "timed out waiting for $what: status ${model.getDownloadStatus().value}, source ${mivinix.AutoDesignRepository.downloadState}, " +
                    "styles ${model.getAutoDesignStyles().value?.second?.map { it.nameFile + ":" + it.listDesign?.size }}, " +
                    "pages ${activity.findViewById<ViewPager2>(R.id.page_style).adapter?.itemCount}"
            }
            idle()
            // The sleep gives background work real time between idles.
            Thread.sleep(20)
        }
    }
}

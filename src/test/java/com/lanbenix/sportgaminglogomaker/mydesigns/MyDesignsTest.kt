/*
 * Robolectric tests of the My Designs tab, hosted alone in DesignsHost. Each test first writes its
 * inputs: design folders under filesDir/designFile with a preview and a set modification time, or
 * a gallery row in GalleryProvider registered under MediaStore's authority. It then opens the tab,
 * switches its ViewPager2 to page 0 (designs) or page 1 (exported images), and drives the rows.
 * Results are read back as the intents the shadows recorded (editor, details screen, share
 * chooser) or as the state of files and the list. freshSingletons must run before each test so
 * that process-wide objects use this test's Application.
 */
package com.lanbenix.sportgaminglogomaker.mydesigns

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bravolin.MyDesignFragment
import app.bravolin.MyImageFragment
import app.tabs.DesignTabsFragment
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.bravolin.LogoDetailsActivity
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.tools.ToolTest
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Test-only host standing where MainActivity puts the tab (MainActivity waits for the other tabs). */
class DesignsHost : AppCompatActivity() {
    /**
     * The container has no XML layout; the tab fragment is added to it directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before any view inflates.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // A generated id gives the fragment transaction a unique container to target.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // commitNow attaches the fragment before onCreate returns, so the tab's views exist once
        // the activity is set up.
        supportFragmentManager.beginTransaction().add(container.id, DesignTabsFragment.newInstance()).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class MyDesignsTest : ToolTest() {
    /**
     * AndroidX Test returns the Robolectric application of the running test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshSingletons() {
        // process-wide singletons keep the first test's Application: give this test's to the view model and files
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        AppFileManager.instance = null
    }

    /**
     * Creates filesDir/designFile/<name> with a one-byte preview.png and returns the folder.
     * setLastModified comes last because writing preview.png into the folder would move the
     * folder's time again. For example, "older" gets 1,000,000 ms and "newer" gets 2,000,000 ms.
     */
    private fun saveDesign(name: String, modified: Long) = File(context.filesDir, "designFile/$name").apply {
        mkdirs()
        File(this, "preview.png").writeBytes(ByteArray(1))
        setLastModified(modified)
    }

    private fun openTab(): DesignsHost {
        // setup drives create, start and resume; visible attaches the window so the lists can lay
        // out rows.
        val host = Robolectric.buildActivity(DesignsHost::class.java).setup().visible().get()
        // Runs whatever the tab posted to the main thread during setup before the test looks at
        // it.
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * Shows the given page without smooth scrolling, then idles so its fragment is created. Page 0
     * maps to MyDesignFragment and any other page to MyImageFragment.
     */
    private fun list(host: DesignsHost, page: Int): RecyclerView {
        host.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        ShadowLooper.idleMainLooper()
        // FragmentStateAdapter tags page fragments "f" plus the item id, which is the position by
        // default. The !! throws if the page was never created.
        val fragment = host.supportFragmentManager.findFragmentByTag("f$page")!!
        val list = if (page == 0) (fragment as MyDesignFragment).binding.rcMyDesign
        else (fragment as MyImageFragment).binding.rcBravoLinImage
        return list
    }

    @Test
    fun savedDesignsListNewestFirstAndReopenInTheEditor() {
        saveDesign("older", 1_000_000L)
        val newer = saveDesign("newer", 2_000_000L)
        val host = openTab()
        val designs = list(host, 0)

        // Expects the newest-first order: newer (2,000,000 ms) above older (1,000,000 ms).
        assertEquals(listOf("newer", "older"), (0..1).map { row(designs, it).findViewById<TextView>(R.id.textView).text.toString() })
        row(designs, 0).performClick()
        // nextStartedActivity removes and returns the latest recorded intent, or null if none was
        // started.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LogoDesignActivity::class.java.name, started.component!!.className)
        // The editor must receive the folder's absolute path, not the design's name.
        assertEquals(newer.path, started.getStringExtra("key_folder_path"))
    }

    @Test
    fun deletingADesignRemovesIt() {
        val gone = saveDesign("first", 1_000_000L)
        saveDesign("second", 2_000_000L)
        val designs = list(openTab(), 0)

        // With newest first, row 1 is "first". A long click asks for confirmation, and btnOk
        // confirms it.
        row(designs, 1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // Idling lets the deletion and the list refresh run before the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(gone.exists())
        assertEquals(1, designs.adapter!!.itemCount)
    }

    @Test
    fun anExportedLogoListsAndItsDetailsShareIt() {
        // Routes content-resolver calls for MediaStore URIs to the in-memory table.
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val png = File(context.filesDir, "Logo_1.png").apply { writeBytes(ByteArray(1)) }
        // No RELATIVE_PATH is given, so the provider keeps this DATA path and bucket name
        // unchanged. The returned uri is EXTERNAL_CONTENT_URI with the new row id appended.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "Logo_1.png")
            put(MediaStore.Images.Media.DATA, png.path)
            put("bucket_display_name", "ESportGamingLogoMaker")
            put("date_added", 1L)
        })!!
        val host = openTab()
        val logos = list(host, 1)

        assertEquals("Logo_1.png", row(logos, 0).findViewById<TextView>(R.id.textView).text.toString())
        row(logos, 0).performClick()
        val details = shadowOf(host).nextStartedActivity
        assertEquals(LogoDetailsActivity::class.java.name, details.component!!.className)

        // Registers one activity for image ACTION_SEND so that a share target resolves.
        val share = Intent(Intent.ACTION_SEND).setType("image/*")
        shadowOf(context.packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "share.app.Share" }
        })
        // The details screen is built from the exact intent the list click started.
        val screen = Robolectric.buildActivity(LogoDetailsActivity::class.java, details).setup().get()
        screen.findViewById<View>(R.id.txt_share).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared stream must be the same content uri that the insert returned.
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}

package com.lanbenix.sportgaminglogomaker.templates

import android.app.Application
import android.content.Intent
import android.content.IntentSender
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ItemTemplateMainBinding
import app.dialog.InviteFriendDialog
import app.template.ui.TemplateListFragment
import com.lanbenix.sportgaminglogomaker.TestNetwork
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.ui.main.templetedetails.TemplateCategoryDetailActivity
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.lanbenix.sportgaminglogomaker.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import repository.CategoryRepository
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TemplatesTabTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cloudJson = File("src/test/resources/storage/esport_gaming_logo_maker/template/template_design_v5.json")
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var tab: TemplateListFragment

    @Before
    fun freshStatics() {
        // these helpers keep the first test's context and cache statically
        AppFileManager(app)
        CategoryRepository.cache(emptyList())
        AppPreferences.getInstance(app).inviteShareCount = 0
        System.clearProperty("remoteconfig.file")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /** The tab in a plain activity (MainActivity is not built yet); [beforeTab] runs once the VM exists. */
    private fun hostTab(beforeTab: (MainViewModel) -> Unit = {}) {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // the VM the tab then gets from the activity; made with this test's app (the default factory
        // is a static that keeps the first test's app)
        beforeTab(ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(app))[MainViewModel::class.java])
        tab = TemplateListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    }

    private fun categories(): List<TemplateCategory> =
        ViewModelProvider(controller.get())[MainViewModel::class.java].getTemplateCategories().value ?: emptyList()

    /** The row of templates under the category [title] (in December Christmas comes first). */
    private fun row(title: String): RecyclerView {
        waitFor { categories().any { it.title == title } }
        val index = categories().indexOfFirst { it.title == title }
        waitFor { tab.binding.templateList.getChildAt(index) != null }
        val row = ItemTemplateMainBinding.bind(tab.binding.templateList.getChildAt(index)).recyclerView
        waitFor { row.childCount > 0 }
        return row
    }

    private fun withDownloadedCloudList() {
        File(app.filesDir, "templates_cloud").mkdirs()
        cloudJson.copyTo(File(app.filesDir, "templates_cloud/template_design_v5.json"))
    }

    @Test
    fun theTabListsTheShippedCategoriesAndTheirTemplates() {
        hostTab()
        waitFor { tab.binding.templateList.adapter!!.itemCount == 2 }
        assertEquals(setOf("Esport", "Christmas"), categories().map { it.title }.toSet())
        // nine templates and the "more" item
        assertEquals(10, row("Esport").adapter!!.itemCount)
        assertEquals(2, row("Christmas").adapter!!.itemCount)
        assertEquals(View.GONE, tab.binding.progressBar.visibility)
    }

    @Test
    fun seeAllOpensTheWholeCategory() {
        hostTab()
        val seeAll = ItemTemplateMainBinding.bind(row("Esport").parent as View).seeAllText
        assertEquals(View.VISIBLE, seeAll.visibility)
        seeAll.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(TemplateCategoryDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(TemplateCategoryDetailActivity::class.java, intent).setup().get()
        val grid = detail.findViewById<RecyclerView>(com.lanbenix.esport.gaming.logo.maker.R.id.rc_template)
        waitFor { grid.adapter!!.itemCount == 9 }
    }

    @Test
    fun aFreeTemplateOpensInTheEditorWithItsPath() {
        withDownloadedCloudList()
        hostTab()
        // the cloud list names 1_shield free; Racing comes from the cloud
        waitFor { categories().any { it is CloudTemplateCategory } }
        row("Esport").getChildAt(0).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LogoDesignActivity::class.java.name, intent.component!!.className)
        assertEquals(File(app.filesDir, "template/esport/1_shield").path, intent.getStringExtra("KEY_TEMPLATE_PATH"))
        assertFalse(intent.getBooleanExtra("KEY_BUY_TEMPLATE", true))
    }

    @Test
    fun aGiftTemplateAsksForSharesUntilThreeWereMade() {
        withDownloadedCloudList()
        hostTab()
        waitFor { categories().any { it is CloudTemplateCategory } }
        val gift = { row("Esport").getChildAt(1) } // 2_star, a gift in the cloud list
        for (share in 1..3) {
            gift().performClick()
            ShadowLooper.idleMainLooper()
            val dialog = tab.childFragmentManager.findFragmentByTag("InviteFriendDialog") as InviteFriendDialog
            dialog.binding.primaryButton.performClick()
            val chooser = shadowOf(controller.get()).nextStartedActivity
            // the share target was picked: the chooser reports it through its intent sender
            chooser.extras!!.keySet().firstNotNullOf { chooser.extras!!.get(it) as? IntentSender }
                .sendIntent(app, 0, null, null, null)
            ShadowLooper.idleMainLooper()
            assertEquals(share, AppPreferences.getInstance(app).inviteShareCount)
            dialog.binding.laterButton.performClick()
            ShadowLooper.idleMainLooper()
        }
        gift().performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertNotNull(intent)
        assertEquals(File(app.filesDir, "template/esport/2_star").path, intent.getStringExtra("KEY_TEMPLATE_PATH"))
    }

    @Test
    fun aNewerCloudVersionDownloadsAndMergesTheCloudCategories() {
        System.setProperty("firebase.storage.root", File("src/test/resources/storage").absolutePath)
        val remote = File(app.filesDir, "remote.json").apply { writeText("{\"template_cloud_version\": 5}") }
        System.setProperty("remoteconfig.file", remote.path)
        // whenReady lets only a purchased user reach the version check
        hostTab { it.setPurchased(true) }
        // while the download waits for a network the shipped categories show; on a device they are read long before
        // the download ends, and the merge keeps them (the stand-in's download is instant, so the test waits for them)
        waitFor { categories().isNotEmpty() }
        // the download waits for a connected network: WorkManager hears it from its network callbacks
        TestNetwork.tellWorkManager(app, ::waitFor)
        waitFor { categories().map { it.title }.toSet() == setOf("Esport", "Christmas", "Racing") }
        assertTrue(File(app.filesDir, "templates_cloud/template_design_v5.json").isFile)
    }
}

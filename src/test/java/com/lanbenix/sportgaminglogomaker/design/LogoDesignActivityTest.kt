/*
 * Runs the logo editor under Robolectric with a plain Application and checks how designs open,
 * save, reopen, export and lock. Each test builds the intent the app would send: a template path,
 * a saved folder or an auto design. open() then idles the main looper until the expected number of
 * stickers is on the canvas or ten seconds pass. saveAndReopen saves through the activity, finds
 * the single new folder under filesDir/designFile and opens it again, so layer state must survive
 * that round trip. The @Before step points AppFileManager's static context at this test's files
 * directory.
 */
package com.lanbenix.sportgaminglogomaker.design

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.ArtGalleryBinding
import app.databinding2.FragmentTextEditorBinding
import androidx.test.core.app.ApplicationProvider
import app.dialog.GuideView
import app.dialog.ResolutionPickerDialog
import app.sticker.BitmapSticker
import app.sticker.DrawableSticker
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.fragment.ArtListFragment
import com.lanbenix.sportgaminglogomaker.fragment.BackgroundFragment
import com.lanbenix.sportgaminglogomaker.fragment.TextEditorFragment
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesignTemplate
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import editor.ui.FragmentTabAdapter
import com.xiaopo.flying.sticker.TextSticker
import config.AppConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoDesignActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointFileHelperAtThisTestsApp() {
        // AppFileManager keeps the context statically; a new one replaces it for this test's files dir
        AppFileManager(app)
    }

    /** Starts the editor and waits until the design's stickers are on the canvas. */
    private fun open(intent: Intent, stickers: Int): LogoDesignActivity {
        // setup() takes the activity through create, start, resume and visible; the stickers load
        // after that, so the loop below polls for them.
        val activity = Robolectric.buildActivity(LogoDesignActivity::class.java, intent).setup().get()
        // The deadline bounds the poll. If fewer stickers arrive within ten seconds, the activity
        // is returned anyway and the caller's assertions fail instead of the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (activity.binding.stickerView.stickers.size < stickers && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Idling only runs what background loaders have already posted, so the short sleep
            // gives them real time to post more.
            Thread.sleep(10)
        }
        return activity
    }

    /** A shipped template, as the templates tab hands it over: its copy under filesDir/template. */
    private fun openShippedTemplate(forSale: Boolean = false): LogoDesignActivity {
        // the copy LoadTemplateCategory makes of assets/template
        val dir = File(app.filesDir, "template/esport/1_shield").apply { mkdirs() }
        // Each asset listed under the template folder is copied byte for byte into the matching
        // filesDir folder, which is the path handed to the editor.
        for (name in app.assets.list("template/esport/1_shield")!!) {
            app.assets.open("template/esport/1_shield/$name").use { input ->
                FileOutputStream(File(dir, name)).use { input.copyTo(it) }
            }
        }
        val path = dir.absolutePath
        // Two stickers are awaited because the shipped shield template holds one art layer and one
        // text layer, as the next test checks.
        return open(Intent(app, LogoDesignActivity::class.java).putExtra("KEY_TEMPLATE_PATH", path)
            .putExtra("KEY_BUY_TEMPLATE", forSale), 2)
    }

    @Test
    fun aShippedTemplateOpensWithItsLayers() {
        val stickerView = openShippedTemplate().binding.stickerView
        assertEquals(2, stickerView.stickers.size)
        assertTrue(stickerView.stickers[0] is DrawableSticker)
        assertEquals("SHIELD", (stickerView.stickers[1] as TextSticker).text)
        assertEquals(-15132391, stickerView.bgColor)
    }

    @Test
    fun aSavedDesignReopensWithTheSameLayersPositionsAndArtColour() {
        val editor = openShippedTemplate()
        val art = editor.binding.stickerView.stickers[0] as DrawableSticker
        // Moving the art 30 px right and 40 px down makes its matrix differ from the template's,
        // so a position lost on save would show up.
        art.matrix.postTranslate(30f, 40f)
        // an art tinted with a colour filter, as TemplateOpener marks one
        art.isFlippedVertically = true
        art.shadowColor = Color.RED
        // The nine matrix values are copied before saving and compared after two round trips with
        // a 0.01 tolerance.
        val saved = FloatArray(9).also { art.matrix.getValues(it) }

        var reopened = saveAndReopen(editor)
        // saved a second time from the reopened design, the colour must still be there
        reopened = saveAndReopen(reopened)

        val stickers = reopened.binding.stickerView.stickers
        assertEquals(2, stickers.size)
        val reopenedArt = stickers[0] as DrawableSticker
        assertArrayEquals(saved, FloatArray(9).also { reopenedArt.matrix.getValues(it) }, 0.01f)
        assertTrue(reopenedArt.isFlippedVertically)
        assertEquals(Color.RED, reopenedArt.shadowColor)
        assertEquals("SHIELD", (stickers[1] as TextSticker).text)
    }

    private fun saveAndReopen(editor: LogoDesignActivity): LogoDesignActivity {
        val designs = File(app.filesDir, "designFile")
        // Folders that already exist are recorded so the new one can be told apart; listFiles
        // gives null before the first save, hence the empty set.
        val before = designs.listFiles()?.toSet() ?: emptySet()
        // The idle runs any main-thread work the save posted before the directory is listed.
        editor.saveDesign(false)
        ShadowLooper.idleMainLooper()
        // single throws if the save made no new folder or more than one.
        val folder = designs.listFiles()!!.single { it !in before }
        assertTrue(File(folder, "preview.png").exists())
        assertTrue(File(folder, folder.name + ".json").exists())
        // The saved folder is reopened through key_folder_path, and the same two layers are
        // awaited again.
        return open(Intent(app, LogoDesignActivity::class.java).putExtra("key_folder_path", folder.path), 2)
    }

    @Test
    fun aSavedForSaleDesignKeepsItsLockWhileUnpaid() {
        // The template is opened as for sale, saved and reopened. Asking for an export then starts
        // PurchaseProActivity, which shows the for-sale flag outlived the save.
        val reopened = saveAndReopen(openShippedTemplate(forSale = true))
        reopened.chooseImageSize()
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(reopened).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAutoDesignOpens() {
        // an auto-design style folder as the AutoDesign download leaves it
        val dir = File(app.filesDir, "auto_logo").apply { mkdirs() }
        // The logo is a 40 px square and the background an 80 px square, both plain blue.
        writePng(File(dir, "logo.png"), 40)
        writePng(File(dir, "bg.png"), 80)
        val template = AutoDesignTemplate().apply {
            logo = "logo.png"
            backgroundName = "bg.png"
            nameLogo = "TEAM"
            font = "font.ttf"
            fontSize = 40f
            colorText = "#FFFFFF"
            colorOutLogo = "#000000"
            // auto designs carry "" for no stroke and no text outline
            colorStroke = ""
            colorOutText = ""
            // These are 3×3 matrices in Android Matrix order: pure translations that put the logo
            // at (100, 100) and the title at (100, 300).
            logoMx = floatArrayOf(1f, 0f, 100f, 0f, 1f, 100f, 0f, 0f, 1f)
            titleMx = floatArrayOf(1f, 0f, 100f, 0f, 1f, 300f, 0f, 0f, 1f)
        }.toSimpleLogo()

        // Three stickers are awaited: a background bitmap, the logo bitmap and the name text, in
        // the order the assertions read them.
        val stickers = open(Intent(app, LogoDesignActivity::class.java).putExtra("key_auto_design", template), 3)
            .binding.stickerView.stickers
        assertEquals(3, stickers.size)
        // The background comes first and is the sticker flagged isFixedSource; the logo is an
        // ordinary bitmap sticker.
        assertTrue((stickers[0] as BitmapSticker).isFixedSource)
        assertTrue(stickers[1] is BitmapSticker)
        assertEquals("TEAM", (stickers[2] as TextSticker).text)
    }

    @Test
    fun theBackgroundToolOpensOverTheToolBarAndSetsTheCanvas() {
        val editor = openShippedTemplate()
        // The click puts BackgroundFragment into frame_tools_expand; the idle lets that fragment
        // transaction commit before the lookup.
        editor.binding.designToolView.binding.itemBackground.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.frame_tools_expand) is BackgroundFragment)

        // what the colour picker hands back through the fragment
        editor.setColorHex("#FF00FF00")
        // #FF00FF00 is opaque green, the same int as Color.GREEN.
        assertEquals(Color.GREEN, editor.binding.stickerView.bgColor)
    }

    @Test
    fun anArtItemAddsAStickerAndALockedOneOpensThePurchaseScreen() {
        val editor = openShippedTemplate()
        editor.binding.designToolView.binding.itemArt.performClick()
        val pager = editor.binding.frameToolsExpand.findViewById<ViewPager2>(R.id.pager_art)
        val end = System.currentTimeMillis() + 10_000
        // The art pager gets its adapter only after its categories load, so the test polls for up
        // to ten seconds.
        while (pager.adapter == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val pages = pager.adapter as FragmentTabAdapter
        // The page is chosen by title rather than index, so category order does not matter; single
        // throws unless exactly one tab is called sports.
        pager.setCurrentItem((0 until pages.itemCount).single { pages.getTitle(it) == "sports" }, false)
        ShadowLooper.idleMainLooper()
        // ViewPager2 pages are fragments in the activity's manager; the sports page is picked out
        // by its category.
        val page = editor.supportFragmentManager.fragments.single { it is ArtListFragment && it.category == "sports" }
        val grid = ArtGalleryBinding.bind(page.requireView()).rcArtGallery

        // Tapping the first art adds a third sticker on top of the template's two.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(3, editor.binding.stickerView.stickers.size)
        assertTrue(editor.binding.stickerView.stickers[2] is DrawableSticker)

        // the seventh is locked while unpaid
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        // The locked item starts the purchase screen and adds nothing, so the count stays at
        // three.
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertEquals(3, editor.binding.stickerView.stickers.size)
    }

    @Test
    fun aTextStickersFontColourAndStrokeFromTheTextToolSurviveSaveAndReopen() {
        val editor = openShippedTemplate()
        editor.binding.designToolView.binding.itemText.performClick()
        ShadowLooper.idleMainLooper()
        // The text tool opens in the same container as the other tools.
        val tool = editor.supportFragmentManager.findFragmentById(R.id.frame_tools_expand) as TextEditorFragment
        val panels = FragmentTextEditorBinding.bind(tool.requireView())

        val fonts = panels.panelFont.recyclerFonts
        // Picks the font at position 1; its name is read back from the adapter so it can be
        // compared after reopening.
        fonts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val fontName = (fonts.adapter as editor.ui.FontAdapter).names[1]
        panels.textColors.performClick()
        ShadowLooper.idleMainLooper()
        val picker = panels.panelColor.textColorLinePicker
        val time = SystemClock.uptimeMillis()
        // An ACTION_UP at the picker's right edge selects its last colour, which is the colour the
        // reopened sticker is compared with.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, picker.width - 1f, 1f, 0))
        val stroke = panels.panelStroke.strokeSizeSeekBar
        // Calling the listener directly with progress 6 and fromUser true acts like a drag, so the
        // reopened sticker should report a stroke width of 6.
        shadowOf(stroke).onSeekBarChangeListener.onProgressChanged(stroke, 6, true)

        val text = saveAndReopen(editor).binding.stickerView.stickers.filterIsInstance<TextSticker>()
            .single { it.text == app.getString(R.string.new_text) }
        assertEquals(fontName, text.fontName)
        // Checks that the font was actually loaded into a typeface, not only that its name was
        // stored.
        assertNotEquals(Typeface.DEFAULT, text.typeface)
        assertEquals(picker.colors.last(), text.textColor)
        assertEquals(6f, text.strokeWidth, 0f)
    }

    @Test
    fun exportWritesAnImageOfTheChosenSize() {
        val editor = openShippedTemplate()
        // the first gallery row inserted gets id 1; its bytes are caught here
        val resolver = shadowOf(editor.contentResolver)
        val png = ByteArrayOutputStream()
        // The resolver returns this stream for the row's URI, so the exported PNG's bytes land in
        // memory where they can be decoded.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png)

        editor.chooseImageSize()
        val dialog = ResolutionPickerDialog.instance
        // The HD option should produce a 1024 × 1024 image, as asserted below.
        dialog.binding.rdHd.performClick()
        dialog.binding.btnSave.performClick()

        val image = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        assertEquals(1024, image.width)
        assertEquals(1024, image.height)
        // The last insert is the gallery row, and its relative path places the image in the app's
        // Pictures folder.
        val values = resolver.insertStatements.last().contentValues
        assertEquals("Pictures/ESportGamingLogoMaker", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun aCustomSizeOutOfRangeShowsItsMessage() {
        val editor = openShippedTemplate()
        editor.chooseImageSize()
        val dialog = ResolutionPickerDialog.instance
        dialog.binding.rdCustom.performClick()
        // 5000 is above the 1024 limit named in the error text, so saving is refused and the
        // dialog stays open.
        dialog.binding.edtCustomSize.setText("5000")
        dialog.binding.btnSave.performClick()

        assertEquals(View.VISIBLE, dialog.binding.tvInvalidSize.visibility)
        assertEquals(app.getString(R.string.size_can_not_greater_than) + " 1024", dialog.binding.tvInvalidSize.text.toString())
        assertTrue(dialog.dialog.isShowing)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theCoachMarksStepThroughTheirThreeTargetsAndEndHidden() {
        val editor = openShippedTemplate()
        val root = editor.binding.root as ViewGroup
        // The guide is a direct child of the editor's root; single throws if it is missing or
        // added twice.
        val guide = (0 until root.childCount).map(root::getChildAt).filterIsInstance<GuideView>().single()
        // One second of looper time lets the first reveal show its title.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val title = guide.getChildAt(0) as TextView
        assertEquals(View.VISIBLE, title.visibility)
        // the dimen is already in pixels; the density does not scale it a second time
        assertEquals(editor.resources.getDimension(R.dimen.font_8), title.textSize, 0f)
        // Each touch, followed by a second of idling, moves the guide one target on; three touches
        // pass all three targets and close it.
        repeat(3) {
            guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertEquals(View.GONE, guide.visibility)
        // Completion is stored in AppConfig, which is what would keep the guide from showing
        // again.
        assertTrue(AppConfig.getInstance().isGuideFinished(editor))
        // no reveal follows the last target, so its labels stay hidden and no pulse restarts
        assertEquals(View.GONE, title.visibility)
    }

    /**
     * Writes a square PNG with the given side length, filled with blue, which is enough for the
     * auto design to decode.
     */
    private fun writePng(file: File, size: Int) {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/*
 * Robolectric tests of four editor tools: background, art list, effects and text. ToolHost
 * implements each tool's listener interface and records the calls it gets in public fields. Each
 * test adds one fragment through host(), taps items or controls in it, and asserts on those
 * fields, on the host's TextSticker, or on activities the host started. Native graphics mode makes
 * bitmaps and typefaces behave as on a device, and the plain Application replaces the app's own.
 */
package com.lanbenix.sportgaminglogomaker.tools

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.fragment.ArtListFragment
import com.lanbenix.sportgaminglogomaker.fragment.BackgroundFragment
import com.lanbenix.sportgaminglogomaker.model.BGShape
import com.xiaopo.flying.sticker.StickerConstants
import com.lanbenix.sportgaminglogomaker.fragment.EffectEditorFragment
import com.lanbenix.sportgaminglogomaker.fragment.TextEditorFragment
import com.lanbenix.sportgaminglogomaker.model.Art
import com.lanbenix.sportgaminglogomaker.model.ArtCategory
import com.lanbenix.sportgaminglogomaker.model.Background
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import app.repository.ArtRepository
import app.repository.OverlayRepository
import com.xiaopo.flying.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Test-only host standing where the editor hosts its tools; records what the tools tell it. */
class ToolHost : AppCompatActivity(), ArtListFragment.ArtListListener, EffectEditorFragment.EffectEditorListener,
    TextEditorFragment.TextEditorListener, BackgroundFragment.BackgroundListener {
    /**
     * Set only by openPurchaseScreen; null until that call.
     */
    var pickedArt: Art? = null
    /**
     * Set by onEffectSelected and reset to null by onEffectCleared.
     */
    var effect: Background? = null
    /**
     * Made in onCreate with the text "TEAM"; the text tool edits it through getCurrentTextSticker.
     */
    var textSticker: TextSticker? = null
    /**
     * Counts onTextStickerChanged calls; the text test expects 3, one each for font, colour and
     * stroke.
     */
    var textChanges = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // This FrameLayout becomes child 0 of android.R.id.content, which is where show() looks
        // for it.
        setContentView(FrameLayout(this).apply { id = View.generateViewId() })
        textSticker = TextSticker(this).setText("TEAM")
    }

    /**
     * commitNow attaches the fragment at once, so its binding is usable when host() returns.
     */
    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add((findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0).id, fragment).commitNow()
    }

    /**
     * Answers from the real ArtRepository, so the art tool lists actual assets for the category.
     */
    override fun getArtsForCategory(category: String): List<Art> =
        ArtRepository.getInstance().listCategoryArts(this, ArtCategory(category, true))
    override fun openPurchaseScreen(art: Art) { pickedArt = art }
    override fun onArtUnlocked(art: Art) {}
    override fun onProUnlocked() {}

    override fun onEffectSelected(background: Background, index: Int) { effect = background }
    override fun onEffectCleared() { effect = null }
    override fun onAlphaChanged(alpha: Int) {}

    override fun getCurrentTextSticker() = textSticker
    override fun onTextStickerChanged() { textChanges++ }
    override fun onEditText() {}
    override fun onDuplicateText() {}
    override fun onMoveText(dx: Float, dy: Float) {}

    var shape: StickerConstants.SHAPE? = null
    /**
     * Starts at "#FFFFFF", which the background test expects to be passed on to the colour picker.
     */
    var pickedColor = "#FFFFFF"
    override fun onShapeChanged(shape: BGShape, position: Int) { this.shape = shape.shape }
    override fun setColorHex(color: String) { pickedColor = color }
    override fun getColorHex() = pickedColor
    override fun setBackgroundPath(bgPath: String) {}
    override fun setTexturePath(bgPath: String) {}
    override fun setGradient(gradientStyle: Int, startColor: Int, endColor: Int, direction: StickerConstants.DIRECTION) {}
    override fun setRadialGradient(radialGradient: Int, startColor: Int, endColor: Int, radiusPercent: Float) {}
    /**
     * The gradient getters return fixed values, which are all the tools get to read.
     */
    override fun getGradientDirection() = StickerConstants.DIRECTION.TOP_BOTTOM
    override fun getGradientStyle() = 0
    override fun getStartColor() = Color.WHITE
    override fun getEndColor() = Color.BLACK
    override fun getRadiusPercent() = 0.8f
    override fun setTexture(uri: android.net.Uri) {}
    override fun setTextScale(textScale: Double) {}
    override fun setAlpha(alpha: Int) {}
}

/**
 * The plain Application stands in for the manifest's, so only these tools and their repositories
 * run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorToolsTest : ToolTest() {

    /**
     * Builds and sets up the host, adds the fragment, then idles so its lists bind rows.
     */
    private fun host(fragment: Fragment): ToolHost =
        Robolectric.buildActivity(ToolHost::class.java).setup().get().also { it.show(fragment); ShadowLooper.idleMainLooper() }

    @Test
    fun backgroundToolPicksAShapeAndAColour() {
        val fragment = BackgroundFragment.newInstance()
        val host = host(fragment)
        click(fragment.binding.rvShape, 3)
        // Shape item 3 is expected to be the circle.
        assertEquals(StickerConstants.SHAPE.CIRCLE, host.shape)

        fragment.binding.tvColor.performClick()
        // Returns the intent and request code of the latest activity started for a result.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals("#FFFFFF", picker.intent.getStringExtra("KEY_COLOR"))
        // receiveResult matches the request by its intent and delivers RESULT_OK with the new
        // colour to the fragment.
        shadowOf(host).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("KEY_COLOR", "#F44336"))
        assertEquals("#F44336", host.pickedColor)
    }

    @Test
    fun artItemGoesToTheHostAndALockedOneOpensThePurchaseScreen() {
        val fragment = ArtListFragment.newInstance("sports")
        val host = host(fragment)
        val list = fragment.binding.rcArtGallery
        // The "sports" category is expected to hold seven arts.
        assertEquals(7, list.adapter!!.itemCount)

        click(list, 0)
        assertEquals("sports/art_01.png", host.pickedArt!!.path)

        // Item 6, the last of the seven, is a locked one.
        click(list, 6)
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickedEffectReachesTheHostAndItsOverlayLoads() {
        val fragment = EffectEditorFragment.newInstance()
        val host = host(fragment)
        click(fragment.binding.effectRecyclerView, 1)
        assertEquals("effect_02.png", host.effect!!.path)
        // With native graphics the overlay asset is really decoded, so its width of 64 pixels is
        // checked.
        assertEquals(64, OverlayRepository.getInstance().loadOverlayBitmap(host, host.effect!!.path).width)

        fragment.binding.cancelImage.performClick()
        assertEquals(null, host.effect)
    }

    @Test
    fun textToolsChangeFontColourAndStroke() {
        val fragment = TextEditorFragment.newInstance()
        val host = host(fragment)
        val sticker = host.textSticker!!
        // Despite its name, this is the fragment's root view; view!! throws if the view was not
        // created.
        val binding = fragment.view!!

        click(binding.findViewById(R.id.recyclerFonts), 1)
        assertEquals("ffont10.ttf", sticker.fontName)
        assertNotEquals(android.graphics.Typeface.DEFAULT, sticker.typeface)

        binding.findViewById<View>(R.id.tvColors).performClick()
        val colors = host.findViewById<uz.shift.colorpicker.LineColorPicker>(R.id.textColorLinePicker)
        // At 1,200 pixels wide, twelve colours take 100 pixels each, so x = 550 falls in cell 5
        // (500 to 599), the sixth.
        colors.layout(0, 0, 1200, 40)
        // red is the sixth of the row's twelve colours
        colors.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 550f, 20f, 0))
        assertEquals(Color.RED, sticker.textColor)

        binding.findViewById<View>(R.id.tvStroke).performClick()
        val stroke = binding.findViewById<View>(R.id.lyStroke).findViewById<SeekBar>(R.id.sbSizeStroke)
        // Calls the listener directly with progress 12 as if the user moved the bar.
        shadowOf(stroke).onSeekBarChangeListener.onProgressChanged(stroke, 12, true)
        assertEquals(12f, sticker.strokeWidth)
        assertEquals(3, host.textChanges)
    }
}

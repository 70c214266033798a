/*
 * Robolectric tests of the pickers that the background tool starts, and of the crop screen. Each
 * test builds the activity, passing extras where the picker reads an input, taps an item or
 * button, and reads the result code and result intent from the activity's shadow. A locked item
 * instead starts PurchaseProActivity and leaves the picker open. The crop test also answers the
 * screen's own image request before choosing a ratio.
 */
package com.lanbenix.sportgaminglogomaker.tools

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.design.BackgroundPickerActivity
import com.lanbenix.sportgaminglogomaker.design.ColorPickerActivity
import com.lanbenix.sportgaminglogomaker.design.GradientPickerActivity
import com.lanbenix.sportgaminglogomaker.design.TexturePickerActivity
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import com.lanbenix.sportgaminglogomaker.ui.crop.ImageCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The background tool's pickers, each started as BackgroundFragment starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickersTest : ToolTest() {

    /**
     * A generic findViewById that narrows the result to RecyclerView.
     */
    private fun recyclerOf(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    @Test
    fun backgroundPickerReturnsThePathAndKeepsTheSeventhLocked() {
        val activity = Robolectric.buildActivity(BackgroundPickerActivity::class.java).setup().get()
        val list = recyclerOf(activity, R.id.recycleViewBg)
        assertEquals(8, list.adapter!!.itemCount)

        // Index 6, the seventh item, is locked: it starts the purchase screen.
        click(list, 6)
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The picker stays open, so the user can still pick another item.
        assertFalse(activity.isFinishing)

        // Item 1 returns its file name under BACKGROUND_PATH.
        click(list, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("bg_02.png", shadowOf(activity).resultIntent.getStringExtra("BACKGROUND_PATH"))
    }

    @Test
    fun texturePickerReturnsThePath() {
        val activity = Robolectric.buildActivity(TexturePickerActivity::class.java).setup().get()
        // The texture list is reached as the first child of the content view rather than by an id.
        click(activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView, 0)
        assertEquals("texture_01.png", shadowOf(activity).resultIntent.getStringExtra("TEXTURE_PATH"))
    }

    @Test
    fun colorPickerShowsTheGivenColourAndReturnsThePickedOne() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ColorPickerActivity::class.java)
            .putExtra("KEY_COLOR", "#1E2A78")
        val activity = Robolectric.buildActivity(ColorPickerActivity::class.java, intent).setup().get()
        assertEquals("#1E2A78", activity.findViewById<TextView>(R.id.tvCurrentColor).text.toString())

        // findViewHolderForAdapterPosition returns null if position 3 is not laid out, and the !!
        // throws.
        val cell = recyclerOf(activity, R.id.recycleView).findViewHolderForAdapterPosition(3)!!.itemView
        cell.findViewById<View>(R.id.img).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Cell 3 is expected to return #F44336, the same colour the background test feeds back.
        assertEquals("#F44336", shadowOf(activity).resultIntent.getStringExtra("KEY_COLOR"))
    }

    @Test
    fun gradientPickerReturnsTheEditedGradient() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GradientPickerActivity::class.java)
            .putExtra("key_start_color", Color.RED)
            .putExtra("key_end_color", Color.BLUE)
            .putExtra("key_gradient_style", 0)
            .putExtra("key_gradient_direction", "TOP_BOTTOM")
            .putExtra("key_gradient_radius_percent", 0.8f)
        val activity = Robolectric.buildActivity(GradientPickerActivity::class.java, intent).setup().get()
        // Swap exchanges the two colours; the direction button then sets left to right before
        // Apply returns the result.
        activity.findViewById<View>(R.id.imgSwap).performClick()
        activity.findViewById<View>(R.id.imgDirRight).performClick()
        activity.findViewById<View>(R.id.btnApply).performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Color.BLUE, result.getIntExtra("key_start_color", 0))
        assertEquals(Color.RED, result.getIntExtra("key_end_color", 0))
        // The default of -1 tells a missing style apart from style 0.
        assertEquals(0, result.getIntExtra("key_gradient_style", -1))
        assertEquals("LEFT_RIGHT", result.getStringExtra("key_gradient_direction"))
    }

    @Test
    fun cropReturnsAnImageOfTheChosenRatio() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The source is 300 by 150 pixels, a 2:1 image, so a 1:1 crop must change its shape.
        val source = File(app.cacheDir, "source.png")
        source.outputStream().use {
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val controller = Robolectric.buildActivity(ImageCropActivity::class.java).setup()
        val activity = controller.get()
        // Setting up the crop screen starts an image pick for a result straight away.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers that request with the file's uri, as a gallery app would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        ShadowLooper.idleMainLooper()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // 1:1 is the second ratio
        click((0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<RecyclerView>().single(), 1)
        ShadowLooper.idleMainLooper()
        // Runs the toolbar's first menu item as if it had been tapped.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result data is a file uri; its path is opened and decoded.
        val cropped = File(shadowOf(activity).resultIntent.data!!.path!!).inputStream().use(BitmapFactory::decodeStream)
        // A 1:1 crop must come out square, whatever the source size.
        assertEquals(cropped.width, cropped.height)
    }
}

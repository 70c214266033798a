/*
 * Robolectric tests of SettingActivity. Each test builds a fresh screen with open(), taps one row,
 * and checks shown texts, the applied app locale, the rate sheet's height, or the intent last
 * started. Share and feedback arrive as chooser intents, with the real intent inside EXTRA_INTENT.
 * The rate tests go through openRateSheet and rate, which idle the main looper between taps.
 */
package com.lanbenix.sportgaminglogomaker.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.ratemodule.RateBottomSheet
import com.lanbenix.sportgaminglogomaker.tools.ToolTest
import com.lanbenix.sportgaminglogomaker.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings screen and its rows, as the main toolbar's settings icon opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ToolTest() {

    /**
     * setup runs create, start and resume, so the rows are bound when the screen is returned.
     */
    private fun open(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Reads the application-wide queue of started intents; each call removes the intent it
     * returns.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun settingsOpensWithLanguageAndVersion() {
        val activity = open()
        assertEquals("English", activity.findViewById<TextView>(R.id.tv_name_language).text.toString())
        assertEquals("Version 1.8.4", activity.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun choosingALanguageAppliesIt() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.ly_language).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Item 1 of the language list is the choice expected to yield the tag "es".
        click(dialog.findViewById<RecyclerView>(R.id.rc_language), 1)
        dialog.findViewById<TextView>(R.id.btnOk).performClick()
        // toLanguageTags joins the locales with commas, so a single locale reads "es".
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Español", activity.findViewById<TextView>(R.id.tv_name_language).text.toString())
        // the app's own texts follow: once the system applies the stored locale, a settings screen is in Spanish
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Idioma", open().findViewById<TextView>(R.id.label_language).text.toString())
    }

    /**
     * Idling commits the sheet's fragment transaction; the cast throws if no fragment is tagged
     * "rate".
     */
    private fun openRateSheet(): RateBottomSheet {
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_rate_and_review).performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag("rate") as RateBottomSheet
    }

    /**
     * The choice is tapped first, and the looper runs what it posted before the action button is
     * tapped.
     */
    private fun rate(choice: Int, action: Int) {
        val sheet = openRateSheet()
        sheet.requireDialog().findViewById<TextView>(choice).performClick()
        ShadowLooper.idleMainLooper()
        sheet.requireDialog().findViewById<TextView>(action).performClick()
    }

    @Test
    fun theRateSheetIsSixTenthsOfTheScreenHigh() {
        val sheet = openRateSheet()
        val content = sheet.requireDialog().findViewById<View>(R.id.rate_container)
        // toInt truncates; for example, a screen height of 1,000 pixels expects 600.
        assertEquals((sheet.resources.displayMetrics.heightPixels * 0.6).toInt(), content.layoutParams.height)
    }

    @Test
    fun rateExcellentOpensTheStoreListing() {
        rate(R.id.btn_excellent, R.id.btnGive)
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The data must be the store details URI carrying the app's package id.
        assertEquals("market://details?id=com.lanbenix.esport.gaming.logo.maker", intent.dataString)
    }

    @Test
    fun rateBadSendsTheFeedbackMail() {
        rate(R.id.btn_bad, R.id.btnAsk)
        val mail = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // substringBefore drops the query part, so only the scheme and address are compared.
        assertEquals("mailto:support@feedback.example", mail.dataString!!.substringBefore('?'))
    }

    @Test
    fun shareSendsTheAppLink() {
        open().findViewById<TextView>(R.id.tv_share_app).performClick()
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the package id is checked, not the rest of the shared text.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.lanbenix.esport.gaming.logo.maker"))
    }
}

/*
 * Builds the settings screen and links each row to its action. The language row shows the name of
 * the current locale and is refreshed after the user picks a new one. The activity acts as the
 * rate sheet's RateListener and finds the shown sheet again by RATE_TAG.
 */
package com.lanbenix.sportgaminglogomaker.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.build.AppBuildConfig
import app.databinding2.SettingBinding
import app.dialog.LanguagePickerDialog
import com.lanbenix.billing.ext.openPrivacyPolicy
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.ratemodule.RateBottomSheet
import com.lanbenix.ratemodule.RateFragment2
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import com.lanbenix.sportgaminglogomaker.utils.LocaleUtils
import repository.LanguageRepository

/** Settings, opened from the main toolbar: language, share, feedback, rate, privacy, pro and the version. */
class SettingActivity : AppCompatActivity(), RateFragment2.RateListener {
    private lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        showLanguageName()
        binding.lyLanguage.setOnClickListener { pickLanguage() }
        binding.tvShareApp.setOnClickListener { AppUtils.shareApp(this) }
        binding.tvFeedback.setOnClickListener { AppUtils.sendFeedbackEmail(this) }
        binding.tvRateAndReview.setOnClickListener {
            // The tag is what lets onRated find this sheet later.
            RateBottomSheet.newInstance(packageName).show(supportFragmentManager, RATE_TAG)
        }
        binding.tvPrivacy.setOnClickListener { openPrivacyPolicy() }
        binding.tvGetPro.setOnClickListener { startActivity(Intent(this, PurchaseProActivity::class.java)) }
        binding.tvVersion.text = getString(R.string.setting_version, AppBuildConfig.versionName)
    }

    /**
     * The Up arrow only finishes this activity and does not build a parent stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** The store or the feedback mail was opened: the rate sheet has done its job. */
    override fun onRated() {
        (supportFragmentManager.findFragmentByTag(RATE_TAG) as? RateBottomSheet)?.dismiss()
    }

    /**
     * An exact locale match wins, then a match on the language code alone. For example, a current
     * en_GB matches a listed en_US. If neither matches, the locale's name is shown in its own
     * language.
     */
    private fun showLanguageName() {
        val current = LocaleUtils.getCurrentLocale()
        val languages = LanguageRepository.getDefaultLanguages(application)
        val language = languages.firstOrNull { it.locale == current }
            ?: languages.firstOrNull { it.locale.language == current.language }
        binding.tvNameLanguage.text = language?.name ?: current.getDisplayName(current)
    }

    /**
     * A null choice changes nothing. After a change, the callback refreshes the shown language
     * name.
     */
    private fun pickLanguage() {
        LanguagePickerDialog.create(this)
            .setLanguages(LanguageRepository.getDefaultLanguages(application))
            .setOnOkListener { language ->
                language?.let { LocaleUtils.changeLocale(this, it.locale) { showLanguageName() } }
            }
            .show()
    }

    companion object {
        private const val RATE_TAG = "rate"
    }
}

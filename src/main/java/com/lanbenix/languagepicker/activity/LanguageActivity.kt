/*
 * Shows a selectable list of languages fed by a view model and, on confirmation, requests the
 * chosen language's split install and switches the app locale before closing. The view model's
 * LiveData drives the list contents, the loading state, the title and whether OK is enabled, while
 * the adapter reports taps back into selectedPosition. viewModel must be assigned before
 * setupViews and observeViewModel run, because both read it.
 */
package com.lanbenix.languagepicker.activity

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.lanbenix.languagepicker.ext.EdgeToEdgeStyle
import language.picker.LanguageAdapter
import language.picker.LanguageViewModel
import app.databinding2.ActivityLanguageBinding
import com.lanbenix.languagepicker.ext.applySystemBarInsets
import com.lanbenix.languagepicker.ext.enableEdgeToEdge

class LanguageActivity : AppCompatActivity() {
    val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    lateinit var adapter: LanguageAdapter
    lateinit var viewModel: LanguageViewModel

    fun observeViewModel() = with(viewModel) {
        getLanguages().observe(this@LanguageActivity) {
            adapter.setLanguages(it)
        }
        isLoading.observe(this@LanguageActivity) {
            // While loading, the list and OK button are hidden and the initialize layout is shown,
            // and the reverse once loading is false.
            binding.rvLanguage.visibility = if (it) View.GONE else View.VISIBLE
            binding.btnOK.visibility = if (it) View.GONE else View.VISIBLE
            binding.layoutInitialize.visibility = if (it) View.VISIBLE else View.GONE
        }
        titleText.observe(this@LanguageActivity) {
            binding.tvTitle.text = it
        }
        selectedPosition.observe(this@LanguageActivity) {
            // A value of -1 means nothing is selected, so OK stays disabled until a position of 0
            // or more is set.
            binding.btnOK.isEnabled = it > -1
        }
    }

    fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(EdgeToEdgeStyle.Default)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        setupToolbar()
        setupViews()
        setupWindowInsets()
        observeViewModel()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun setupViews() {
        // Starts the adapter at the view model's stored selection, which survives configuration
        // changes, or at -1 when none exists.
        adapter = LanguageAdapter(viewModel.selectedPosition.value ?: -1) { position ->
            viewModel.selectedPosition.value = position
        }
        binding.rvLanguage.adapter = adapter

        binding.btnOK.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignore repeated taps within 500 ms
                val now = SystemClock.elapsedRealtime()
                // For example, taps at 1000 ms and then 1300 ms: the second is dropped because 300
                // is not above 500.
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    installSelectedLanguage()
                    // This runs even when no language was selected, closing the screen without
                    // RESULT_OK.
                    finish()
                }
            }
        })
    }

    fun installSelectedLanguage() {
        adapter.getSelectedLanguage()?.let { language ->
            // Download the language split and switch the app locale
            val splitInstallRequest =
                SplitInstallRequest
                    .newBuilder()
                    .addLanguage(language.locale)
                    .build()

            val splitInstallManager = SplitInstallManagerFactory.create(this)
            // The install is started but not awaited, so the locale change below does not wait for
            // the download.
            splitInstallManager.startInstall(splitInstallRequest)

            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(language.locale))
            // The result is set only inside this branch, so it is reported only when a language
            // was selected.
            setResult(Activity.RESULT_OK)
        }
    }

    fun setupWindowInsets() {
        binding.root.applySystemBarInsets()
    }

}

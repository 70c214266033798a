/*
 * Main screen that keeps three pages in a ViewPager2 in step with the bottom navigation, in both
 * directions. The toolbar has icons for settings and for the pro purchase screen, and the FAB
 * opens a new design. MainViewModel is shared through the activity scope. Billing changes are
 * written into it and into AdsConstant.isPremium. When getShowBadge emits true and the pro flag is
 * not true, a rationale dialog asks for storage read permission, and the answer is stored back in
 * the view model.
 */
package com.lanbenix.sportgaminglogomaker.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.LayoutIconGetProBinding
import app.databinding2.LayoutIconSettingsBinding
import app.databinding2.MainActivityBinding
import app.tabs.DesignTabsFragment
import app.template.ui.TemplateListFragment
import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.billing.billing.BillingClientLifecycle
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity
import com.lanbenix.sportgaminglogomaker.ui.setting.SettingActivity
import com.lanbenix.sportgaminglogomaker.widget.PermissionRationaleDialog
import mivinix.AutoDesignFragment

/**
 * The main screen: templates, auto design and my designs in a pager that the bottom navigation drives.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: MainActivityBinding

    /**
     * Resolved on first use against this activity, so fragments that ask ViewModelProvider with
     * this activity get the same instance.
     */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    /**
     * Indexed by page position in onPageSelected. It must follow the order of the pages list in
     * setupPager and of the bottom menu.
     */
    private val pageTitles = intArrayOf(R.string.title_templates, R.string.title_auto_design, R.string.my_design)

    private val requestReadPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            mainViewModel.setHasStoragePermission(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupPager()
        binding.fabNew.setOnClickListener { startActivity(Intent(this, LogoDesignActivity::class.java)) }
        mainViewModel.getShowBadge().observe(this) { ask ->
            if (ask && mainViewModel.getProFlag().value != true) askReadPermission()
        }
        // Purchases restored or made follow to the tabs' locks and the ads.
        BillingClientLifecycle.getInstance(application).activePurchases.observe(this) {
            // Recomputed on every change of active purchases. The one result goes to both
            // view-model flags and to the ads flag.
            val pro = BaseBilling2Activity.F1()
            mainViewModel.setPurchased(pro)
            mainViewModel.setIsPro(pro)
            AdsConstant.isPremium = pro
        }
    }

    private fun setupToolbar() {
        val end = Toolbar.LayoutParams(Gravity.END or Gravity.CENTER_VERTICAL)
        LayoutIconSettingsBinding.inflate(layoutInflater).also {
            binding.toolbar.addView(it.root, end)
            it.root.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        }
        LayoutIconGetProBinding.inflate(layoutInflater).also {
            // The copy constructor gives the second icon its own params object with the same end
            // gravity.
            binding.toolbar.addView(it.root, Toolbar.LayoutParams(end))
            it.root.setOnClickListener { startActivity(Intent(this, PurchaseProActivity::class.java)) }
        }
    }

    private fun setupPager() {
        val pages = listOf(TemplateListFragment.newInstance(), AutoDesignFragment.newInstance(), DesignTabsFragment.newInstance())
        binding.pagerMain.adapter = MainPagerAdapter(pages, this)
        binding.pagerMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping also moves the checked bottom item and the title, so the two stay in
                // step.
                binding.bottomNav.menu.getItem(position).isChecked = true
                binding.title.setText(pageTitles[position])
            }
        })
        binding.bottomNav.inflateMenu(R.menu.menu_main_bottom)
        binding.bottomNav.setOnItemSelectedListener { item ->
            binding.pagerMain.currentItem = (0 until binding.bottomNav.menu.size()).first { binding.bottomNav.menu.getItem(it) == item }
            true
        }
    }

    private fun askReadPermission() {
        PermissionRationaleDialog.create(this)
            .setMessage(getString(R.string.permission_read_message))
            .setOnOkClickListener {
                // The system request starts only after the user confirms the rationale dialog.
                requestReadPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            .show()
    }
}

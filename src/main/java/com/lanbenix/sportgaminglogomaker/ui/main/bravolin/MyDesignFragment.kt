/*
 * Shows a two-tab pager whose tabs use custom text views styled as selected or unselected.
 * initTabLayout connects the adapter to the ViewPager, and TabLayoutMediator builds each tab
 * through setupTabView, which gives tab 0 the selected look. setupTabListener then restyles tabs
 * through applyTabStyle whenever the selection changes. The first time tab 1 is selected, the
 * fragment asks the activity-scoped MainViewModel to request read permission. initTabLayout must
 * run before setupTabListener, because applyTabStyle relies on the custom views that setupTabView
 * installs.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.bravolin

import adapter.MyDesignViewPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.base.BaseFragment
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.utils.disableOverScroll
import com.lanbenix.sportgaminglogomaker.utils.getRecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentMyDesignBinding
import databinding.ItemTabMyDesignBinding

class MyDesignFragment : BaseFragment() {
    /**
     * Inflated once per fragment instance and returned from onCreateView, so a recreated view
     * reuses this same hierarchy.
     */
    private val binding by lazy { FragmentMyDesignBinding.inflate(layoutInflater) }

    /**
     * Each access repeats the provider lookup, but scoping to baseActivity yields the instance
     * shared with the activity.
     */
    private val viewModel: MainViewModel
        get() = ViewModelProvider(baseActivity)[MainViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        setupTabListener()
    }

    override fun onSetup() {
    }

    private lateinit var viewPagerAdapter: MyDesignViewPagerAdapter

    private fun initTabLayout() {
        val tabMyDesign =
            arrayOf(
                getString(R.string.my_design),
                getString(R.string.my_logo),
            )
        activity?.let {
            viewPagerAdapter = MyDesignViewPagerAdapter(it)
        }
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.getRecyclerView().disableOverScroll()
        binding.viewPager.currentItem = 0
        // The mediator calls back once per adapter position and indexes tabMyDesign, so the
        // adapter must report at most two pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            setupTabView(binding, tabMyDesign, tab, position)
        }.attach()
    }

    private fun setupTabView(
        binding: FragmentMyDesignBinding,
        tabMyDesign: Array<String>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val customTabBinding = ItemTabMyDesignBinding.inflate(LayoutInflater.from(binding.root.context))
        val titleT = tabMyDesign[position]
        val fontBoldT = ResourcesCompat.getFont(binding.root.context, R.font.inter_semi_bold)
        val fontMediumT = ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)

        customTabBinding.tvNameMyDesign.apply {
            text = titleT
            // Only position 0 starts with the selected style, matching currentItem = 0 above;
            // later changes come from the listener.
            if (position == 0) {
                setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.color_tab_text_selected),
                )
                setBackgroundResource(R.drawable.bg_tab_my_design_select)
                typeface = fontBoldT
            } else {
                setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.color_tab_text_un_select),
                )
                setBackgroundResource(R.drawable.bg_tab_my_design_unselected)
                typeface = fontMediumT
            }
        }
        // applyTabStyle casts this root to FrameLayout, so the tab item layout's root must be one.
        tab.customView = customTabBinding.root
    }

    /**
     * Kept only in memory, so the request fires at most once per fragment instance and again after
     * recreation.
     */
    private var isPermissionReadAsked: Boolean = false

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting tab 1, then tab 0, then tab 1 again calls
                    // setRequestReadPermission(true) only on the first selection.
                    if (tab.position == 1 && !isPermissionReadAsked) {
                        viewModel.setRequestReadPermission(true)
                        isPermissionReadAsked = true
                    }
                    applyTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    applyTabStyle(tab, false)
                }

                // A reselected tab already has the selected style, so nothing changes.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            },
        )
    }

    private fun applyTabStyle(
        tab: TabLayout.Tab,
        isSelected: Boolean,
    ) {
        // Throws ClassCastException if the tab has no custom view or it is not a FrameLayout.
        val tabView = tab.customView as FrameLayout
        val tabTextView = tabView.findViewById<TextView>(R.id.tv_name_my_design)
        // Fonts and colors match setupTabView, so a restyled tab looks the same as a freshly built
        // one.
        val fontBold = ResourcesCompat.getFont(baseActivity, R.font.inter_semi_bold)
        val fontMedium = ResourcesCompat.getFont(baseActivity, R.font.inter_medium)

        if (isSelected) {
            tabTextView.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.color_tab_text_selected),
            )
            tabTextView.setBackgroundResource(R.drawable.bg_tab_my_design_select)
            tabTextView.typeface = fontBold
        } else {
            tabTextView.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.color_tab_text_un_select),
            )
            tabTextView.setBackgroundResource(R.drawable.bg_tab_my_design_unselected)
            tabTextView.typeface = fontMedium
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance() = MyDesignFragment()
    }
}

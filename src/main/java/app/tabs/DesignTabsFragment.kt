/*
 * Shows a two-page ViewPager2 joined to a TabLayout whose tabs use a custom text view that changes
 * color, background and font with selection. configureTab sets each tab's first look when
 * TabLayoutMediator creates it, and styleTab restyles tabs as the selection listener reports
 * changes. The first selection of the second tab sets the activity-scoped MainViewModel's badge
 * flag once per fragment instance.
 */
package app.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding2.CustomTabMyDesignBinding
import app.databinding2.FragmentMyDesignBinding
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.utils.getRecyclerView
import com.lanbenix.sportgaminglogomaker.utils.installCrossAxisListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.adapter.MainPagerAdapter

class DesignTabsFragment : ui.base.BaseFragment() {
    lateinit var viewPagerAdapter: MainPagerAdapter
    /**
     * Inflated on first access and kept by this fragment instance, so onCreateView returns the
     * same root each time and the adapter check in onViewCreated sees setup done earlier.
     */
    val binding by lazy { FragmentMyDesignBinding.inflate(layoutInflater) }

    // Set once the logo tab has been selected for the first time
    private var logoTabLoaded = false


    private fun obtainViewModel(): MainViewModel {
        // Scoped to baseActivity, so every call returns the same MainViewModel instance that other
        // owners scoped to that activity share.
        return ViewModelProvider(baseActivity).get(MainViewModel::class.java)
    }

    companion object {
        fun newInstance(): DesignTabsFragment {
            return DesignTabsFragment()
        }
    }

    /**
     * Called by TabLayoutMediator for each position; position 0 gets the selected look, matching
     * the initial page 0 set in setupViewPager, and every other position the unselected look with
     * the medium font.
     */
    private fun configureTab(
        binding: FragmentMyDesignBinding,
        titles: Array<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val customViewBinding = CustomTabMyDesignBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )

        val title = titles[position]
        var typeface =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_semi_bold)

        val typefaceLogo =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)

        with(customViewBinding) {
            tvNameMyDesign.text = title
            if (position == 0) {
                tvNameMyDesign.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_tab_text_selected
                    )
                )
                tvNameMyDesign.setBackgroundResource(R.drawable.bg_tab_my_design_select)
            } else {
                tvNameMyDesign.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_tab_text_un_select
                    )
                )
                tvNameMyDesign.setBackgroundResource(R.drawable.bg_tab_my_design_unselected)
                typeface = typefaceLogo
            }

            tvNameMyDesign.typeface = typeface
        }
        // styleTab later casts this root to FrameLayout and looks up tv_name_my_design inside it,
        // so the custom tab layout must keep both.
        tab.customView = customViewBinding.root
    }


    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 1 holds the my_logo title; the flag makes the badge call happen only on
                // the first selection, not on every return to that tab.
                if (tab.position == 1 && !logoTabLoaded) {
                    obtainViewModel().setShowBadge(true)
                    logoTabLoaded = true
                }
                styleTab(tab, selected = true)
            }

            override

            fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, selected = false)
            }

            // Reselecting leaves the style as it is, since the tab already has the selected look.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Khởi tạo view pager
     */
    fun setupViewPager() {
        val titles = arrayOf(
            getString(R.string.my_design), getString(R.string.my_logo)
        )

        //Khởi tạo viewpager
        activity?.let { viewPagerAdapter = MainPagerAdapter(it) }
        with(binding) {
            viewPager.adapter = viewPagerAdapter
            //Xử lý vấn đề đụng độ giữa ViewPager và RecyclerView
            viewPager.getRecyclerView().installCrossAxisListener()
            viewPager.setCurrentItem(0)
            //Ghép viewpager2 và tablayout
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position ->
                configureTab(binding, titles, tab, position)
            }.attach()
        }
    }

    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        // Reads the custom view that configureTab set; a tab without one fails this cast.
        val customView = tab.customView as FrameLayout
        val tvName = customView.findViewById<TextView>(R.id.tv_name_my_design)
        val typefaceSelected = ResourcesCompat.getFont(baseActivity, R.font.inter_semi_bold)
        val typefaceUnselected = ResourcesCompat.getFont(baseActivity, R.font.inter_medium)
        if (selected) {
            tvName.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.color_tab_text_selected)
            )
            tvName.setBackgroundResource(R.drawable.bg_tab_my_design_select)
            tvName.typeface = typefaceSelected
        } else {
            tvName.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.color_tab_text_un_select)
            )
            tvName.setBackgroundResource(R.drawable.bg_tab_my_design_unselected)
            tvName.typeface = typefaceUnselected
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips setup when the reused binding already has an adapter from an earlier view
        // creation, which also keeps a second tab listener from being added.
        if (binding.viewPager.adapter == null) {
            setupViewPager()
            addTabListener()
        }
    }

    override fun initObservers() {
    }
}

package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.adsmodule.InterstitialAdManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.base.BaseFragment
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.extention.applySchedulers
import com.lanbenix.sportgaminglogomaker.extention.getSharedInstance
import com.lanbenix.sportgaminglogomaker.extention.visibleIf
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.transAutoDesignTemplate
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.ui.main.template.TemplateFirebaseUtil
import com.lanbenix.sportgaminglogomaker.utils.DownloadStatus
import com.lanbenix.sportgaminglogomaker.utils.disableOverScroll
import com.lanbenix.sportgaminglogomaker.utils.findRecyclerView
import com.lanbenix.sportgaminglogomaker.widget.LogoNameDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentAutoDesignBinding
import databinding.ItemTabStyleBinding
import subscription.SubscriptionManager

class AutoDesignFragment : BaseFragment() {

    companion object {
        const val KEY_AUTO_DESIGN = "key_auto_design"
        fun newInstance() = AutoDesignFragment()
    }

    /**
     * Lazily inflated once per fragment instance, so the same binding and root view are returned
     * if onCreateView runs again.
     */
    private val binding by lazy { FragmentAutoDesignBinding.inflate(layoutInflater) }

    private lateinit var pagerAdapter: AutoDesignPagerAdapter
    /**
     * The pager adapter receives this exact list object, so later updates must use clear/addAll on
     * it rather than assigning a new list.
     */
    private var listStyleDesign = mutableListOf<StyleAutoDesign>()

    private var logoNameDialog: LogoNameDialog? = null

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Set after the first auto-logo emission; until then the change-name button only shows a
     * toast.
     */
    private var isDownloaded = false

    /**
     * Each access asks ViewModelProvider with the activity as owner, which returns the same
     * activity-scoped instance every time rather than creating a new one.
     */
    private val mainViewModel: MainViewModel
        get() = ViewModelProvider(getBaseActivity())[MainViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
    }

    /**
     * Depends on initViews having run, since pagerAdapter is lateinit and is read here without a
     * check.
     */
    override fun onDestroy() {
        logoNameDialog?.takeIf { it.isShowing }?.dismiss()
        pagerAdapter.clearDisposables()
        super.onDestroy()
    }

    private fun initViews() {
        // An empty stored name is replaced with the default string and saved, so later reads and
        // preview comparisons see a non-empty name.
        if (getSharedInstance().getLogoName().isEmpty()) {
            val name = getString(R.string.lb_logo_name_default)
            getSharedInstance().setLogoName(name)
            binding.tvLogoName.text = name
        } else {
            binding.tvLogoName.text = getSharedInstance().getLogoName()
        }

        listStyleDesign = mutableListOf()
        // The adapter reports clicks and style changes back through these two lambdas, which
        // forward to openDesignEditor and updateStyle.
        pagerAdapter = AutoDesignPagerAdapter(
            listStyleDesign,
            { autoDesign, isBuy ->
                openDesignEditor(autoDesign, isBuy)
            },
            { index, styleAutoDesign ->
                updateStyle(index, styleAutoDesign)
            },
        )

        binding.pageStyle.apply {
            adapter = pagerAdapter
            findRecyclerView(this).disableOverScroll()
        }

        binding.btnChangeName.setOnClickListener {
            if (isDownloaded)
                showChangeLogoNameDialog()
            else Toast.makeText(
                getBaseActivity(), "Please wait a moment to download logo",
                Toast.LENGTH_SHORT
            ).show()
        }

        observeDownloadProgress()
    }

    /**
     * Opens the design editor for the selected auto design.
     *
     * @param autoDesign The selected auto design to edit
     * @param isBuy Passed to the editor as "KEY_BUY_TEMPLATE"
     */
    fun openDesignEditor(autoDesign: AutoDesign, isBuy: Boolean = false) {
        // Returns without doing anything once the fragment is detached.
        context ?: return

        val templateLogo = autoDesign.transAutoDesignTemplate()
        val intent = Intent(activity, LogoDesignActivity::class.java)
        intent.putExtra(KEY_AUTO_DESIGN, templateLogo.toSimpleLogo())
        intent.putExtra("KEY_BUY_TEMPLATE", isBuy)

        // The editor is started only from the interstitial callback, so nothing opens until that
        // callback runs.
        InterstitialAdManager.getInstance().showInterstitial(activity) {
            startActivity(intent)
        }
    }

    private fun setupTabs() {
        val selectedColor = ContextCompat.getColor(binding.root.context, R.color.color_main)
        val unselectedColor = ContextCompat.getColor(binding.root.context, R.color.color_grey_2)
        val boldFont =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_semi_bold)
        val mediumFont =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)

        // Detaching the old mediator and removing the old listener first keeps repeated calls from
        // stacking duplicate tab listeners.
        tabLayoutMediator?.detach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        // With autoRefresh set to false, tabs are not rebuilt automatically when the adapter
        // changes; they change only when setupTabs runs again from showContent.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.pageStyle, false
        ) { tab, pos ->
            val tabBinding = ItemTabStyleBinding.inflate(LayoutInflater.from(binding.root.context))
            val item = listStyleDesign[pos]
            tabBinding.tvTabName.text =
                TemplateFirebaseUtil.getDisplayName(item.tabName, getBaseActivity())

            // Position 0 is styled as selected here because the selection listener is added only
            // after attach and would not see the initial selection.
            if (pos == 0) {
                tabBinding.tvTabName.setTextColor(selectedColor)
                tabBinding.tvTabName.setBackgroundResource(R.drawable.bg_tab_style)
                tabBinding.tvTabName.typeface = boldFont
            } else {
                tabBinding.tvTabName.setTextColor(unselectedColor)
                tabBinding.tvTabName.setBackgroundResource(R.drawable.bg_tab_un_selected)
                tabBinding.tvTabName.typeface = mediumFont
            }

            tab.customView = tabBinding.root
        }.also { it.attach() }

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView ?: return
                // The custom view is re-bound to reach its text view; only views created by the
                // mediator above have this layout.
                ItemTabStyleBinding.bind(tabView).tvTabName.apply {
                    setTextColor(selectedColor)
                    setBackgroundResource(R.drawable.bg_tab_style)
                    typeface = boldFont
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView ?: return
                ItemTabStyleBinding.bind(tabView).tvTabName.apply {
                    setTextColor(unselectedColor)
                    setBackgroundResource(R.drawable.bg_tab_un_selected)
                    typeface = mediumFont
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }.also { binding.tabLayout.addOnTabSelectedListener(it) }

        // Resets the pager to the first style, matching the tab that was pre-styled as selected.
        binding.pageStyle.currentItem = 0
    }

    /**
     * Designs whose title equals the current logo name keep their preview; every other design in
     * that style loses its preview.
     */
    fun clearPreviews(pos: Int) {
        listStyleDesign[pos].listDesign?.forEach { autoDesign ->
            if (autoDesign.title != getSharedInstance().getLogoName()) {
                autoDesign.preview = null
            }
        }
    }

    /**
     * Each emission is a pair of a style index and the full style list. An index other than -1,
     * when no reload is pending, refreshes only that page. For example, index 2 clears previews in
     * style 2 and rebinds page 2. Index -1, or a pending reload, clears the flag, rebuilds the
     * tabs and refreshes every page.
     */
    fun loadAllAutoLogos() {
        mainViewModel.getAllAutoLogo().observe(viewLifecycleOwner, {
            listStyleDesign.clear()
            listStyleDesign.addAll(it.second)

            if (it.first != -1 && !mainViewModel.isReloadAutoLogo()) {
                clearPreviews(it.first)
                pagerAdapter.notifyItemChanged(it.first)
            } else {
                if (mainViewModel.isReloadAutoLogo()) {
                    mainViewModel.setReloadAutoLogo(false)
                }

                showContent()

                notifyAdapterChanged()
            }
            // Any emission, partial or full, enables renaming.
            isDownloaded = true
        })
    }

    /**
     * Child 0 of the ViewPager2 is its internal RecyclerView; the result is null when the page at
     * pos is not currently bound.
     */
    fun getViewHolder(pos: Int): AutoDesignPagerAdapter.ViewHolder? {
        return (binding.pageStyle[0] as RecyclerView).findViewHolderForAdapterPosition(pos) as? AutoDesignPagerAdapter.ViewHolder
    }

    /**
     * Observes download progress from ViewModel and updates UI accordingly.
     */
    private fun observeDownloadProgress() {
        mainViewModel.getProgressDownloadAutoLogo().observe(viewLifecycleOwner) { progressInfo ->
            val position = progressInfo.index
            // Indices outside the current list are ignored; with three styles loaded, index 3 or
            // -1 changes nothing.
            if (position in 0 until listStyleDesign.size) {
                // Update progress in data model
                listStyleDesign[position].progressDownload = progressInfo.progress
                listStyleDesign[position].downloadState = DownloadState.DOWNLOADING

                // Update UI if ViewHolder is available
                val viewHolder = getViewHolder(position)
                // A bound page is updated directly so that a whole-page rebind is avoided on every
                // progress tick.
                if (viewHolder != null) {
                    viewHolder.setProgress(progressInfo.progress)
                    viewHolder.showDownloading()
                } else {
                    // Fallback: Notify adapter to update the item
                    pagerAdapter.notifyItemChanged(position)
                }
            }
        }

        // Observe network availability changes
        mainViewModel.getNetworkAvailable().observe(viewLifecycleOwner) { isAvailable ->
            // Update the network availability in the adapter
            pagerAdapter.setNetworkAvailable(isAvailable)

            // Refresh the styles that have no designs yet
            for (i in 0 until listStyleDesign.size) {
                // Only styles still without designs are rebound, since those pages are the ones
                // whose display can depend on network availability.
                if (listStyleDesign[i].listDesign.isNullOrEmpty()) {
                    pagerAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Passes a style change from the pager to the view model.
     *
     * @param pos Position of the style item
     * @param styleAutoDesign Updated style auto design
     */
    fun updateStyle(pos: Int, styleAutoDesign: StyleAutoDesign) {
        mainViewModel.updateStyle(pos, styleAutoDesign)
    }

    private fun notifyAdapterChanged() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a dialog to change the logo name.
     */
    private fun showChangeLogoNameDialog() {
        logoNameDialog = LogoNameDialog.newInstance(
            binding.root.context,
            binding.tvLogoName.text.toString()
        )
        logoNameDialog?.setOnNameChangedListener { name ->
            if (getSharedInstance().getLogoName() != name) {
                getSharedInstance().setLogoName(name)
                binding.tvLogoName.text = name

                listStyleDesign.forEach { styleAutoDesign ->
                    styleAutoDesign.listDesign?.forEach { autoDesign ->
                        autoDesign.preview = null
                    }
                }

                notifyAdapterChanged()
            }
        }
        logoNameDialog?.show()
    }

    private fun observeData() {
        val activity = activity
        // Without an attached activity, the subscription and download-status observers are
        // skipped, but auto logos still load below.
        if (activity != null) {
            addDisposable(
                SubscriptionManager.observeSubscription()
                    .applySchedulers()
                    .subscribe { isSubscribe ->
                        if (isSubscribe) pagerAdapter.notifyDataSetChanged()
                    }
            )

            // The view lifecycle is the owner here, so this observer stays registered only as
            // long as the fragment's view does.
            mainViewModel.getDownloadStatus().observe(viewLifecycleOwner) { status ->
                when (status) {
                    // Only the running state shows the loading layout; every other status hides
                    // it.
                    DownloadStatus.DownloadRunning -> showLoading(true)
                    else -> showLoading(false)
                }
            }
        }
        loadAllAutoLogos()
    }

    override fun onLoadComplete() {}

    /**
     * Shows or hides the loading indicator based on the download status.
     *
     * @param isShow Whether to show the loading indicator
     */
    fun showLoading(isShow: Boolean) {
        binding.lyLoad.visibleIf(isShow)
    }

    private fun showContent() {
        // Tabs are built before the data-set notification, and the empty view is hidden once
        // content exists.
        setupTabs()
        notifyAdapterChanged()
        binding.viewEmpty.visibility = View.GONE
    }
}

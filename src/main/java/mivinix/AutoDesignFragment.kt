/*
 * Shows the auto-design styles as a swipeable pager with matching tabs, lets the user rename the
 * logo and opens the chosen design in the logo editor. onViewCreated builds the adapter over
 * styleList, then subscribes to activity-scoped MainViewModel data: style lists, download
 * progress, purchase state and download status. Each new style list is copied into styleList in
 * place, and the fragment then either redraws one page or rebuilds the tabs and the whole pager.
 * designsLoaded blocks the rename dialog until the first list arrives, and a rename clears cached
 * previews before a full redraw.
 */
package mivinix

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.ProgressDownloadAutoLogo
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.transAutoDesignTemplate
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.utils.DownloadStatus
import com.lanbenix.sportgaminglogomaker.utils.getRecyclerView
import com.lanbenix.sportgaminglogomaker.utils.installCrossAxisListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.CustomTabStyleBinding
import app.databinding2.FragmentAutoDesignBinding
import app.dialog.LogoNameDialog
import app.context.ObservableFactory
import config.AppConfig as SharedSettings
import app.context.setVisible
import app.template.ui.LogoTextUtils
import rx.AppSchedulers

class AutoDesignFragment : BaseFragment() {

    /**
     * Assigned in setupViewPager, which must run before observeData, because every observer and
     * onDestroy use it.
     */
    private lateinit var pagerAdapter: AutoDesignPagerAdapter
    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing.
     */
    private var nameDialog: LogoNameDialog? = null
    /**
     * Stays false until the first onDesignsLoaded call. Until then, logo clicks only show a toast
     * and each new list rebuilds the tabs.
     */
    private var designsLoaded = false
    private var styleList: ArrayList<StyleAutoDesign> = arrayListOf()
    /**
     * Both are kept so setupTabs can detach the previous mediator and remove the previous listener
     * before adding new ones, so repeated rebuilds don't stack them.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Each access asks ViewModelProvider with the activity as owner, so it returns the same
     * instance that other screens of that activity share.
     */
    private val mainViewModel: MainViewModel
        get() = ViewModelProvider(baseActivity)[MainViewModel::class.java]

    /**
     * Inflated once per fragment instance and returned by onCreateView.
     */
    private val binding by lazy {
        FragmentAutoDesignBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Intent extra key under which openLogoDesign passes the simple logo.
         */
        const val KEY_AUTO_DESIGN = "key_auto_design"

        fun newInstance(): AutoDesignFragment {
            return AutoDesignFragment()
        }
    }

    override fun onLoaded() {
        //Nothing
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Order matters: observeData's observers touch pagerAdapter, which setupViewPager creates.
        setupViewPager()
        observeData()
    }

    private fun setupViewPager() {
        // An empty stored name is replaced by the default string, which is saved and shown.
        // Otherwise the stored name is shown.
        if (SharedSettings.getInstance().getLogoName().isEmpty()) {
            val nameDefault = getString(R.string.lb_logo_name_default)
            SharedSettings.getInstance().setLogoName(nameDefault)
            binding.nameLogo.setText(nameDefault)
        } else {
            binding.nameLogo.text = SharedSettings.getInstance().getLogoName()
        }
        // The same list instance goes to the adapter. Later updates clear and refill it rather
        // than reassign it.
        styleList = arrayListOf()
        pagerAdapter = AutoDesignPagerAdapter(
            data = styleList,
            onClickItem = { autoDesign, isBuyTemplate ->
                onDesignClicked(autoDesign, isBuyTemplate)
            },
            onRetryDownload = { position, styleAutoDesign ->
                onStyleClicked(position, styleAutoDesign)
            },
        )

        binding.pageStyle.apply {
            adapter = pagerAdapter
            getRecyclerView().installCrossAxisListener()
        }


        binding.lyLogo.setOnClickListener {
            onDownloadClick(it)
        }
        observeDownloadProgress()
    }

    private fun onDesignClicked(autoDesign: AutoDesign, isBuyTemplate: Boolean) {
        openLogoDesign(autoDesign, isBuyTemplate)
    }

    private fun onStyleClicked(position: Int, styleAutoDesign: StyleAutoDesign) {
        selectStyle(position, styleAutoDesign)
    }

    private fun onDownloadClick(view: View) {
        // Blocks the rename dialog until the first style list has been handled.
        if (!designsLoaded) {
            Toast.makeText(
                baseActivity,
                "Please wait a moment to download logo",
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        showNameDialog()
    }

    private fun observeData() {
        // Nothing is observed while detached from an activity. downloadStatus uses
        // viewLifecycleOwner, like the other observers.
        activity?.let { act ->
            addDisposable(
                ObservableFactory.ofScheduler(AppSchedulers.UI).subscribe {
                    // Only a true emission redraws every page. False is ignored.
                    if (it) {
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
            )
            mainViewModel.getDownloadStatus().observe(viewLifecycleOwner) {
                when (it) {
                    // Any status other than DownloadRunning hides the loading layer.
                    DownloadStatus.DownloadRunning -> {
                        showLoading(true)
                    }
                    else -> {
                        showLoading(false)
                    }
                }
            }
        }
        // Runs even when no activity is attached, unlike the observers above.
        observeDesigns()
    }

    private fun setupTabs() {
        val selectColor = ContextCompat.getColor(binding.root.context, R.color.color_main)
        val unSelectedColor =
            ContextCompat.getColor(binding.root.context, R.color.color_grey_2)
        val selectTextStyle =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_semi_bold)
        val unSelectTextStyle =
            ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)
        tabMediator?.detach()
        // With autoRefresh false, the mediator does not rebuild tabs when adapter data changes.
        // setupTabs must be called again, which resetView does.
        tabMediator = TabLayoutMediator(binding.tabStyle, binding.pageStyle, false) { tab, position ->
            configureTab(
                selectColor,
                selectTextStyle,
                unSelectedColor,
                unSelectTextStyle,
                tab,
                position
            )
        }.also { it.attach() }

        // Without this removal, each rebuild would add another listener that restyles the same
        // tab.
        tabListener?.let { binding.tabStyle.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val view = it.customView
                    view?.apply {
                        val text = findViewById<TextView>(R.id.tv_name_tab)
                        text.setTextColor(selectColor)
                        text.setBackgroundResource(R.drawable.bg_tab_style)
                        text.typeface = selectTextStyle
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val view = it.customView
                    view?.apply {
                        val text = findViewById<TextView>(R.id.tv_name_tab)
                        text.setTextColor(unSelectedColor)
                        text.setBackgroundResource(R.drawable.bg_tab_un_selected)
                        text.typeface = unSelectTextStyle
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        binding.tabStyle.addOnTabSelectedListener(listener)
        tabListener = listener
        // Matches configureTab, which styles position 0 as selected.
        binding.pageStyle.currentItem = 0
    }

    private fun configureTab(
        selectColor: Int,
        selectTextStyle: Typeface?,
        unselectColor: Int,
        unselectTextStyle: Typeface?,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Inflates a fresh custom tab view per position. The tab's label comes from styleList at
        // that index, so the list must already hold the data the adapter reports.
        val tabLayoutBinding =
            CustomTabStyleBinding.inflate(LayoutInflater.from(binding.root.context))
        tabLayoutBinding.nameText.apply {
            text = LogoTextUtils.translate(styleList[position].tabName, baseActivity)
            // Only the first tab starts in the selected style. Later changes come from the tab
            // listener.
            if (position == 0) {
                setTextColor(selectColor)
                setBackgroundResource(R.drawable.bg_tab_style)
            } else {
                setTextColor(unselectColor)
                setBackgroundResource(R.drawable.bg_tab_un_selected)
            }
            typeface = if (position == 0) {
                selectTextStyle
            } else {
                unselectTextStyle
            }
        }
        tab.customView = tabLayoutBinding.root
    }

    private fun onLogoNameChanged(name: String) {
        // An unchanged name does nothing. Otherwise the name is saved and shown, and every preview
        // in every style is nulled before a full redraw, so no preview made for the old name
        // stays.
        if (SharedSettings.getInstance().getLogoName() != name) {
            SharedSettings.getInstance().setLogoName(name)
            binding.nameLogo.text = name
            styleList.forEach { style ->
                style.listDesign?.forEach { design ->
                    design.preview = null
                }
            }
            refreshAdapter()
        }
    }
    
    private fun clearPreviews(position: Int) {
        // Keeps previews whose title equals the current logo name and nulls the rest. For example,
        // with the name "Team", a design titled "Team" keeps its preview and one titled "Old"
        // loses it.
        styleList[position].listDesign?.onEach { design ->
            if (design.title != SharedSettings.getInstance().getLogoName()) {
                design.preview = null
            }
        }
    }

    private fun observeDesigns() {
        mainViewModel.getAutoDesignStyles().observe(viewLifecycleOwner) { result ->
            val (selectedPosition, newDesigns) = result
            onDesignsLoaded(Pair(selectedPosition, newDesigns))
        }
    }

    private fun onDesignsLoaded(result: Pair<Int, List<StyleAutoDesign>>) {
        val (selectedPosition, newDesigns) = result
        // Copies the new styles into the adapter's list in place.
        styleList.clear()
        styleList.addAll(newDesigns)
        // A real position with isBusy false refreshes only that page. A position of -1, a busy
        // flag, or this view's first list (LiveData hands a new view only the latest value), rebuilds
        // the tabs and the whole pager. The busy flag is reset here after one use.
        if (selectedPosition != -1 && !mainViewModel.isBusy() && designsLoaded) {
            // Example: selectedPosition 2, not busy, already loaded: only page 2 loses its stale
            // previews and is rebound.
            clearPreviews(selectedPosition)
            pagerAdapter.notifyItemChanged(selectedPosition)
        } else {
            if (mainViewModel.isBusy()) {
                mainViewModel.setBusy(false)
            }
            resetView()
            refreshAdapter()
        }
        // Set after the branch, so the first list handled always takes the rebuild path.
        designsLoaded = true
    }

    private fun findPagerHolder(position: Int): AutoDesignPagerAdapter.ViewHolder? {
        // The first child of a ViewPager2 is its internal RecyclerView
        val recyclerView = binding.pageStyle[0] as RecyclerView
        // Returns null when that page has no bound holder, for example when it is off screen, or
        // when the holder is of another type.
        return recyclerView.findViewHolderForAdapterPosition(position) as? AutoDesignPagerAdapter.ViewHolder
    }

    private fun observeDownloadProgress() {
        // Both observers are tied to viewLifecycleOwner and stop when the view is destroyed.
        mainViewModel.getAutoDesignProgress().observe(viewLifecycleOwner) { progress ->
            onDownloadProgress(progress)
        }
        mainViewModel.getPurchased().observe(viewLifecycleOwner) { purchased ->
            onPurchaseStateChanged(purchased)
        }
    }

    private fun onDownloadProgress(progress: ProgressDownloadAutoLogo) {
        // Indexes outside the list are ignored. For example, index 3 with two styles changes
        // nothing.
        if (progress.index in styleList.indices) {
            // The model is updated first, so a later rebind shows the same progress and state.
            styleList[progress.index].apply {
                progressDownload = progress.progress
                downloadState = DownloadState.DOWNLOADING
            }
            val holder = findPagerHolder(progress.index)
            // A visible page is updated directly. Otherwise the item is marked changed so it binds
            // with the stored progress.
            if (holder != null) {
                holder.updateProgress(progress.progress)
                holder.showDownloading()
            } else {
                pagerAdapter.notifyItemChanged(progress.index)
            }
        }
    }

    private fun onPurchaseStateChanged(purchased: Boolean) {
        // Passes the purchase flag to the adapter, then rebinds only styles whose design list is
        // null or empty. Pages that already have designs are not rebound here.
        pagerAdapter.setDownloadEnabled(purchased)
        styleList.forEachIndexed { index, style ->
            val designs = style.listDesign
            if (designs.isNullOrEmpty()) {
                pagerAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Mở màn logo design
     */
    private fun openLogoDesign(autoDesign: AutoDesign, isBuyTemplate: Boolean) {
        // Does nothing when the fragment has no context. The design is converted to a template,
        // and its simple logo plus the buy flag go to the editor.
        context?.let {
            val template = autoDesign.transAutoDesignTemplate()
            val intent = Intent(activity, LogoDesignActivity::class.java)
            intent.putExtra(KEY_AUTO_DESIGN, template.toSimpleLogo())
            // This key is a literal, unlike KEY_AUTO_DESIGN.
            intent.putExtra("KEY_BUY_TEMPLATE", isBuyTemplate)
            startActivity(intent)
        }
    }

    private fun refreshAdapter() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * select style
     */
    private fun selectStyle(position: Int, styleAutoDesign: StyleAutoDesign) {
        // Changes no local state. styleList changes only in onDesignsLoaded.
        mainViewModel.applyAutoDesignStyle(position, styleAutoDesign)
    }

    /**
     * Show dialog change name logo
     */
    private fun showNameDialog() {
        // create may return null, in which case nothing is shown. The dialog is prefilled with the
        // displayed name, and OK passes the new name to onLogoNameChanged.
        nameDialog = LogoNameDialog.create(
            binding.root.context, binding.nameLogo.text.toString()
        )?.apply {
            setOnOkListener {
                onLogoNameChanged(it)
            }
        }
        nameDialog?.show()
    }

    private fun showLoading(isLoading: Boolean) {
        binding.lyLoad.setVisible(isLoading)
    }

    private fun resetView() {
        // Rebuilds tabs for the current list, redraws all pages and hides the retry layout.
        setupTabs()
        refreshAdapter()
        binding.lyTryAgain.setVisibility(View.GONE)
    }

    override fun onDestroy() {
        // Dismisses only a dialog that is still showing, then clears the adapter's disposables
        // before the base class tears down.
        nameDialog?.takeIf { it.isShowing() }?.dismiss()
        pagerAdapter.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root, the same view on every call, and ignores the inflater
        // and container passed in.
        return binding.root
    }
}

/*
 * Shows the template categories in a RecyclerView and opens the chosen template in the logo
 * editor. Categories come from MainViewModel's LiveData into a list that the adapter reads
 * directly. Each update therefore clears and refills that list before calling
 * notifyDataSetChanged. The adapter fetches each category's templates through
 * LoadTemplateCategory.loadTemplates. Asset templates open from their path at once, while cloud
 * templates are downloaded first and opened from the zip. setupRecyclerView must run before
 * observeViewModel, because the observers use templateAdapter.
 */
package app.template.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.ui.main.templetedetails.TemplateCategoryDetailActivity
import com.lanbenix.sportgaminglogomaker.utils.AssetModuleUtils
import com.lanbenix.sportgaminglogomaker.utils.InviteFriendUtil
import app.databinding2.TemplateBinding
import app.dialog.ProgressDialog
import app.context.ObservableFactory
import app.context.launchLogoDesign
import app.context.setVisible
import rx.AppSchedulers

class TemplateListFragment : BaseFragment() {

    companion object {
        const val templatePathKey = "KEY_TEMPLATE_PATH"
        const val spanCount = 9

        fun newInstance() = TemplateListFragment()
    }

    /**
     * Inflated on first access and then kept; onCreateView returns its root.
     */
    val binding: TemplateBinding by lazy { TemplateBinding.inflate(layoutInflater) }
    private var taskHandle: ProgressDialog? = null
    /**
     * The adapter receives this list by reference. It is changed in place and never replaced, so
     * the adapter always sees the current contents.
     */
    private val categories = ArrayList<TemplateCategory>()
    private lateinit var templateAdapter: TemplateCategoryAdapter

    private fun observeViewModel() {
        // Observers are registered only while an activity is attached. They are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        activity?.let { activity ->
            mainViewModel.getTemplateCategories().observe(viewLifecycleOwner) {
                binding.progressBar.visibility = View.GONE
                categories.clear()
                categories.addAll(it)
                templateAdapter.notifyDataSetChanged()
            }

            mainViewModel.getWorkRunning().observe(viewLifecycleOwner) {
                binding.tvDownloadMore.setVisible(it)
            }
            // The subscription is passed to addDisposable. Only a true value from the change
            // stream redraws the list.
            addDisposable(
                ObservableFactory.wrap(AppSchedulers.changes())
                    .subscribe { updateAdapter ->
                        if (updateAdapter) {
                            templateAdapter.notifyDataSetChanged()
                        }
                    }
            )
        }
    }

    fun setupRecyclerView(view: View) {
        templateAdapter = TemplateCategoryAdapter(
            categories,
            { category, callback ->
                val templates = LoadTemplateCategory.loadTemplates(category, view.context)
                callback(templates)
            },
            { template, isPro ->
                if (InviteFriendUtil.shouldShowGiftUnlock(view.context, template)) {
                    InviteFriendUtil.showInviteFriendDialog(childFragmentManager) {
                        templateAdapter.notifyDataSetChanged()
                    }
                } else {
                    openTemplate(template, isPro)
                }
            },
            {
                // The category is sent as an extra. When the detail screen returns RESULT_OK,
                // activityLauncher redraws the list.
                val intent = Intent(context, TemplateCategoryDetailActivity::class.java)
                intent.putExtra("category_key", it)
                activityLauncher.launch(intent)
            }
        )
        binding.templateList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = templateAdapter
        }
    }

    fun openTemplate(template: Template, isPro: Boolean = false) {
        when (template) {
            is AssetTemplate -> baseActivity.launchLogoDesign(template.assetPath, isPro)
            else -> {
                // Any template that is not an AssetTemplate is cast to CloudTemplate, and its
                // category to CloudTemplateCategory. Any other type throws ClassCastException.
                val cloudTemplate = template as CloudTemplate
                val category = cloudTemplate.category as CloudTemplateCategory
                // When the fragment has no context, the method returns without downloading. The
                // editor is then opened with the downloaded zip's absolute path.
                AssetModuleUtils.downloadTemplate(
                    context = context ?: return,
                    category = category,
                    template = cloudTemplate
                ) { zipFile ->
                    baseActivity.launchLogoDesign(zipFile.absolutePath, isPro)
                }
            }
        }
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        // The dialog is dismissed only while it is showing, before the fragment goes away.
        if (taskHandle?.isShowing() == true) taskHandle?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because the observers set up next call notifyDataSetChanged
        // on it.
        setupRecyclerView(view)
        observeViewModel()
    }

    // endregion

    // region Base Fragment

    override fun onSetupContent() {}

    // endregion

    private val mainViewModel: MainViewModel
        get() {
            // A new provider is built on each access, but it is scoped to the hosting activity, so
            // it returns that activity's single MainViewModel instance.
            return ViewModelProvider(baseActivity)[MainViewModel::class.java]
        }

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment
     * starts, as registerForActivityResult requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                templateAdapter.notifyDataSetChanged()
            }
        }
}

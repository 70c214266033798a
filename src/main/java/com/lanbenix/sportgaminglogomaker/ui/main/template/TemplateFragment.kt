/*
 * Shows template categories in a vertical list and opens a chosen template in the editor. Category
 * data arrives as LiveData from the activity-scoped MainViewModel, which refills the list the
 * adapter holds, and access-state changes only trigger a redraw. Opening a template uses the first
 * source that has it: a bundled asset, then a previously downloaded file, then a network download.
 * A download shows a non-cancelable dialog and starts a thread that waits on a one-count latch.
 * The download callback counts the latch down, and if twenty seconds pass first, the timeout path
 * dismisses the dialog and sets a flag that keeps a late success from opening the editor.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.template

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.base.BaseFragment
import com.lanbenix.sportgaminglogomaker.extention.applySchedulers
import com.lanbenix.sportgaminglogomaker.extention.enqueueTemplateDownload
import com.lanbenix.sportgaminglogomaker.extention.moveToEditor
import com.lanbenix.sportgaminglogomaker.extention.setVisible
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.Template
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.ui.main.templetedetails.TemplateCategoryDetailActivity
import com.lanbenix.sportgaminglogomaker.utils.ImageFolderLoader
import com.lanbenix.sportgaminglogomaker.widget.LoadingDialog
import databinding.TemplateBinding
import state.AccessState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TemplateFragment : BaseFragment() {
    /**
     * Inflated once on first access and reused, so every call to onCreateView returns the same
     * root view.
     */
    private val binding by lazy { TemplateBinding.inflate(layoutInflater) }
    private lateinit var templateAdapter: TemplateAdapter
    /**
     * This exact list instance is handed to the adapter, so it is changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val categoriesList = mutableListOf<TemplateCategory>()

    /**
     * Each access asks a provider scoped to the hosting activity, so it returns the instance
     * shared with the activity rather than a fragment-owned one.
     */
    private val viewModel: MainViewModel
        get() = ViewModelProvider(baseActivity)[MainViewModel::class.java]
    private var downloadingDialog: LoadingDialog? = null

    // Waits up to 20 seconds for the download; if it has not finished, closes the dialog and reports the timeout.
    private fun createTimeoutRunnable(
        loadingDialog: LoadingDialog?,
        lock: CountDownLatch,
        onFinish: (Boolean) -> Unit
    ): Runnable {
        return Runnable {
            try {
                // Returns as soon as the latch is counted down; an interruption is only logged and
                // falls through to the count check below.
                lock.await(20000, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // A count still at one means neither the success nor the failure branch of the
            // download callback has run yet.
            if (lock.count != 0L) {
                baseActivity.runOnUiThread {
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    onFinish(true)
                    if (!baseActivity.isFinishing && !baseActivity.isDestroyed) {
                        showTimeoutDialog()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widgets must be set up first, because the observers call the lateinit templateAdapter.
        initWidgets(view)
        observeData()
    }

    override fun onDestroy() {
        if (downloadingDialog?.isShowing == true) {
            downloadingDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // These observers use the fragment view as lifecycle owner, not the activity.
        activity?.apply {
            // Each emission replaces the whole list and hides the loading view; an empty emission
            // leaves the list empty.
            viewModel.templateCategories.observe(viewLifecycleOwner) { categories ->
                binding.loadingView.visibility = View.GONE
                categoriesList.clear()
                categoriesList.addAll(categories)
                templateAdapter.notifyDataSetChanged()
            }
            viewModel.showDownloadMore.observe(viewLifecycleOwner) { isUpdating ->
                binding.tvDownloadMore.setVisible(isUpdating)
            }
            // Only true emissions cause a redraw; false values are ignored.
            addDisposable(
                AccessState.observeChanges().applySchedulers()
                    .subscribe { isAccessed ->
                        if (isAccessed) {
                            templateAdapter.notifyDataSetChanged()
                        }
                    }
            )
        }
    }

    private fun initWidgets(view: View) {
        // The first lambda loads a category's templates with the view's context and passes them to
        // the adapter's callback, and the last one opens the detail screen with the category
        // stored under "category_key".
        templateAdapter = TemplateAdapter(categoriesList, { category, callback ->
            val items = TemplateLoader.loadTemplates(category, view.context)
            callback(items)
        }, ::openTemplate) { category ->
            val intent = Intent(context, TemplateCategoryDetailActivity::class.java)
            intent.putExtra("category_key", category)
            startActivity(intent)
        }
        binding.rvTemplates.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = templateAdapter
        }
    }

    fun showTimeoutDialog() {
        AlertDialog.Builder(baseActivity)
            .setMessage(R.string.timeout)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

    fun openTemplate(template: Template, isTemplateBuy: Boolean = false) {
        if (template is AssetTemplate) {
            baseActivity.moveToEditor(template.assetPath, isTemplateBuy)
        } else {
            downloadingDialog = LoadingDialog(baseActivity).apply {
                setCancelable(false)
                setMessage(R.string.downloading)
            }
            // Any template that is not an AssetTemplate must be a CloudTemplate whose category is
            // a CloudTemplateCategory, otherwise these casts throw ClassCastException.
            template as CloudTemplate
            val category = template.category as CloudTemplateCategory
            val templateLoader = ImageFolderLoader.getInstance(baseActivity)

            // Logged before the local checks, so every cloud open is counted, including ones
            // served locally or stopped by the offline alert.
            TemplateFirebaseUtil.logCategory(baseActivity, category)

            // The asset lookup lowercases the title while the downloaded-file key keeps its case:
            // a title "Sport" and template "a.png" give "template/sport/a.png" and
            // "template/Sport/a.png".
            val name = "template/${category.title.lowercase()}/${template.name}"
            val key = "template/${category.title}/${template.name}"
            // The download's success branch opens this same path, so it must match where the
            // download writes the file.
            val path = "${templateLoader.folder.path}/$key"
            if (AssetTemplateUtil.isAssetExists(baseActivity, name)) {
                baseActivity.moveToEditor(name, isTemplateBuy)
            } else if (templateLoader.hasFile(key)) {
                baseActivity.moveToEditor(path, isTemplateBuy)
            } else {
                // Without network, an alert is shown and the method returns before the dialog
                // appears or any download starts.
                if (!isNetworkAvailable() && !baseActivity.isFinishing && !baseActivity.isDestroyed) {
                    AlertDialog.Builder(baseActivity)
                        .setMessage(R.string.no_internet_access)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show()
                    return
                }
                // Set by the timeout path and read by the download callback to decide whether a
                // late success still opens the editor.
                var timeout = false
                val lock = CountDownLatch(1)
                if (!baseActivity.isFinishing && !baseActivity.isDestroyed) {
                    downloadingDialog?.show()
                }
                // The dialog is dismissed on both outcomes, and both branches count the latch down
                // so the waiting thread is released.
                context?.enqueueTemplateDownload(category, template) {
                    downloadingDialog?.dismiss()
                    if (it) {
                        lock.countDown()
                        if (!timeout) {
                            baseActivity.moveToEditor(path, isTemplateBuy)
                        }
                    } else {
                        Toast.makeText(
                            baseActivity,
                            R.string.open_template_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        lock.countDown()
                    }
                }
                val timeoutRunnable = createTimeoutRunnable(downloadingDialog, lock) {
                    if (it) {
                        timeout = true
                    }
                }
                // A separate thread is used because the wait blocks for up to twenty seconds, and
                // each download starts its own thread.
                val timeoutThread = Thread(timeoutRunnable)
                timeoutThread.start()
            }
        }
    }

    companion object {
        const val TEMPLATE_PATH_KEY = "KEY_TEMPLATE_PATH"
        const val ITEM_LIMIT = 9

        fun newInstance() = TemplateFragment()
    }
}

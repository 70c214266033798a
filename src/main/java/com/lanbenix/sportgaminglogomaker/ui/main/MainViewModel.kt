/*
 * Holds the main screen's state as LiveData and a StateFlow: gallery images and folders, template
 * categories, download status, purchase and permission flags, and auto-design data passed through
 * from AutoDesignUseCase. On creation it loads folders, checks the storage permission, subscribes
 * to folder and image change streams, and fetches Firebase Remote Config. The remote template
 * version, compared with the one in sharedSettings, decides whether a WorkManager job downloads
 * new templates or the downloaded cloud templates are merged with the asset ones. States reported
 * by that job decide what is shown and when the new version is saved. Every Rx subscription and
 * work observer is released in onCleared.
 */
package com.lanbenix.sportgaminglogomaker.ui.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.DownloadJsonTemplateWorker
import com.lanbenix.sportgaminglogomaker.model.auto_design.ProgressDownloadAutoLogo
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.model.imageselect.Image
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplateCategory
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import com.lanbenix.sportgaminglogomaker.utils.AssetPackManager2
import com.lanbenix.sportgaminglogomaker.utils.DownloadStatus
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.context.ObservableFactory.applySchedulers
import app.context.isDecember
import app.context.isNetworkAvailable
import app.context.getSortedFiles
import app.context.loadGalleryImages
import app.context.sharedSettings
import mivinix.AutoDesignUseCase
import app.template.ui.AssetPackFiles
import app.template.ui.LoadTemplateCategory
import app.template.ui.LogoTextUtils
import rx.AppSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel(private val application: Application) :
    AndroidViewModel(application) {

    /**
     * Shared with autoDesignRepository, so clearing it in onCleared also stops that use case's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    private val autoDesignRepository = AutoDesignUseCase(application, disposables)

    private val hasStoragePermission = MutableLiveData<Boolean>()
    private val showBadge = MutableLiveData<Boolean>()

    private val folderList = MutableLiveData<List<File>>()
    private val imageList = MutableLiveData<List<Image>>()

    private var templateCategories = MutableLiveData<List<TemplateCategory>>()
    /**
     * Remote version waiting to be saved; it is written to sharedSettings only when the download
     * work reports SUCCEEDED.
     */
    private var localTemplateVersion = 0L
    private var busy = false
    /**
     * Set false once the download runs, or, after asset templates load, to whether the network is
     * unavailable.
     */
    private var workRunning = MutableLiveData<Boolean>()
    /**
     * observeForever has no lifecycle to detach it, so each registration keeps its own removal
     * action here for onCleared.
     */
    private val workObserverRemovals = ArrayList<() -> Unit>()

    private val isPurchased = MutableLiveData(false)
    /**
     * Once set, nothing in this class resets it, so asset templates load at most once per
     * ViewModel.
     */
    private val fetching = AtomicBoolean(false)

    private val proState = MutableStateFlow(false)
    private val proStateFlow: StateFlow<Boolean> = proState

    init {
        loadFoldersFor(application)
        refreshPermissionState(application)
        // Whenever the permission value becomes true, gallery images are (re)loaded; false is
        // ignored.
        hasStoragePermission.observeForever { pro -> onProChanged(pro) }

        val folders = applySchedulers(AppSchedulers.folderChanges())
            .subscribe { loadFoldersFor(application) }

        addDisposables(folders)

        val images = applySchedulers(AppSchedulers.imageChanges())
            .subscribe {
                // Image changes are ignored until the permission flag is true, since the gallery
                // cannot be read without it.
                if (hasStoragePermission.value == true) {
                    loadImagesFor(application)
                }
            }

        addDisposables(images)
        fetchRemoteConfig()
    }

    private fun onProChanged(pro: Boolean) {
        if (pro) loadImagesFor(application)
    }

    fun refreshPermissionState(context: Context) {
        // Below M the permission is install-time, so true; on R or later it is taken as true
        // without a check; only M to Q really query READ_EXTERNAL_STORAGE.
        val hasPermission = if (AppUtils.isAndroidMOrLater()) {
            AppUtils.isAndroidROrLater() ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        hasStoragePermission.value = hasPermission
    }

    private fun findChristmasCategory(items: List<TemplateCategory>): TemplateCategory? {
        for (item in items) {
            // Titles are lowercased with Locale.ROOT so the match does not depend on the device
            // language.
            if (item.title.lowercase(Locale.ROOT) == CollectionGaming.CHRISTMAS.key) {
                return item
            }
        }
        return null
    }


    private fun onRemoteConfigFetched(
        config: FirebaseRemoteConfig,
        model: MainViewModel,
        task: Task<Boolean>
    ) {
        // Whether the fetch fails or succeeds, the follow-up goes through whenReady, so it runs
        // only while isPurchased is true.
        if (!task.isSuccessful) {
            whenReady { onRemoteConfigFailed(model) }
            return
        }

        // Example: stored 3 and remote 4 leads to a download, and 4 is saved once the work
        // succeeds; stored 4 and remote 4 with files present just loads the cloud templates.
        val version = config.getLong("template_cloud_version")
        val stored = sharedSettings.getTemplateVersion()

        whenReady {
            onTemplateVersionChecked(stored, version, model)
        }
    }

    // Runs the action only once ready; otherwise shows whatever templates are already available.
    private fun whenReady(action: () -> Unit) {
        // A null purchase value counts as not purchased; then the action is skipped and downloaded
        // cloud templates, or failing that the asset ones, are shown instead.
        val purchased = isPurchased.value == true
        when {
            purchased -> action()
            LogoTextUtils.hasDownloadedTemplates(application) -> loadCloudTemplates()
            else -> loadLocalTemplates()
        }
    }

    private fun onTemplateVersionChecked(
        oldVersion: Long,
        newVersion: Long,
        model: MainViewModel
    ) {
        // A missing download forces a new one even when the versions match, so deleted files get
        // fetched again.
        if (oldVersion != newVersion || !LogoTextUtils.hasDownloadedTemplates(model.application)) {
            localTemplateVersion = newVersion
            model.enqueueTemplateDownload()
        } else {
            model.loadCloudTemplates()
        }
    }

    private fun onRemoteConfigFailed(model: MainViewModel) {
        // A stored version of zero or less means no download was ever saved; 1 is used so a
        // successful download leaves a positive version.
        if (sharedSettings.getTemplateVersion() <= 0L) {
            localTemplateVersion = 1L
            model.enqueueTemplateDownload()
        } else {
            model.loadCloudTemplates()
        }
    }

    private fun loadLocalTemplates() {
        // getAndSet makes the check and the claim one atomic step, so a second call returns at
        // once.
        if (fetching.getAndSet(true)) return

        val source = LoadTemplateCategory
            .assetCategories(application)

        val subscription = applySchedulers(source)
            .subscribe { categories ->
                templateCategories.value = categories
                // After a 200 ms delay, workRunning is set true only when no network is available.
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        workRunning.value = !application.isNetworkAvailable
                    }, 200L)
            }

        addDisposables(subscription)
    }

    private fun fetchRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        config.setConfigSettingsAsync(settings)

        // Defaults from the XML resource back any key the server has not sent.
        config.setDefaultsAsync(R.xml.remote_config_defaults)

        config.fetchAndActivate().addOnCompleteListener { task ->
            onRemoteConfigFetched(config, this, task)
        }
    }

    private fun loadTemplates() {
        val current = templateCategories.value
        // With nothing shown yet there is no local list to keep, so assets and cloud are loaded
        // together.
        if (current == null) {
            loadCloudTemplates()
            return
        }

        // If the last shown category is already a cloud one, the list is reloaded whole instead of
        // re-appending cloud entries.
        val isCloud = current.last() is CloudTemplateCategory
        if (isCloud) {
            loadCloudTemplates()
            return
        }

        val source = LoadTemplateCategory
            .cloudCategories(application)

        val subscription = applySchedulers(source)
            .subscribe {
                // Keeps the categories already shown and appends only cloud ones with new titles.
                mergeCategories(current, it)
            }

        addDisposables(subscription)
    }

    private fun loadCloudTemplates() {
        val source = LoadTemplateCategory
            .zipCategories(application)

        val subscription = applySchedulers(source)
            .subscribe {
                // The zipped result pairs asset categories (first) with cloud categories (second).
                mergeCategories(it.first, it.second)
            }

        addDisposables(subscription)
    }

    private fun mergeCategories(
        local: List<TemplateCategory>,
        cloud: List<CloudTemplateCategory>
    ) {
        val merged = ArrayList<TemplateCategory>()

        // Title match is exact and case-sensitive; example: local [A, B] and cloud [B, C] gives
        // [A, B, C], with local order first.
        val filtered = cloud.filter { cat ->
            !containsTitle(cat.title, local)
        }

        merged.addAll(local)
        merged.addAll(filtered)

        // In December the Christmas category, wherever it ended up, is moved to index 0 so it
        // shows first.
        if (isDecember) {
            val christmas = findChristmasCategory(merged)
            if (christmas != null) {
                merged.remove(christmas)
                merged.add(0, christmas)
            }
        }

        templateCategories.value = merged
    }

    private fun containsTitle(
        title: String,
        items: List<TemplateCategory>
    ): Boolean {
        return items.any { it.title == title }
    }

    /**
     * A null WorkInfo has a null state and falls into the no-op branch.
     */
    private fun handleWorkState(info: WorkInfo?) {
        when (info?.state) {
            WorkInfo.State.SUCCEEDED -> {
                // Templates are reloaded before the version is saved, so the saved version always
                // matches files that finished downloading.
                loadTemplates()
                sharedSettings.setTemplateVersion(localTemplateVersion)
            }

            // While the job waits for a network, the asset templates are shown.
            WorkInfo.State.ENQUEUED -> loadLocalTemplates()

            WorkInfo.State.FAILED -> {
                // Downloaded templates are removed after a failed job, so the next version check
                // sees no download and requests one again.
                if (LogoTextUtils.hasDownloadedTemplates(application)) {
                    LogoTextUtils.deleteDownloadedTemplates(application)
                }
            }

            WorkInfo.State.RUNNING -> workRunning.value = false

            else -> Unit
        }
    }

    private fun enqueueTemplateDownload() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(
            DownloadJsonTemplateWorker::class.java
        )
            .setConstraints(constraints)
            .build()

        val manager = WorkManager.getInstance(application)
        manager.enqueue(request)

        // Each call adds another observer, removed when the ViewModel is cleared.
        val workInfo = manager.getWorkInfoByIdLiveData(request.id)
        val observer = Observer<WorkInfo?> { info ->
            handleWorkState(info)
        }
        workInfo.observeForever(observer)
        workObserverRemovals.add { workInfo.removeObserver(observer) }
    }

    fun requestStoragePermission() {
        // Registers the asset pack listener only while that pack is not downloaded yet.
        val manager = AssetPackManager2.getInstance(application)

        if (!manager.isDownloaded()) {
            AssetPackFiles.registerListener(application, null)
        }
    }

    fun applyAutoDesignStyle(
        index: Int,
        style: StyleAutoDesign
    ) {
        autoDesignRepository.startDownload(
            index,
            style
        )
    }

    fun getWorkRunning(): LiveData<Boolean> = workRunning

    fun getDownloadStatus(): LiveData<DownloadStatus> =
        autoDesignRepository.downloadStatus

    fun isBusy(): Boolean = busy

    fun getImages(): LiveData<List<Image>> = imageList

    fun getProFlag(): LiveData<Boolean> = hasStoragePermission

    fun getAutoDesignStyles(): LiveData<Pair<Int, List<StyleAutoDesign>>> =
        autoDesignRepository.styleList

    fun getTemplateCategories(): LiveData<List<TemplateCategory>> = templateCategories

    fun getFolderList(): LiveData<List<File>> = folderList

    fun getShowBadge(): LiveData<Boolean> = showBadge

    fun getPurchased(): MutableLiveData<Boolean> = isPurchased

    fun getProStateFlow(): StateFlow<Boolean> = proStateFlow

    fun getAutoDesignProgress(): LiveData<ProgressDownloadAutoLogo> {
        return autoDesignRepository.progressLogo
    }

    private fun imagesSource(context: Context): Single<List<Image>> {
        // Whatever loadGalleryImages throws inside create reaches the subscriber's error callback.
        return Single.create { emitter ->
            emitter.onSuccess(context.loadGalleryImages())
        }
    }

    private fun foldersSource(context: Context): Single<List<File>> {
        return Single.create { emitter ->
            emitter.onSuccess(context.getSortedFiles())
        }
    }

    /**
     * Load failures are printed and imageList keeps its previous value.
     */
    private fun loadImagesFor(context: Context) {
        val subscription = applySchedulers(imagesSource(context))
            .subscribe(
                { list -> imageList.value = list },
                { it.printStackTrace() }
            )

        addDisposables(subscription)
    }

    private fun loadFoldersFor(context: Context) {
        val subscription = applySchedulers(foldersSource(context))
            .subscribe { list -> folderList.value = list }

        addDisposables(subscription)
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun setPurchased(purchased: Boolean) {
        isPurchased.value = purchased
    }

    fun setHasStoragePermission(value: Boolean) {
        hasStoragePermission.value = value
    }

    fun setIsPro(pro: Boolean) {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so collectors see only changes.
            proState.emit(pro)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription yet leaves the composite usable.
        disposables.clear()
        // Runs each stored removal so WorkManager LiveData no longer calls handleWorkState after
        // the ViewModel is gone.
        workObserverRemovals.forEach { it() }
        workObserverRemovals.clear()
    }

    fun setShowBadge(show: Boolean) {
        showBadge.value = show
    }

    /**
     * Every subscription made here goes through this method so that onCleared can dispose it.
     */
    fun addDisposables(vararg ds: Disposable) {
        for (value in ds) {
            disposables.add(value)
        }
    }
}

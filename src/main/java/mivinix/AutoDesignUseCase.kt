/*
 * Loads auto-design styles and their designs, and reports results through three LiveData streams:
 * the style list, per-logo download progress and overall download status. Construction starts
 * checkAssetPacks, which either goes through the Play asset pack (checkNetwork, then
 * startPlayAssetDownload) or straight to downloadStyles. downloadStyles publishes the styles, then
 * loads each style's designs either directly from the asset-pack path or after a Firebase download
 * per style. AutoDesignRepository.downloadState is the shared switch between those two paths and
 * is set before downloadStyles runs on the asset-pack and fallback paths. All Rx subscriptions go
 * into the caller's CompositeDisposable.
 */
package mivinix

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mivinix.AutoDesignDownloadFirebase
import app.mivinix.OnDemandAssetPacks
import app.context.ObservableFactory
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.ProgressDownloadAutoLogo
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.ui.main.mivinix.AutoDesignDownloadState
import com.lanbenix.sportgaminglogomaker.utils.AssetPackManager3
import com.lanbenix.sportgaminglogomaker.utils.DownloadStatus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Work begins in init, so constructing an instance already subscribes; disposing the passed
 * CompositeDisposable is up to the caller.
 */
class AutoDesignUseCase(
    private val context: Context,
    private val subscription: CompositeDisposable
) {

    /**
     * first is the index of the style that just changed, or -1 when the whole list was published;
     * second is the same list instance, mutated in place by later loads.
     */
    private val styleListLiveData = MutableLiveData<Pair<Int, List<StyleAutoDesign>>>()

    val styleList: LiveData<Pair<Int, List<StyleAutoDesign>>>
        get() = styleListLiveData


    private val progressLiveData = MutableLiveData<ProgressDownloadAutoLogo>()

    val progressLogo: LiveData<ProgressDownloadAutoLogo>
        get() = progressLiveData


    private val statusLiveData = MutableLiveData<DownloadStatus>()

    val downloadStatus: LiveData<DownloadStatus>
        get() = statusLiveData

    /**
     * Counts down from 1 when any handled asset-pack status arrives; a CountDownLatch cannot be
     * reset, so once it reaches zero every later watchdog thread finds count 0 and does nothing.
     */
    private val assetLatch = CountDownLatch(1)

    init {
        checkAssetPacks()
    }

    private fun downloadStyles() {
        // Styles are published with -1 before any per-style work, so observers get the full list
        // first; downloadState is read when the styles arrive, which decides between the
        // asset-pack and Firebase paths.
        val subscription = AutoDesignDownloadFirebase.loadStyles(context)
            .let { ObservableFactory.subscribeIo(it) }
            .subscribe { styles ->
                styleListLiveData.value = Pair(-1, styles)

                if (AutoDesignRepository.downloadState == AutoDesignDownloadState.PLAY_ASSET) {
                    queueStyleDownloads(styles)
                } else {
                    AutoDesignDownloadFirebase.downloadStyles(
                        context = context,
                        list = styles,
                        updateProgressDownload = { progressLiveData.value = it },
                        downloadSuccess = { style, position ->
                            downloadSubDesigns(style, position)
                        },
                        downloadFailed = { position ->
                            markItemFailedAt(position)
                        }
                    )
                }
            }

        this.subscription.add(subscription)
    }

    private fun downloadSubDesigns(style: String, position: Int) {
        // Designs land on list[position] of the currently published list, which is republished
        // with that index; if nothing was published yet the result is dropped. For example,
        // designs for index 3 give Pair(3, list) with list[3] DOWNLOADED.
        val subscription = AutoDesignDownloadFirebase.loadDesigns(style, context)
            .let { ObservableFactory.subscribeIo(it) }
            .subscribe { design ->
                val styleList = styleListLiveData.value
                if (styleList != null) {
                    val list = styleList.second
                    if (list != null) {
                        list[position].apply {
                            downloadState = DownloadState.DOWNLOADED
                            listDesign = design
                        }
                        styleListLiveData.value = Pair(position, list)
                    }
                }
            }

        subscription.let { this.subscription.add(it) }
    }

    private fun queueStyleDownloads(styles: List<StyleAutoDesign>) {
        if (styles.isNotEmpty()) {
            // Each style's index in the list becomes its position, matching the order already
            // published with -1.
            styles.withIndex().forEach { (index, style) ->
                val styleName = AutoDesignRepository.getStyleName(style)
                downloadSubDesigns(styleName, index)
            }
        }
    }


    private fun checkNetwork() {
        // An installed pack goes straight to styles on the PLAY_ASSET path; not installed and
        // offline only reports NoNetwork and stops there.
        if (!AssetPackManager3.getInstance(context).isInstalled) {
            if (AssetPackManager3.isConnected(context)) {
                startPlayAssetDownload()
            } else {
                statusLiveData.value = DownloadStatus.NoNetwork
            }
        } else {
            AutoDesignRepository.downloadState = AutoDesignDownloadState.PLAY_ASSET
            statusLiveData.value = DownloadStatus.Downloaded
            downloadStyles()
        }
    }

    private fun markItemFailedAt(index: Int) {

        // Only the state field changes and styleList is not re-emitted, so the failure shows when
        // the page is next bound; a missing list or an index past its end is ignored.
        val styles = styleListLiveData.value

        if (styles != null && index < styles.second.size) {
            styles.second[index].downloadState = DownloadState.DOWNLOAD_FAIL
        }
    }

    private fun checkAssetPacks() {

        val subscription = AutoDesignRepository.observeState(context)
            .let { ObservableFactory.subscribeIo(it) }
            .subscribe { initialized: Boolean ->
                if (initialized) {
                    checkNetwork()
                } else {
                    statusLiveData.value = DownloadStatus.Downloaded
                    downloadStyles()
                }
            }

        this.subscription.add(subscription)
    }


    fun startPlayAssetDownload() {
        // A watchdog thread waits up to 9000 ms on assetLatch while the listener below is
        // registered; if no handled status counts it down in time, fallbackToFirebase is posted to
        // the main thread.
        statusLiveData.value = DownloadStatus.DownloadRunning
        // Falls back to Firebase when the asset pack reports no state within 9 seconds
        Thread {
            try {
                assetLatch.await(9000, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // count > 0 means the wait timed out or was interrupted before any handled status
            // arrived.
            if (assetLatch.count > 0) {
                Handler(Looper.getMainLooper()).post { fallbackToFirebase() }
            }
        }.start()

        OnDemandAssetPacks.registerAssetPackListener(context) { assetPackState ->
            // Status codes of the Play asset pack state
            when (assetPackState.status()) {
                // Each listed code counts the latch down. Codes 0, 5, 6 and 8 fall back to
                // Firebase, with 5 reporting DownloadFailed first. Code 4 switches to PLAY_ASSET
                // and loads styles. Codes 2, 3 and 7 only stop the watchdog, and 2 also reports
                // DownloadRunning. Unlisted codes leave the latch alone, so the watchdog can still
                // fire.
                0 -> {
                    assetLatch.countDown()
                    fallbackToFirebase()
                }

                2 -> {
                    statusLiveData.value = DownloadStatus.DownloadRunning
                    assetLatch.countDown()
                }

                3 -> assetLatch.countDown()

                4 -> {
                    assetLatch.countDown()
                    AutoDesignRepository.downloadState = AutoDesignDownloadState.PLAY_ASSET
                    statusLiveData.value = DownloadStatus.DownloadSuccessfully
                    downloadStyles()
                }

                5 -> {
                    assetLatch.countDown()
                    statusLiveData.value = DownloadStatus.DownloadFailed
                    fallbackToFirebase()
                }

                6 -> {
                    assetLatch.countDown()
                    fallbackToFirebase()
                }

                7 -> assetLatch.countDown()

                8 -> {
                    assetLatch.countDown()
                    fallbackToFirebase()
                }

                else -> {}
            }
        }
    }

    fun fallbackToFirebase() {
        // A stored JSON loads styles at once; otherwise the JSON download is enqueued and every
        // status it reports is forwarded, and only DownloadSuccessfully sets FIREBASE and loads
        // styles.
        if (AutoDesignDownloadFirebase.isJsonDownloaded(context)) {
            AutoDesignRepository.downloadState = AutoDesignDownloadState.FIREBASE
            statusLiveData.value = DownloadStatus.Downloaded
            downloadStyles()
        } else {
            AutoDesignDownloadFirebase.enqueueJsonDownload(context) { status ->
                if (status == DownloadStatus.DownloadSuccessfully) {
                    AutoDesignRepository.downloadState = AutoDesignDownloadState.FIREBASE
                    downloadStyles()
                }
                statusLiveData.value = status
            }
        }
    }

    fun startDownload(position: Int, style: StyleAutoDesign) {
        // Retries a single style through the same callbacks as the bulk download: progress goes to
        // progressLogo, success loads designs into that index and failure marks it DOWNLOAD_FAIL.
        AutoDesignDownloadFirebase.enqueueStyleDownload(
            context = context,
            index = position,
            style = style,
            updateProgressDownload = { progressLiveData.value = it },
            downloadSuccess = { style, position ->
                downloadSubDesigns(style, position)
            },
            downloadFailed = { position ->
                markItemFailedAt(position)
            }
        )
    }
}

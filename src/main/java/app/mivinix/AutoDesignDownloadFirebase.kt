/*
 * Tracks auto-logo styles kept in the app-private filesDir/auto_logo folder: it reads style and
 * design lists through Context extensions and marks styles whose folder already exists. It also
 * fetches the design JSON from Firebase Storage and schedules WorkManager chains that download
 * each style zip and then unzip it. Results return either as RxJava Singles that emit on the
 * subscribing thread, or as callbacks driven by observing WorkInfo LiveData until the work
 * finishes. A style counts as downloaded only when a folder with its name exists under
 * filesDir/auto_logo.
 */
package app.mivinix

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadMiviNixFileJsonWorker
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadMiviNixZipFileWorker
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.ProgressDownloadAutoLogo
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.UnzipFileJsonWorker
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.lanbenix.sportgaminglogomaker.utils.DownloadStatus
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.context.loadAutoDesigns
import app.context.observeUntilFinished
import app.context.loadStyleAutoDesigns
import mivinix.AutoDesignRepository
import java.io.File

/**
 * Holds no mutable state; every call rebuilds its paths from the Context, so nothing is cached
 * between calls.
 */
object AutoDesignDownloadFirebase {


    // Remote files config
    const val remoteFolder = "esport_gaming_logo_maker/auto_logo/"

    // Remote resource config


    const val resourceFolder = "resource"

    /**
     * Read relative to a style folder as "<style>/list_design.json", so each downloaded style
     * carries its own design list.
     */
    const val listDesignFileName = "list_design.json"

    // Local config


    const val localFolder = "auto_logo"


    /**
     * Load styles.
     * */

    fun loadStyles(context: Context): Single<MutableList<StyleAutoDesign>> =
        Single.create {
            // Runs synchronously on whatever thread subscribes, since no scheduler is applied
            // here.
            loadDownloadedStyles(context, it)
        }

    private fun loadDownloadedStyles(
        context: Context,
        emitter: SingleEmitter<MutableList<StyleAutoDesign>>
    ) {
        val listStyleAutoDesigns = context.loadStyleAutoDesigns()
        for (i in listStyleAutoDesigns.indices) {
            // Drops the last four characters, assuming a ".zip"-style extension, e.g. "neon.zip"
            // becomes "neon"; a nameFile shorter than four characters makes substring throw.
            val nameStyle = listStyleAutoDesigns[i].nameFile.substring(0, listStyleAutoDesigns[i].nameFile.length - 4)
            // Only styles with a local folder get DOWNLOADED and a design list; the others keep
            // the state loadStyleAutoDesigns gave them.
            if (isStyleDownloaded(context, nameStyle)) {
                listStyleAutoDesigns[i].downloadState = DownloadState.DOWNLOADED
                listStyleAutoDesigns[i].listDesign = readListDesign(context, nameStyle)
            }
        }
        // Emits a new list copied from the loaded one.
        emitter.onSuccess(listStyleAutoDesigns.toMutableList())
    }


    /**
     * Load designs.
     * */

    fun loadDesigns(folderName: String, context: Context): Single<MutableList<AutoDesign>> =
        Single.create {
            loadDesignList(context, folderName, it)
        }

    private fun loadDesignList(
        context: Context,
        folderStyle: String,
        emitter: SingleEmitter<MutableList<AutoDesign>>
    ) {
        // Reads "<folderStyle>/list_design.json", so folderStyle must be the bare style folder
        // name without the zip extension.
        emitter.onSuccess(readListDesign(context, folderStyle).toMutableList())
    }

    private fun readListDesign(context: Context, folderStyle: String) =
        context.loadAutoDesigns("$folderStyle/$listDesignFileName")


    /**
     * Delete style.
     * */

    fun deleteDownloadedStyle(context: Context, nameFile: String) {
        // nameFile is resolved inside filesDir/auto_logo; a missing folder makes this a no-op.
        val file = File(context.filesDir, "$localFolder/$nameFile")
        if (file.exists()) {
            AppFileManager.getInstance(context)
                .deleteRecursively(file)
        }
    }


    /**
     * Unzip style.
     * */

    fun unzipFile(file: File, context: Context): Boolean {
        // Kiểm tra định dạng tệp trước
        if (!file.path.substring(file.path.lastIndexOf('.')).endsWith(".zip", true)) {
            // The text after the last dot must end in ".zip", ignoring case; a path with no dot
            // makes lastIndexOf return -1 and the substring call throw.
            return false
        } else {
            // Strips ".zip" and adds a slash, e.g. ".../auto_logo/neon.zip" becomes
            // ".../auto_logo/neon/", the folder name isStyleDownloaded checks when the zip sits in
            // auto_logo.
            val folder = file.path.substring(0, file.path.length - 4) + "/"
            AppFileManager
                .getInstance(context)
                .cleanUpTemplate(
                    file,
                    folder
                )
            // Báo cáo trạng thái unzip
            return true
        }
    }

    /**
     * Both outcomes of the extension check succeed as true or false; only a missing file ends in
     * an error.
     */
    fun unzipFileAsync(filePath: String, context: Context): Single<Boolean> = Single.create {
        val file = File(filePath)
        if (file.exists()) {
            if (unzipFile(file, context)) {
                it.onSuccess(true)
            } else {
                it.onSuccess(false)
            }
        } else {
            it.onError(IllegalStateException())
        }
    }


    /**
     * Download files.
     * */

    private fun isFileExists(file: File) = file.exists()

    /**
     * Calling this creates the auto_logo folder as a side effect, through getLocalFolder.
     */
    fun isJsonDownloaded(context: Context) =
        isFileExists(File(getLocalFolder(context), "auto_design.json"))

    /**
     * Unlike getLocalFolder, this creates no folder, so checking a style never alters the disk.
     */
    fun isStyleDownloaded(context: Context, nameFile: String) =
        File(context.filesDir, "$localFolder/$nameFile").exists()

    private fun getDesignJsonFile(context: Context) =
        File(getLocalFolder(context), "auto_design.json")

    /**
     * mkdirs is tried only when the folder is missing, and its result is ignored.
     */
    fun getLocalFolder(context: Context): File {
        return File(context.filesDir, localFolder)
            .apply { if (!exists()) mkdirs() }
    }


    /**
     * Because CONNECTED is the only constraint, the request stays ENQUEUED while offline, and the
     * callback can fire several times as the state changes.
     */
    fun enqueueJsonDownload(context: Context, stateCallback: (DownloadStatus) -> Unit) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerDownloadJson = OneTimeWorkRequestBuilder<DownloadMiviNixFileJsonWorker>()
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueue(workerDownloadJson)
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(workerDownloadJson.id)
            .observeUntilFinished {
                // States mapped to null, such as BLOCKED or a missing WorkInfo, are not passed to
                // the callback.
                getDownloadState(it)?.let { status -> stateCallback.invoke(status) }
            }
    }


    /**
     * Fetches the JSON straight from Firebase Storage into the local auto_design.json, without
     * WorkManager or a network constraint.
     */
    fun downloadJsonFileAsync(
        context: Context
    ): Single<Boolean> =
        Single.create { downloadJsonFile(context, it) }

    // Blocked or missing work states are not reported
    private fun getDownloadState(it: WorkInfo?): DownloadStatus? {
        return when (it?.state) {
            WorkInfo.State.RUNNING -> {
                DownloadStatus.DownloadRunning
            }
            WorkInfo.State.SUCCEEDED -> {
                DownloadStatus.DownloadSuccessfully
            }
            WorkInfo.State.FAILED -> {
                DownloadStatus.DownloadFailed
            }
            WorkInfo.State.CANCELLED -> {
                DownloadStatus.DownloadFailed
            }
            WorkInfo.State.ENQUEUED -> {
                // Reported as NoNetwork because connectivity is the only constraint, though work
                // also passes through ENQUEUED briefly before it starts.
                DownloadStatus.NoNetwork
            }
            else -> {
                null
            }
        }
    }


    private fun downloadJsonFile(
        context: Context,
        emitter: SingleEmitter<Boolean>
    ) {
        val designJson = getDesignJsonFile(context)
        FirebaseStorage.getInstance()
            .reference
            .child("${remoteFolder}auto_design.json")
            .getFile(designJson)
            .addOnSuccessListener {
                // A Single takes only its first terminal event, so success and failure cannot both
                // reach the subscriber.
                onJsonDownloadSuccess(emitter, it)
            }
            .addOnFailureListener {
                emitDownloadError(emitter, it)
            }
    }

    private fun onJsonDownloadSuccess(
        emitter: SingleEmitter<Boolean>,
        it: FileDownloadTask.TaskSnapshot?
    ) {
        emitter.onSuccess(true)
    }


    private fun emitDownloadError(emitter: SingleEmitter<Boolean>, it: Exception) {
        emitter.onError(it)
    }


    /**
     * Styles events.
     * */

    fun downloadStyles(
        context: Context,
        list: MutableList<StyleAutoDesign>,
        updateProgressDownload: (ProgressDownloadAutoLogo) -> Unit,
        downloadSuccess: (String, Int) -> Unit,
        downloadFailed: (Int) -> Unit
    ) {
        // Each style gets its own chain, and its position in list is the index passed back in
        // every callback.
        if (list.isNotEmpty()) list.forEachIndexed { index, styleAutoDesign ->
            enqueueStyleDownload(
                context,
                index,
                styleAutoDesign,
                updateProgressDownload,
                downloadSuccess,
                downloadFailed
            )
        }
    }


    fun enqueueStyleDownload(
        context: Context,
        index: Int,
        style: StyleAutoDesign,
        updateProgressDownload: (ProgressDownloadAutoLogo) -> Unit,
        downloadSuccess: (String, Int) -> Unit,
        downloadFailed: (Int) -> Unit
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The same name serves as the existence check and as the value handed to downloadSuccess.
        val zipFileName = AutoDesignRepository.getStyleName(style)

        // Styles already on disk enqueue nothing, so no callback ever fires for their index.
        if (!isStyleDownloaded(context, zipFileName)) {
            val workRequest =
                OneTimeWorkRequestBuilder<DownloadMiviNixZipFileWorker>()
                    .setInputData(
                        Data.Builder()
                            .putString("zip_file_name_auto_design", style.nameFile)
                            .build()
                    )
                    .setConstraints(constraints)
                    .build()

            // Gets no explicit input; as the second step of a WorkManager chain it receives the
            // download worker's output data as its input.
            val unzipWorker = OneTimeWorkRequestBuilder<UnzipFileJsonWorker>()
                .build()

            // Unzip runs only after the download succeeds. If the download fails, WorkManager also
            // marks the dependent unzip as FAILED; downloadFailed is invoked only once for the
            // same index.
            var failureReported = false
            // The chain is enqueued before the observers are attached, and the observers look up
            // each request by its id.
            WorkManager
                .getInstance(context)
                .beginWith(workRequest)
                .then(unzipWorker)
                .enqueue()

            WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.id)
                .observeUntilFinished {
                    // failureReported is shared by both observers; LiveData delivers on the main
                    // thread, so the flag is not raced.
                    if (it?.state == WorkInfo.State.FAILED) {
                        if (!failureReported) {
                            failureReported = true
                            downloadFailed.invoke(index)
                        }
                    } else if (it?.state == WorkInfo.State.RUNNING) {
                        // Falls back to 0 when the worker has not yet published "key_progress",
                        // e.g. right after it starts running.
                        val progress =
                            it.progress.getInt("key_progress", 0)
                        updateProgressDownload.invoke(
                            ProgressDownloadAutoLogo(
                                progress,
                                index
                            )
                        )
                    }
                }
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(unzipWorker.id)
                .observeUntilFinished {
                    // Success is reported only after unzipping finishes, not when the download
                    // alone succeeds; a cancelled chain reports nothing.
                    if (it?.state == WorkInfo.State.SUCCEEDED)
                        downloadSuccess.invoke(zipFileName, index)
                    else if (it?.state == WorkInfo.State.FAILED && !failureReported) {
                        failureReported = true
                        downloadFailed.invoke(index)
                    }
                }
        }
    }
}

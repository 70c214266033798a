/*
 * Downloads one named zip from Firebase Storage as a WorkManager RxWorker and saves it under the
 * local folder from AutoDesignDownloadFirebase. createWork reads the name from input data, wraps
 * the Storage task in a Single, and maps success to output data holding the saved file's absolute
 * path. Download percentages are published as progress under KEY_PROGRESS, and any error yields
 * Result.failure().
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import app.mivinix.AutoDesignDownloadFirebase
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import java.io.File

class DownloadMiviNixZipFileWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    private fun downloadZipFileAutoLogo(name: String, context: Context): Single<String> {
        return Single.create { emitter ->
            val path = "esport_gaming_logo_maker/auto_logo/resource/$name"
            val zipFolder = AutoDesignDownloadFirebase.getLocalFolder(context)
            val localFile = File(zipFolder, name)
            FirebaseStorage.getInstance().reference.child(path)
                .getFile(localFile)
                .addOnSuccessListener {
                    // The Single emits the local path only once Storage reports the download
                    // succeeded.
                    emitter.onSuccess(localFile.absolutePath)

                }.addOnProgressListener {
                    // The whole-number percent: for example, 512 of 2048 bytes gives 25.
                    val progress = (it.bytesTransferred * 100.0 / it.totalByteCount).toInt()
                    val data = Data.Builder().putInt(KEY_PROGRESS, progress).build()
                    setCompletableProgress(data)
                }.addOnFailureListener {
                    emitter.onError(it)
                }

        }
    }

    override fun createWork(): Single<Result> {
        val zipFileName = inputData.getString("zip_file_name_auto_design")
        // A missing name becomes an empty string rather than failing before the download.
        return downloadZipFileAutoLogo(zipFileName ?: "", context).map { filePath ->
            Result.success(workDataOf("file_path_result" to filePath))
        }.onErrorReturn { Result.failure() }
    }

    companion object {
        const val KEY_PROGRESS = "key_progress"
    }


}

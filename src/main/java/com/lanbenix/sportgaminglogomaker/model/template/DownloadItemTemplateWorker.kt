/*
 * A WorkManager job that reads a category title and zip name from its input data and downloads
 * that zip from Firebase Storage into the file AppFileManager names for them. It then hands the
 * zip and its target folder to AppFileManager.cleanUpTemplate.
 */
package com.lanbenix.sportgaminglogomaker.model.template

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.firebase.storage.FirebaseStorage
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Downloads one cloud template zip into filesDir/template/<category>/ and unzips it there.
 */
class DownloadItemTemplateWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        val title = inputData.getString("key_title_template_category") ?: ""
        val zipName = inputData.getString("key_zip_name_template") ?: ""
        return Single.create<Result> { emitter ->
            val zipFile = AppFileManager.getInstance(context).getTemplateFile(title, zipName)
            // The storage path uses the same category-then-zip layout as the local file.
            FirebaseStorage.getInstance().reference
                .child("esport_gaming_logo_maker/template/$title/$zipName")
                .getFile(zipFile)
                .addOnSuccessListener {
                    AppFileManager.getInstance(context)
                        .cleanUpTemplate(zipFile, zipFile.path.removeSuffix(".zip") + File.separator)
                    // Success is reported only after cleanUpTemplate has returned.
                    emitter.onSuccess(Result.success())
                }
                .addOnFailureListener { emitter.onSuccess(Result.failure()) }
        }
    }
}

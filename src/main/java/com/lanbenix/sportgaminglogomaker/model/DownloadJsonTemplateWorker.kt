/*
 * A WorkManager job that turns a Firebase Storage download into an RxJava Single. createWork first
 * creates the local folder, then starts getFile into it, and the task's listeners complete the
 * Single.
 */
package com.lanbenix.sportgaminglogomaker.model

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Downloads the cloud template list to filesDir/templates_cloud/template_design_v5.json, the file
 * that loadCloudCategories reads.
 */
class DownloadJsonTemplateWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // Both listeners call onSuccess, so a failed download ends as Result.failure() rather than
        // as an error, and no retry is asked for.
        return Single.create<Result> { emitter ->
            val folder = File(context.filesDir, "templates_cloud").apply { mkdirs() }
            FirebaseStorage.getInstance().reference
                .child("esport_gaming_logo_maker/template/template_design_v5.json")
                .getFile(File(folder, "template_design_v5.json"))
                .addOnSuccessListener { emitter.onSuccess(Result.success()) }
                .addOnFailureListener { emitter.onSuccess(Result.failure()) }
        }
    }
}

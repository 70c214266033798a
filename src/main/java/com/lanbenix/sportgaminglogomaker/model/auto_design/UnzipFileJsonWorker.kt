/*
 * A WorkManager job that passes the zip path from its input data to
 * AutoDesignDownloadFirebase.unzipFileAsync and maps the Boolean it emits to a result.
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.mivinix.AutoDesignDownloadFirebase
import io.reactivex.rxjava3.core.Single

/**
 * Runs after DownloadMiviNixZipFileWorker and unzips the style zip it downloaded
 * ("file_path_result").
 */
class UnzipFileJsonWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        val filePath = inputData.getString("file_path_result") ?: ""
        // A false result and any error both become Result.failure(), so the job never ends with an
        // exception.
        return AutoDesignDownloadFirebase.unzipFileAsync(filePath, context)
            .map { if (it) Result.success() else Result.failure() }
            .onErrorReturn { Result.failure() }
    }
}

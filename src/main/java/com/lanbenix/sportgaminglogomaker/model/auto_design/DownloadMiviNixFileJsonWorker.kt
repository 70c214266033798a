/*
 * Runs the auto-design JSON download as a WorkManager job and turns its Boolean outcome into a
 * work Result.
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

import android.content.Context

import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import app.mivinix.AutoDesignDownloadFirebase

import io.reactivex.rxjava3.core.Single

class DownloadMiviNixFileJsonWorker constructor(
    private val context: Context,
    workerParams: WorkerParameters,
) : RxWorker(context, workerParams) {
    /**
     * A true emission gives success, while false or any error in the Single gives failure rather
     * than retry.
     */
    override fun createWork(): Single<Result> {
        return AutoDesignDownloadFirebase.downloadJsonFileAsync(context)
            .map { result: Boolean ->
                if (result) {
                    Result.success()
                } else {
                    Result.failure()
                }
            }
            .onErrorReturn { Result.failure() }
    }
}

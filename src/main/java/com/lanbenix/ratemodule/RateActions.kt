/*
 * Launches the outside intents the rating flow needs. One opens the app's store page by package id
 * and falls back to the web page when nothing handles the store scheme. The other builds a mailto
 * feedback message and offers it through a chooser.
 */
package com.lanbenix.ratemodule

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri

object RateActions {

    fun openStoreListing(context: Context, appId: String) {
        if (appId.isEmpty()) return
        val uri = "market://details?id=$appId".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Pins the intent to the store app's package. If that app is missing, startActivity
            // throws ActivityNotFoundException and the catch below opens the web page instead.
            setPackage("com.android.vending")
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val fallback = "http://play.google.com/store/apps/details?id=$appId".toUri()
            // The fallback launch has no catch of its own, so ActivityNotFoundException propagates
            // if no browser can handle it.
            context.startActivity(Intent(Intent.ACTION_VIEW, fallback))
        }
    }

    fun sendFeedbackEmail(context: Context) {
        val mailto = "mailto:" + context.getString(R.string.feedback_email) +
                "?body=" + Uri.encode(context.getString(R.string.feedback_body))
        var appName = ""
        try {
            val ai = context.applicationInfo
            appName = ai.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
        }

        // A label of My App gives "&subject=My%20App" appended after the encoded body; an empty
        // label from a failed lookup drops the subject.
        val uri = if (appName.isNotEmpty()) {
            mailto + "&subject=" + Uri.encode(appName)
        } else {
            mailto
        }

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(uri)
        }

        val chooser = Intent.createChooser(intent, context.getString(R.string.send_feedback))
        context.startActivity(chooser)
    }
}

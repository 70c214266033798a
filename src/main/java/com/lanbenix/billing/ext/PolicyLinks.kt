package com.lanbenix.billing.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.lanbenix.billing.R

/**
 * Opens the app's privacy policy in the system's default browser.
 *
 * This function launches an implicit intent to ACTION_VIEW with the privacy policy URL.
 * If no browser is available, an error toast is displayed and the stack trace is printed.
 */
fun Context.openPrivacyPolicy() {
    // Only ActivityNotFoundException is caught, which is thrown when no installed app handles the
    // view intent. Any other exception propagates to the caller.
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy"))
        )
    } catch (e: ActivityNotFoundException) {
        // The message comes from string resources, so it follows the app's locale.
        Toast.makeText(this, getString(R.string.k_no_app_to_open_url), Toast.LENGTH_SHORT).show()
        e.printStackTrace()
    }
}

/**
 * Opens the app's terms of service in the system's default browser.
 *
 * This function launches an implicit intent to ACTION_VIEW with the terms of service URL.
 * If no browser is available, an error toast is displayed and the stack trace is printed.
 */
fun Context.openTermsOfService() {
    // This follows the same rule as openPrivacyPolicy: only the no-handler case is caught.
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/terms"))
        )
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.k_no_app_to_open_url), Toast.LENGTH_SHORT).show()
        e.printStackTrace()
    }
}

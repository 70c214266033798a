/*
 * Gathers helpers that check permissions and SDK levels and open other apps' screens: a prefilled
 * feedback email, text and image share sheets, and the app settings screen. Each helper that
 * launches another app calls App.onStartExternalActivity() just before startActivity. The only
 * mutable state is the counter and pending receiver used by shareAppWithCallback when a callback
 * is given. Each such call releases the receiver left by the one before it.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import app.dialog.ConfirmDialog
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.App
import androidx.core.content.ContextCompat
import java.io.File

object AppUtils {
    const val FEEDBACK_EMAIL = "support@feedback.example"

    /**
     * Gives each callback share its own request code and action suffix. The first call listens for
     * ...ACTION_SHARE_CHOSEN.0 and the next for ...1, so their PendingIntents never replace each
     * other under FLAG_UPDATE_CURRENT. The counter lives only in memory and starts again at 0 in a
     * new process.
     */
    private var shareRequestCounter = 0

    /** Receiver of the latest callback share that has not received its broadcast yet. */
    private var pendingShareReceiver: BroadcastReceiver? = null

    /**
     * Returns false at the first permission that is not granted and true otherwise, so an empty
     * list yields true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun isAndroidMOrLater() = true

    fun isAndroidNOrLater() = true

    fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroidROrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isBelowAndroidR() = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    fun isAndroidTiramisuOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Builds a mailto URI whose body holds a prompt, blank lines, and the device maker, model and
     * SDK number, and whose subject names the app. Both parts go through Uri.encode so that spaces
     * and line breaks survive in the query.
     */
    fun sendFeedbackEmail(context: Context) {
        try {
            val mail = FEEDBACK_EMAIL
            var uriText = "mailto:$mail" +
                "?body=" + Uri.encode(
                context.resources.getString(R.string.write_problems_suggestions) + "\n\n\n\n" +
                    ("" +
                        " From my phone " + Build.MANUFACTURER + " " + Build.MODEL + " - android " + Build.VERSION.SDK_INT)
                        .trimMargin(),
            )
            uriText += "&subject=" + Uri.encode(
                "Feedback about application " + context.resources.getString(R.string.app_name) + " v1.8.4_184",
            )
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email
            // addresses.
            val uri = Uri.parse(uriText)
            val sendIntent = Intent(Intent.ACTION_SENDTO)
            sendIntent.data = uri
            val sendToIntent = Intent.createChooser(sendIntent, context.resources.getString(R.string.send_email))
            // NEW_TASK lets this start from a non-Activity context.
            sendToIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.onStartExternalActivity()
            context.startActivity(sendToIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The store link is appended directly after the message string; failures are swallowed as in
     * sendFeedbackEmail.
     */
    fun shareApp(context: Context) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.app_name))
            val shareMessage =
                context.resources.getString(R.string.message_share_app) + "https://play.google.com/store/apps/details?id=com.lanbenix.esport.gaming.logo.maker"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            val sendToIntent = Intent.createChooser(sendIntent, "Choose one: ")
            sendToIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.onStartExternalActivity()
            context.startActivity(sendToIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a non-null callback, the chooser gets an IntentSender that the system fires when the
     * user picks a target. The callback therefore runs after a choice, not when the sheet is
     * dismissed. Unlike the other share helpers, launch failures are not caught here.
     */
    fun shareAppWithCallback(
        context: Context,
        callback: Runnable?,
    ) {
        val intent =
            Intent(Intent.ACTION_SEND).putExtra(
                Intent.EXTRA_TEXT,
                context.getString(
                    R.string.share_app_message,
                    "https://play.google.com/store/apps/details?id=com.lanbenix.esport.gaming.logo.maker",
                ),
            ).setType("text/plain")
        val title = context.getString(R.string.share)
        App.onStartExternalActivity()
        val chooser =
            if (callback != null) {
                // Registering on the application context keeps the receiver valid after the
                // calling Activity is gone.
                val applicationContext = context.applicationContext
                val requestCode = shareRequestCounter++
                val action = "${context.packageName}.ACTION_SHARE_CHOSEN.$requestCode"

                val receiver =
                    object : BroadcastReceiver() {
                        override fun onReceive(
                            context: Context,
                            intent: Intent,
                        ) {
                            // unregisterReceiver throws IllegalArgumentException for a receiver
                            // that is no longer registered, so the call is wrapped. Unregistering
                            // first makes each receiver fire at most once.
                            runCatching {
                                applicationContext.unregisterReceiver(this)
                            }
                            // Clears the field only if no newer share has replaced this receiver.
                            if (pendingShareReceiver === this) pendingShareReceiver = null
                            callback.run()
                        }
                    }

                // A receiver still waiting from an earlier, dismissed chooser is released here.
                pendingShareReceiver?.let { old ->
                    runCatching { applicationContext.unregisterReceiver(old) }
                }
                // Remembered so that the next callback share can release it if no broadcast ever
                // arrives.
                pendingShareReceiver = receiver
                val filter = IntentFilter(action)
                // On API 33 and later a runtime receiver must declare whether it is exported.
                // NOT_EXPORTED shuts out other apps, while the explicit package on the broadcast
                // lets this app's own PendingIntent reach the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(
                        receiver,
                        filter,
                        Context.RECEIVER_NOT_EXPORTED,
                    )
                } else {
                    applicationContext.registerReceiver(receiver, filter)
                }

                // FLAG_IMMUTABLE stops the chooser from altering the broadcast intent.
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        requestCode,
                        Intent(action).setPackage(applicationContext.packageName),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                Intent.createChooser(intent, title, pendingIntent.intentSender)
            } else {
                Intent.createChooser(intent, title)
            }
        context.startActivity(chooser)
    }

    /**
     * The read-grant flag lets the receiving app open the content URI. If no installed app accepts
     * the intent, nothing happens and nothing is reported.
     */
    fun sharePhoto(context: Context, uri: Uri) {
        val shareIntent =
            Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.a_photo))
                .putExtra(
                    Intent.EXTRA_TEXT,
                    "Photo made by\n https://play.google.com/store/apps/details?id=com.lanbenix.esport.gaming.logo.maker",
                )

        shareIntent.resolveActivity(context.packageManager)?.let {
            App.onStartExternalActivity()
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_with)))
        }
    }

    /**
     * A missing file makes this a no-op. The authority must match the FileProvider declared in the
     * manifest, and getUriForFile throws IllegalArgumentException for a file outside that
     * provider's configured paths.
     */
    fun sharePhotoFile(context: Context, filePath: String) {
        val file = File(filePath)

        if (file.exists()) {
            val shareIntent =
                Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            context,
                            "com.lanbenix.esport.gaming.logo.maker.provider",
                            file,
                        ),
                    )
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.a_photo))
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        "Photo made by https://play.google.com/store/apps/details?id=com.lanbenix.esport.gaming.logo.maker",
                    )

            shareIntent.resolveActivity(context.packageManager)?.let {
                App.onStartExternalActivity()
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_with)))
            }
        }
    }

    /**
     * The OK button opens the system details screen of packageName, not necessarily this app's
     * own.
     */
    fun showSettingsDialog(
        context: Context,
        packageName: String,
        message: String,
    ) {
        val exceptionBtn =
            ConfirmDialog.create(context).setCancelable(true)
                .setTitle(message)
                .setOkLabel(context.getString(R.string.to_setting))
                .setOnOk { openAppSettings(packageName, context) }
        exceptionBtn.show()
    }

    /**
     * Sets neither title nor OK label here; only the OK action runs callback.
     */
    fun showDialogWithCallback(
        context: Context,
        callback: () -> Unit,
    ) {
        val exceptionBtn =
            ConfirmDialog.create(context).setCancelable(true)
                .setOnOk {
                    callback.invoke()
                }
        exceptionBtn.show()
    }

    /**
     * Targets the details screen through a URI of the form package:<packageName>.
     */
    private fun openAppSettings(
        packageName: String,
        context: Context,
    ) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        App.onStartExternalActivity()
        context.startActivity(intent)
    }
}

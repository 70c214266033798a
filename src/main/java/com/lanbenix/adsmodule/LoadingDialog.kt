/*
 * Shows a non-cancelable, untitled dialog with the loading layout; show() dismisses the dialog it
 * created last before making a new one.
 */
package com.lanbenix.adsmodule

import android.app.Dialog
import android.content.Context
import android.view.Window

class LoadingDialog(var context: Context) {
    private var dialog: Dialog? = null

    fun show() {
        this.dialog?.dismiss()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.show()
        this.dialog = dialog
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

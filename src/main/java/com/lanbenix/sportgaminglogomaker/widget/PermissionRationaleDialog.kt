/*
 * Shows a rationale message with OK and cancel buttons in a transparent, content-sized
 * AlertDialog. The layout is inflated once in setupView(), which create() runs so the fluent
 * setters can reach its views. Each show() detaches that view, builds a new AlertDialog from the
 * shared builder and sets the showing flag, which dismissal clears.
 */
package com.lanbenix.sportgaminglogomaker.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanbenix.esport.gaming.logo.maker.R

class PermissionRationaleDialog(context: Context) {

    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var dialog: AlertDialog? = null
    private var showing = false
    var rootView: View? = null

    companion object {
        fun create(context: Context): PermissionRationaleDialog {
            val locationAccessDialog = PermissionRationaleDialog(context)
            locationAccessDialog.setupView()
            return locationAccessDialog
        }
    }

    private fun setupView() {
        if (builder != null) {
            // Inflates with a null parent only the first time; later calls keep the same view, so
            // texts and listeners already set survive.
            if (rootView == null) {
                rootView =
                    LayoutInflater.from(builder!!.context)
                        .inflate(R.layout.dialog_permission_rationale, null)
                builder!!.setView(rootView)
            }
        }
        // Detaching is needed because a View that still has a parent cannot be added to the next
        // dialog.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }

        rootView?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { onCancelClick() }
    }

    fun isShowing(): Boolean = showing

    fun setCancelable(cancelable: Boolean): PermissionRationaleDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun setMessage(message: String): PermissionRationaleDialog {
        rootView?.findViewById<TextView>(R.id.tv_message)?.text = message
        return this
    }

    /**
     * Wraps the interface in a lambda. Because setOnClickListener replaces the previous listener,
     * whichever of this and setOnOkClickListener runs last wins.
     */
    fun setPositiveButtonClick(onClickOkListener: OnClickOkListener): PermissionRationaleDialog {
        setOnOkClickListener { onClickOkListener.onClick() }
        return this
    }

    fun setOnOkClickListener(onOk: () -> Unit): PermissionRationaleDialog {
        rootView?.findViewById<TextView>(R.id.btn_ok)?.setOnClickListener { onOkClick(onOk) }
        return this
    }

    fun setPositiveButtonText(positiveButtonText: String): PermissionRationaleDialog {
        rootView?.findViewById<TextView>(R.id.btn_ok)?.text = positiveButtonText
        return this
    }

    fun show() {
        try {
            if (rootView?.parent != null) {
                (rootView?.parent as ViewGroup).removeView(rootView)
            }
            // setupView() re-attaches the cancel listener, while the OK listener and texts persist
            // on the reused view.
            setupView()
        } catch (e: NullPointerException) {
            setupView()
        }
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Clears showing however the dialog closes, including a back press or an outside touch
        // when it is cancelable.
        dialog?.setOnDismissListener { showing = false }
        dialog?.show()
        showing = true
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onOkClick(onOk: () -> Unit) {
        // The callback runs before dismissal, so it sees the dialog still open and isShowing()
        // still true.
        onOk.invoke()
        dismiss()
    }

    fun dismiss() {
        dialog?.apply {
            dismiss()
            showing = false
        }
    }

    interface OnClickOkListener {
        fun onClick()
    }
}

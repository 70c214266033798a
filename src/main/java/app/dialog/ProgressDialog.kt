/*
 * Displays a progress message in a dialog whose layout is inflated once and then reused. create()
 * inflates the layout and hands it to the builder. setProgressText and setProgressTextRes update
 * the message on that view. show() builds a dialog from the builder only when none is visible.
 * Each build detaches the view from its previous parent so the new dialog can host it, and dismiss
 * clears the shown flag.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding2.ProgressDialogBinding
import com.lanbenix.esport.gaming.logo.maker.R

class ProgressDialog(context: Context) {
    private var view: View? = null
    private var dialog: AlertDialog? = null
    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    private var shown = false

    fun getBuilder(): AlertDialog.Builder? {
        return this.builder
    }

    fun getView(): View? {
        return this.view
    }

    fun setBuilder(alertDialogBuilder: AlertDialog.Builder?) {
        this.builder = alertDialogBuilder
    }

    fun setView(view: View?) {
        this.view = view
    }

    fun getDialog(): AlertDialog? {
        return this.dialog
    }

    fun setDialog(alertDialog: AlertDialog?) {
        this.dialog = alertDialog
    }

    fun setProgressTextRes(textRes: Int): ProgressDialog {
        // Safe calls make both text setters do nothing until the view is inflated.
        this.view?.findViewById<TextView>(R.id.tv_progress_text)?.setText(textRes)
        return this
    }

    fun setProgressText(title: String): ProgressDialog {
        this.view?.findViewById<TextView>(R.id.tv_progress_text)?.text = title
        return this
    }

    fun inflateView() {
        if (this.builder != null && this.view == null) {
            this.view = ProgressDialogBinding.inflate(LayoutInflater.from(this.builder?.context))
                .root
            this.builder?.setView(this.view)
        }
        this.view?.let {
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(it)
            }
        }
    }

    fun isShowing() = this.shown


    fun dismiss() {
        dialog?.let {
            it.dismiss()
            this.shown = false
        }
    }

    fun setCancelable(isCancelable: Boolean): ProgressDialog {
        // Only the builder is changed, so the setting reaches the next dialog that show() creates.
        if (this.builder != null) {
            this.builder?.setCancelable(isCancelable)
        }
        return this
    }

    fun show() {
        // Repeated calls while the dialog is still showing do not build a second dialog.
        if (!this.shown || dialog?.isShowing != true) {
            try {
                // A null view throws here and the catch inflates it instead.
                val parent = view!!.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
                inflateView()
            } catch (e: NullPointerException) {
                inflateView()
            }
            // For example, if shown is true but the old dialog was closed another way, isShowing
            // is false, so the check passes and a new dialog is built here.
            dialog = this.builder?.create()
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val frame = Rect()
            dialog?.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.decorView.getWindowVisibleDisplayFrame(frame)

                val attributes = it.attributes
                // Width is 80% of the visible frame, e.g. 1000 px gives 800 px; the height keeps
                // the window's current value.
                it.setLayout((frame.width() * 0.8).toInt(), attributes.height)
            }
            dialog?.show()
            this.shown = true
        }
    }

    companion object {
        fun create(context: Context): ProgressDialog {
            return ProgressDialog(context).apply {
                initView(this)
            }
        }

        private fun initView(progressDialog: ProgressDialog) {
            progressDialog.inflateView()
        }
    }
}

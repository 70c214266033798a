/*
 * Shows a confirmation dialog built from a custom layout, with chainable setters for title, OK
 * label, OK action and cancelability. create() inflates the layout and hands it to the builder,
 * and the setters then act on that view. show() creates a new AlertDialog from the builder each
 * time, sized to wrap its content with a transparent background. Both Cancel and OK end in
 * dismiss, which clears the shown flag.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding2.CustomConfirmDialogBinding
import com.lanbenix.esport.gaming.logo.maker.R

class ConfirmDialog(context: Context) {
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
        builder = alertDialogBuilder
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

    /**
     * These setters use safe calls, so before inflation they silently do nothing.
     */
    fun setTitle(title: String) = this.apply {
        this.view?.findViewById<TextView>(R.id.tvTitle)?.text = title
    }

    fun setOkLabel(label: String) = this.apply {
        this.view?.findViewById<TextView>(R.id.btnOk)?.text = label
    }

    fun setOnOk(onOk: () -> Unit) = this.apply {
        this.view?.findViewById<TextView>(R.id.btnOk)?.setOnClickListener {
            onOk()
            dismiss()
        }
    }

    fun inflateView() {
        if (builder != null && this.view == null) {
            this.view =
                CustomConfirmDialogBinding.inflate(LayoutInflater.from(builder?.context)).root
            builder?.setView(view)
        }
        // Detaching the view from an old parent lets the same view be handed to a newly created
        // dialog.
        view?.let {
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(it)
            }
        }
        view?.let {
            it.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
                dismiss()
            }
        }
    }

    fun isShowing(): Boolean {
        return shown
    }


    fun dismiss() {
        dialog?.let {
            it.dismiss()
            shown = false
        }
    }

    fun setCancelable(isCancelable: Boolean) = this.apply {
        // Only the builder changes, so the setting reaches the dialog built by the next show().
        builder?.setCancelable(isCancelable)
    }

    fun show() {
        try {
            // If view is null the !! throws and the catch still inflates; either path ends in
            // inflateView, which also detaches the view.
            val parent = view!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(view)
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }
        dialog = builder?.create()
        // 1 = Window.FEATURE_NO_TITLE
        dialog?.requestWindowFeature(1)

        // Sized after create and before show, so the window wraps the custom layout.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        shown = true

    }

    fun interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun create(context: Context): ConfirmDialog {
            return ConfirmDialog(context).apply {
                initView(this)
            }
        }

        private fun initView(confirmDialog: ConfirmDialog) {
            confirmDialog.inflateView()
        }
    }
}

/*
 * Wraps an AlertDialog built from the confirm-reset binding layout. create() inflates the layout
 * and attaches it to the builder, then setContent and setOnClick fill in the texts and the OK
 * handler. show() builds a fresh dialog from the builder on each call. Because the content setters
 * act on the shared view field, they work only after inflateView has set it. The shown flag
 * follows calls to show and dismiss, not the real window state.
 */
package app.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.context.ViewUtils
import app.databinding2.DialogConfirmResetBinding
import com.lanbenix.esport.gaming.logo.maker.R

class CheckDialog(context: Context) {
    private var view: View? = null
    private var dialog: AlertDialog? = null
    private var context: Context = context
    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    /**
     * Set by show and cleared by dismiss only when a dialog exists; isShowing returns this flag.
     */
    private var shown = false

    fun getBuilder(): AlertDialog.Builder? {
        return this.builder
    }

    fun getContext(): Context {
        return this.context
    }

    fun getView(): View? {
        return this.view
    }

    fun setBuilder(alertDialogBuilder: AlertDialog.Builder?) {
        this.builder = alertDialogBuilder
    }

    fun setContext(context: Context) {
        this.context = context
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

    fun setContent(
        title: String,
        titleConfirm: String,
        des: String,
        cancel: String,
        cancelText: Boolean
    ): CheckDialog {
        // Each lookup below uses its result directly, so the inflated layout must contain every
        // one of these ids; with no view the whole block is skipped.
        this.view?.apply {
            this.findViewById<TextView>(R.id.btn_ok).text = titleConfirm
            val textView = this.findViewById<TextView>(R.id.tv_title)
            textView.text = title
            textView.setTextSize(0, textView.resources.getDimension(R.dimen.font_18))
            val textView2 = this.findViewById<TextView>(R.id.tv_content)
            textView2.text = des
            // Description is shown only when it is not empty
            ViewUtils.setVisibleIf(textView2, des.isNotEmpty())
            this.findViewById<TextView>(R.id.btn_cancel).text = cancel
            ViewUtils.setVisibleIf(this.findViewById(R.id.cb_save), cancelText, 8)
        }
        return this
    }

    fun setOnClick(onClick: (Boolean) -> Unit): CheckDialog {
        this.view?.apply {
            val cbShowAgain = this.findViewById<CheckBox>(R.id.cb_save)
            // The checkbox state is read at click time, not when the listener is attached, and the
            // dialog is dismissed after the callback returns.
            this.findViewById<TextView>(R.id.btn_ok)?.setOnClickListener {
                onClick(cbShowAgain.isChecked)
                dismiss()
            }
        }
        return this
    }


    fun inflateView() {
        // Inflates only once: a later call keeps the existing view and just binds the cancel
        // button again.
        if (this.builder != null && this.view == null) {
            this.view = DialogConfirmResetBinding.inflate(LayoutInflater.from(this.builder?.context)).root
            this.builder?.setView(this.view)
        }

        this.view?.let {
            // Cancel only dismisses; the callback given to setOnClick is not invoked.
            it.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
        }
    }

    fun isShowing(): Boolean {
        return this.shown
    }

    fun dismiss() {
        this.dialog?.let {
            it.dismiss()
            this.shown = false
        }
    }

    fun show() {
        try {
            // A null view makes the !! throw and the catch inflates it; otherwise the view is
            // first detached from any old parent so the new dialog can take it.
            val parent = this.view!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(this.view)
            }
            inflateView()

        } catch (e: NullPointerException) {
            inflateView()
        }
        // A new AlertDialog is created on every call and replaces the reference to the previous
        // one.
        this.dialog = this.builder?.create()
        // 1 = Window.FEATURE_NO_TITLE
        this.dialog?.requestWindowFeature(1)
        val frame = Rect()
        this.dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            it.decorView.getWindowVisibleDisplayFrame(frame)
            val attributes = it.attributes
            // Width is 90% of the visible frame, e.g. a 1080 px frame gives 972 px; the height
            // keeps the window's current value.
            it.setLayout(
                (frame.width().toDouble() * 0.9).toInt(),
                attributes.height
            )
        }
        this.dialog?.show()
        this.shown = true
    }

    companion object {

        fun create(context: Context): CheckDialog {
            return CheckDialog(context).apply {
                initView(this)
            }
        }

        private fun initView(checkDialog: CheckDialog) {
            checkDialog.inflateView()
        }
    }
}

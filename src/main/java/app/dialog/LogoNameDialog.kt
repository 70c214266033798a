/*
 * Prompts for a logo name in an AlertDialog prefilled with logoName, and disables OK while the
 * trimmed text is empty. create inflates the layout once and runs bindNameField, which resets the
 * text and swaps out any earlier TextWatcher so watchers don't stack. setOnOkListener reads the
 * field when OK is tapped and passes the raw string to the caller. show re-attaches the reused
 * view to a freshly built AlertDialog at 90% of the visible width, focuses the name field and
 * requests the soft keyboard.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanbenix.esport.gaming.logo.maker.R
import androidx.core.content.ContextCompat as ContextCompatUtils
import app.databinding2.DialogEdtLogoNameBinding

class LogoNameDialog(var context: Context, private val logoName: String) {
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var dialogView: View? = null
    var dialog: AlertDialog? = null
    private var showing = false
    /**
     * Kept so the next bindNameField call can remove this watcher before adding a new one.
     */
    private var nameWatcher: TextWatcher? = null

    fun dismiss() {
        dialog?.let {
            it.dismiss()
            showing = false
        }
    }

    fun bindNameField() {
        dialogView?.let {
            val edtName = it.findViewById<EditText>(R.id.edt_name)
            val btnOk = it.findViewById<TextView>(R.id.btn_ok)
            // Removing the old watcher before setText stops it reacting to the reset and prevents
            // duplicate watchers.
            nameWatcher?.let { w -> edtName.removeTextChangedListener(w) }
            // The text is set before the new watcher is attached, so the prefilled name skips the
            // empty check; the OK state changes only after the user edits.
            edtName.setText(logoName)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                    // No action needed before text changes
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    // No action needed while text changes
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { text ->
                        if (text.toString().trim().isEmpty()) {
                            btnOk.isEnabled = false
                            btnOk.setTextColor(ContextCompatUtils.getColor(context, R.color.grey_1)) // Set disabled text color
                            edtName.error = context.getString(R.string.lb_error_empty)
                        } else {
                            btnOk.setTextColor(ContextCompatUtils.getColor(context, R.color.color_main)) // Set enabled text color
                            btnOk.isEnabled = true
                        }
                    }
                }
            }
            nameWatcher = watcher
            edtName.addTextChangedListener(watcher)

        }
    }

    fun inflateView() {
        if (builder != null) {
            if (dialogView == null) {
                val binding =
                    DialogEdtLogoNameBinding.inflate(LayoutInflater.from(builder!!.context))
                dialogView = binding.root
                builder!!.setView(dialogView)
            }
        }

        dialogView?.apply {
            findViewById<TextView?>(R.id.btn_discard)?.setOnClickListener {
                dismiss()
            }
        }

        // Because show calls inflateView again, every reopen resets the field to logoName and
        // discards earlier typing.
        bindNameField()
    }

    fun isShowing(): Boolean {
        return showing
    }

    fun setOnOkListener(onClick: (String) -> Unit): LogoNameDialog {
        dialogView?.let { v ->
            val edtName = v.findViewById<EditText?>(R.id.edt_name)
            v.findViewById<TextView?>(R.id.btn_ok)?.setOnClickListener {
                // The name is passed untrimmed, and a missing field yields an empty string.
                val name = edtName?.text?.toString() ?: ""
                onClick.invoke(name)
                dismiss()
            }
        }

        return this
    }

    fun show() {
        try {
            // Detaches the view from the previous dialog's window so the builder can attach it
            // again.
            if (dialogView != null && dialogView!!.parent != null) {
                (dialogView!!.parent as ViewGroup).removeView(dialogView)
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }

        dialog = builder?.create()
        dialog?.setOnDismissListener { showing = false }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val rect = Rect()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.getWindowVisibleDisplayFrame(rect)
            // Example: a visible frame 1080 px wide gives a dialog width of 972 px.
            val width = (rect.width() * .9).toInt()
            it.setLayout(
                width,
                it.attributes.height
            )
            dialogView!!.findViewById<EditText>(R.id.edt_name).requestFocus()
            // The field takes focus and the keyboard is requested so the user can type
            // immediately.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        dialog?.show()
        showing = true
    }

    companion object LogoNameDialogFactory {
        /**
         * Inflates and binds the view here, so the chained setters find their views.
         */
        fun create(context: Context, logoName: String): LogoNameDialog {
            val dialog = LogoNameDialog(context, logoName)
            setupDialog(dialog)
            return dialog
        }

        private fun setupDialog(dialog: LogoNameDialog) {
            with(dialog) {
                inflateView()
            }
        }
    }
}

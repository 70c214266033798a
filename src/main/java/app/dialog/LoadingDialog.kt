/*
 * Wraps an AlertDialog around an inflated reward-ads loading layout whose progress state can be
 * swapped for a message with an OK button. The factory inflates the view once and attaches it to
 * the builder. Each show() detaches that same view from any earlier parent, rebinds its listeners,
 * then creates a fresh dialog sized to 90% of the visible width. Cancel and OK both dismiss and
 * clear the shown flag.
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
import app.context.setVisible
import app.databinding2.RewardAdsLoadingDialogBinding
import com.lanbenix.esport.gaming.logo.maker.R

class LoadingDialog(var context: Context) {

    companion object Factory {
        /**
         * Only this path inflates eagerly; a directly constructed instance gets its view on the
         * first show().
         */
        fun create(context: Context): LoadingDialog {
            val dialog = LoadingDialog(context)
            dialog.initViews()
            return dialog
        }
    }


    var view: View? = null
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var shown = false
        private set

    private fun initViews() {
        setupViews()
    }

    fun setLoadingTitle(msg: String): LoadingDialog {
        view?.let {
            // The progress view is hidden and OK revealed, so the dialog turns from a spinner into
            // a message the user confirms.
            it.findViewById<View>(R.id.progress).setVisible(false)
            it.findViewById<TextView>(R.id.tv_loading).text = msg
            it.findViewById<View>(R.id.btn_ok).setVisible(true)
        }
        return this
    }

    fun setupViews() {
        builder?.let {
            // The view is inflated only once and reused by every later dialog.
            if (view == null) {
                view = RewardAdsLoadingDialogBinding.inflate(LayoutInflater.from(it.context)).root
                it.setView(view)
            }

        }

        view?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { onCancelClicked() }
        view?.findViewById<TextView>(R.id.btn_ok)?.setOnClickListener { onOkClicked() }

    }


    fun show() {
        try {
            // A view may have only one parent, so it must leave the previous dialog's hierarchy
            // before the new dialog adopts it.
            view?.parent?.let { (it as ViewGroup).removeView(view) }
            setupViews()

        } catch (ex: NullPointerException) {
            setupViews()
        }


        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val drawableRect = Rect()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.getWindowVisibleDisplayFrame(drawableRect)
            // For example, a 1080 px wide visible frame gives a 972 px dialog width, while the
            // height is kept.
            it.setLayout((drawableRect.width() * 0.9).toInt(), it.attributes.height);
        }
        dialog?.show()
        shown = true
    }

    fun dismiss() {
        dialog?.let {
            it.dismiss()
            // The flag is cleared only if a dialog was ever created.
            shown = false
        }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onOkClicked() {
        dismiss()
    }
}

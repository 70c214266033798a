/*
 * Wraps an AlertDialog that lists Language entries behind OK and Cancel buttons and is configured
 * through chained setters. create inflates the layout once and attaches it to the builder.
 * setTitle, setLanguages and setOnOkListener look up views inside that layout, so they only take
 * effect after inflateView has run. show detaches the reused view from any earlier parent, builds
 * a fresh AlertDialog from the same builder, sizes it to 85% of the visible height and tracks
 * visibility in showing.
 */
package app.dialog

import language.picker.LanguageAdapter
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.utils.LocaleUtils
import app.databinding2.LanguageDialogBinding
import model.Language

class LanguagePickerDialog(context: Context) {
    /**
     * Kept for the object's lifetime; every show creates a new AlertDialog from it around the same
     * view.
     */
    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    private var dialogView: View? = null
    private var dialog: AlertDialog? = null
    private var showing = false
    /**
     * Set only when the user taps an item, so pressing OK without a tap passes null even though
     * the current locale is pre-selected.
     */
    private var selectedLanguage: Language? = null

    fun dismiss() {
        dialog?.let {
            it.dismiss()
            // The dismiss listener installed in show also clears showing, which covers dismissals
            // that bypass this method.
            showing = false
        }
    }

    fun inflateView() {
        // Inflates only on the first call; later calls reuse the same view.
        if (builder != null && dialogView == null) {
            val binding =
                LanguageDialogBinding.inflate(LayoutInflater.from(builder!!.context))
            dialogView = binding.root
            builder!!.setView(dialogView)
        }

        // A view can have only one parent, so it is detached from the previous dialog before the
        // builder attaches it again.
        if (dialogView?.parent != null) {
            (dialogView!!.parent as ViewGroup).removeView(dialogView)
        }

        dialogView?.let {
            it.findViewById<TextView?>(R.id.btnCancel)?.setOnClickListener {
                dismiss()
            }
        }
    }

    fun isShowing() = showing

    fun setCancelable(cancelable: Boolean): LanguagePickerDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    /**
     * Before inflateView the lookup finds nothing and no listener is set, so call this after
     * create.
     */
    fun setOnOkListener(onOk: (Language?) -> Unit): LanguagePickerDialog {
        dialogView?.findViewById<TextView?>(R.id.btnOk)
            ?.setOnClickListener {
                onOk.invoke(selectedLanguage)
                dismiss()
            }
        return this
    }

    fun setTitle(title: String): LanguagePickerDialog {
        dialogView?.findViewById<TextView>(R.id.tvTitle)?.text = title
        return this
    }

    fun setLanguages(data: List<Language>): LanguagePickerDialog {
        val selectedIndex = getLanguageIndex(data)
        // The adapter receives the pre-selected index and reports taps as positions into data.
        val languageAdapter = LanguageAdapter(selectedIndex) { languageIndex ->
            selectedLanguage = data[languageIndex]
        }
        languageAdapter.setLanguages(data)
        dialogView?.findViewById<RecyclerView>(R.id.rc_language)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = languageAdapter

            // Scroll to the selected language locale
            val layoutManager = this.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(selectedIndex)
        }

        return this
    }

    private fun getLanguageIndex(data: List<Language>): Int {
        // Example: with data [en, fr, de] and a current locale of fr, the result is 1; if nothing
        // matches, or the list is empty, the result is 0.
        val locale = LocaleUtils.getCurrentLocale()
        data.forEachIndexed { index, language ->
            if (language.locale == locale)
                return index
        }
        return 0
    }

    fun show() {
        try {
            if (dialogView != null && dialogView!!.parent != null) {
                (dialogView!!.parent as ViewGroup).removeView(dialogView)
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }

        // A new AlertDialog is created on each show, while the view and listeners carry over.
        dialog = builder?.create()
        dialog?.setOnDismissListener { showing = false }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val rect = Rect()
        dialog?.window?.also {
            it.decorView.getWindowVisibleDisplayFrame(rect)
            // Example: a visible frame 2000 px tall gives a dialog height of 1700 px.
            val height = (rect.height() * 0.85f).toInt()
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                height
            )
        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        showing = true
    }

    companion object LanguagePickerDialogFactory {
        fun create(context: Context): LanguagePickerDialog {
            val dialog = LanguagePickerDialog(context)
            setupDialog(dialog)
            return dialog
        }

        private fun setupDialog(dialog: LanguagePickerDialog) {
            with(dialog) {
                inflateView()
            }
        }
    }
}

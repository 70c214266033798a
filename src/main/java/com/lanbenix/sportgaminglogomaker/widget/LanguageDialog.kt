/*
 * Shows a language picker in an AlertDialog built around one content view that is inflated once
 * and reused. create() runs setupView() first, because the fluent setters write straight into that
 * view. The language the user picks in the list is passed to the OK callback. Each show() builds a
 * fresh dialog from the shared builder.
 */
package com.lanbenix.sportgaminglogomaker.widget

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import language.picker.LanguageAdapter
import com.lanbenix.sportgaminglogomaker.utils.LocaleUtils
import model.Language as LanguageItem
import app.databinding2.LanguageDialogBinding

/**
 * Widget [LanguageDialog] represents a view dialog to change language of app
 */
class LanguageDialog(context: Context) {
    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null
    private var showing = false
    private var rootView: View? = null
    /**
     * Holds the last row reported by the adapter callback. It stays null until a row is reported,
     * and it is what onOk receives.
     */
    private var selectedLanguage: LanguageItem? = null

    companion object {
        fun create(context: Context): LanguageDialog {
            val languageDialog = LanguageDialog(context)
            languageDialog.setupView()
            return languageDialog
        }
    }

    private fun setupView() {
        // Inflates only on the first call, so repeated setupView() calls reuse the same view and
        // the texts and listeners already set on it.
        if (builder != null && rootView == null) {
            val binding = LanguageDialogBinding.inflate(LayoutInflater.from(builder!!.context))
            this.rootView = binding.root
            builder!!.setView(rootView)
        }
        // A View can have only one parent, so detaching it lets the next dialog add it without an
        // IllegalStateException.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
        rootView?.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener { onCancelClick() }
    }

    fun isShowing(): Boolean {
        return showing
    }

    fun setCancelable(cancelable: Boolean): LanguageDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun setOnOkClickListener(onOk: (LanguageItem?) -> Unit): LanguageDialog {
        rootView?.findViewById<TextView>(R.id.btnOk)?.setOnClickListener { onOkClick(onOk) }
        return this
    }

    fun setTitle(title: String): LanguageDialog {
        rootView?.findViewById<TextView>(R.id.tvTitle)?.text = title
        return this
    }

    fun setLanguages(data: List<LanguageItem>): LanguageDialog {
        val currentLanguage = LocaleUtils.getCurrentLocale()
        var position = 0
        // Takes the first item whose locale equals the current one. For locales [en, fr, de] with
        // fr current, position is 1; with no match it stays 0.
        for (i in data.indices) {
            if (data[i].locale == currentLanguage) {
                position = i
                break
            }
        }
        // The callback gets a row index into data, so data must be the same list handed to the
        // adapter.
        val adapter = LanguageAdapter(position) { selectedLanguage = data[it] }
        adapter.setLanguages(data)

        rootView?.findViewById<RecyclerView>(R.id.rc_language)?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            (layoutManager as LinearLayoutManager).scrollToPosition(position)
        }

        return this
    }

    fun show() {
        try {
            if (rootView?.parent != null) {
                (rootView?.parent as ViewGroup).removeView(rootView)
            }
            setupView()
        } catch (e: NullPointerException) {
            setupView()
        }
        // dialog is replaced on every show(), so dismiss() acts only on the latest one.
        dialog = builder?.create()
        dialog?.setOnDismissListener { showing = false }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val displayRectangle = Rect()
        val window: Window? = dialog?.window
        // The height is 85% of the visible display frame, so a 2000 px frame gives 1700 px; the
        // width fills the parent.
        val ratio = 0.85f
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (displayRectangle.height() * ratio).toInt()
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        // The dialog's dismiss listener and dismiss() in this class reset this flag.
        showing = true
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onOkClick(onOk: (LanguageItem?) -> Unit) {
        onOk.invoke(selectedLanguage)
        dismiss()
    }

    fun dismiss() {
        dialog?.apply {
            dismiss()
            showing = false
        }
    }
}

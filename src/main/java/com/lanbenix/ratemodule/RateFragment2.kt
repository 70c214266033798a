/*
 * Shows a three-choice rating screen where the selected choice sets two comment lines and which
 * one of three action buttons is visible. newInstance packs an int choice and an app id into
 * arguments, and onCreate reads them back into feel and appId. onViewCreated binds the views, sets
 * their icons, sends all clicks to this fragment and shows the state that matches feel. Clicking a
 * choice switches the state. Clicking the visible action button runs a RateActions call and then
 * notifies the host, if the host implements RateListener.
 */
package com.lanbenix.ratemodule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

class RateFragment2 : Fragment(), View.OnClickListener {

    lateinit var btnAsk: AppCompatTextView
    lateinit var btnSend: AppCompatTextView
    lateinit var btnGive: AppCompatTextView
    lateinit var tvComment1: AppCompatTextView
    lateinit var tvComment2: AppCompatTextView
    lateinit var tvBad: AppCompatTextView
    lateinit var tvGood: AppCompatTextView
    lateinit var tvExcellent: AppCompatTextView

    var listener: RateListener? = null

    /**
     * Defaults to EXCELLENT when there are no arguments; otherwise onCreate overwrites it before
     * the view is built.
     */
    var feel = Feel.EXCELLENT
    /**
     * The give button passes this to RateActions.openStoreListing; it stays empty if the arguments
     * lack KEY_APP_ID.
     */
    var appId: String = ""

    companion object {
        const val KEY_SELECTED = "selected_key"
        const val KEY_APP_ID = "app_id"

        /**
         * The choice is passed as an int that onCreate maps: 0 is BAD, 1 is GOOD and 2 is
         * EXCELLENT. Any other value, such as 5, ends up as EXCELLENT.
         */
        fun newInstance(feel: Int, applicationId: String) = RateFragment2().apply {
            arguments = Bundle().apply {
                putInt(KEY_SELECTED, feel)
                putString(KEY_APP_ID, applicationId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only if it implements RateListener; otherwise listener stays null, and
        // the action buttons still run their action but notify no one.
        if (context is RateListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, so arguments without KEY_SELECTED map to
            // BAD rather than the field's EXCELLENT default.
            val selectedKey = it.getInt(KEY_SELECTED)
            appId = it.getString(KEY_APP_ID, "")
            feel = when (selectedKey) {
                0 -> Feel.BAD
                1 -> Feel.GOOD
                2 -> Feel.EXCELLENT
                else -> Feel.EXCELLENT
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R2.Layout.fragment_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before applyFonts and the show methods, because they read lateinit views that
        // would throw if unset.
        bindViews(view)
        applyFonts()
        tvBad.setOnClickListener(this)
        tvGood.setOnClickListener(this)
        tvExcellent.setOnClickListener(this)
        btnAsk.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        btnGive.setOnClickListener(this)
        when (feel) {
            Feel.BAD -> showAskState()
            Feel.GOOD -> showGoodState()
            Feel.EXCELLENT -> showExcellentState()
            else -> {}
        }
    }

    /**
     * Choice clicks only switch the state. Action clicks call onRated after the action, and
     * onRated still fires when a missing context skips the action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R2.Id.tvBad -> showAskState()
            R2.Id.tvGood -> showGoodState()
            R2.Id.tvExcellent -> showExcellentState()
            R2.Id.btnAsk -> {
                context?.let { RateActions.sendFeedbackEmail(it) }
                listener?.onRated()
            }
            R2.Id.btnSend -> {
                context?.let { RateActions.sendFeedbackEmail(it) }
                listener?.onRated()
            }
            R2.Id.btnGive -> {
                context?.let { RateActions.openStoreListing(it, appId) }
                listener?.onRated()
            }
        }
    }

    fun bindViews(view: View) {
        btnAsk = view.findViewById(R2.Id.btnAsk)
        btnSend = view.findViewById(R2.Id.btnSend)
        btnGive = view.findViewById(R2.Id.btnGive)

        tvComment1 = view.findViewById(R2.Id.tvComment1)
        tvComment2 = view.findViewById(R2.Id.tvComment2)

        tvBad = view.findViewById(R2.Id.tvBad)
        tvGood = view.findViewById(R2.Id.tvGood)
        tvExcellent = view.findViewById(R2.Id.tvExcellent)
    }

    fun applyFonts() {
        // With no context attached, the method returns early and no icons are set.
        val ctx = context ?: return
        tvBad.setTopDrawable(ctx, R2.Font.bad)
        tvGood.setTopDrawable(ctx, R2.Font.good)
        tvExcellent.setTopDrawable(ctx, R2.Font.excellent)

        btnAsk.setStartDrawable(ctx, R2.Font.ask)
        btnSend.setStartDrawable(ctx, R2.Font.send)
        btnGive.setStartDrawable(ctx, R2.Font.give)
    }

    /**
     * Each show method sets both comment lines, leaves exactly one action button visible and
     * selects exactly one choice: BAD shows ask, GOOD shows send and EXCELLENT shows give.
     */
    fun showAskState() {
        tvComment1.text = context?.getString(R2.Strings.commentBad1)
        tvComment2.text = context?.getString(R2.Strings.commentBad2)

        btnAsk.visibility = View.VISIBLE
        btnSend.visibility = View.GONE
        btnGive.visibility = View.GONE

        tvBad.isSelected = true
        tvGood.isSelected = false
        tvExcellent.isSelected = false
    }

    fun showExcellentState() {
        tvComment1.text = context?.getString(R2.Strings.commentExcellent1)
        tvComment2.text = context?.getString(R2.Strings.commentExcellent2)

        btnAsk.visibility = View.GONE
        btnSend.visibility = View.GONE
        btnGive.visibility = View.VISIBLE

        tvBad.isSelected = false
        tvGood.isSelected = false
        tvExcellent.isSelected = true
    }

    fun showGoodState() {
        tvComment1.text = context?.getString(R2.Strings.commentGood1)
        tvComment2.text = context?.getString(R2.Strings.commentGood2)

        btnAsk.visibility = View.GONE
        btnSend.visibility = View.VISIBLE
        btnGive.visibility = View.GONE

        tvBad.isSelected = false
        tvGood.isSelected = true
        tvExcellent.isSelected = false
    }

    /**
     * The host implements this to learn that an action button was pressed.
     */
    interface RateListener {
        fun onRated()
    }
}

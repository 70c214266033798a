/*
 * Hosts the rating flow in a bottom sheet dialog. The options page goes into rate_container first,
 * and its buttons call back into the show*Feedback methods. Each of those swaps in a RateFragment2
 * built from a Feel value and the app id read from the arguments. A listener set from outside is
 * told when the dialog is dismissed.
 */
package com.lanbenix.ratemodule

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

class RateBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    companion object {
        /**
         * Bundle key for the app id; onCreate reads it back and uses an empty string when it is
         * absent.
         */
        const val ARG_APP_ID = "app_id"

        /**
         * Create a new RateBottomSheet with required app id argument.
         */
        fun newInstance(applicationId: String) = RateBottomSheet().apply {
            arguments = Bundle().apply { putString(ARG_APP_ID, applicationId) }
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    private var rateOptionFragment: RateOptionsFragment? = null
    private var rateFragment2: RateFragment2? = null
    private var appId: String = ""
    private var dismissListener: DismissListener? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        appId = arguments?.getString(ARG_APP_ID) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        super.onCreateDialog(savedInstanceState)

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView =
            android.view.View.inflate(context, R.layout.bottom_sheet_rate, null)
        dialog.setContentView(contentView)
        // The view was inflated without a parent, so it only has layout params once setContentView
        // has added it; reading them before would give null.
        val contentViewLayoutParams = contentView.layoutParams
        // Fixes the sheet's content height to 60% of the display, e.g. a 2000 px tall screen gives
        // 1200 px.
        contentViewLayoutParams.height =
            (resources.displayMetrics.heightPixels * 0.6).toInt()
        contentView.layoutParams = contentViewLayoutParams

        // The options page is shown while the dialog is first built. The sheet has no fragment
        // view of its own: its content is the 60%-high view above.
        if (savedInstanceState == null) {
            rateOptionFragment = RateOptionsFragment.create()
            showChildFragment(rateOptionFragment)
        }

        return dialog
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handles the dismissal; with no listener set nothing else
        // happens.
        dismissListener?.onDismiss()
    }

    fun showExcellentFeedback() {
        // Each call builds a new page, and the earlier rateFragment2 reference is overwritten.
        rateFragment2 = RateFragment2.newInstance(feel = Feel.EXCELLENT.value, applicationId = appId)

        showChildFragment(rateFragment2)
    }

    fun showGoodFeedback() {
        rateFragment2 = RateFragment2.newInstance(feel = Feel.GOOD.value, applicationId = appId)

        showChildFragment(rateFragment2)
    }

    fun showBadFeedback() {
        rateFragment2 = RateFragment2.newInstance(feel = Feel.BAD.value, applicationId = appId)

        showChildFragment(rateFragment2)
    }

    /**
     * Replaces whatever page is in rate_container, and a null fragment is ignored. commit() only
     * schedules the transaction, so the swap takes effect when the manager next runs pending
     * transactions.
     */
    fun showChildFragment(fragment: Fragment?) {
        fragment?.let {
            childFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.rate_container, fragment)
                    commit()
                }
        }
    }

    /**
     * Passing null clears the listener.
     */
    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }
}

/*
 * Shows a bottom-sheet dialog whose confirm button notifies the listener from setListener and then
 * closes the sheet; onStart forces the sheet fully expanded.
 */
package com.lanbenix.adsmodule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdsBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is held only in this instance, so after the system recreates the fragment it is null,
     * and a tap then only dismisses.
     */
    private var listener: ConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            AdLayoutResources.LayoutIds.adsBottomSheet,
            container,
            false
        )

        val btnConfirm = view.findViewById<Button>(AdLayoutResources.ViewIds.btnConfirm)

        btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        try {
            // Initialize the BottomSheetBehavior from the dialog's view
            val behavior = BottomSheetBehavior.from(requireView().parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // expand fully
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }
}

/*
 * Shows the three rating choices and reports the tapped one to its parent. Icons are loaded onto
 * the buttons with setTopDrawable, and all three buttons share this fragment as their click
 * listener. onClick dispatches by view id to whichever of RateBottomSheet or RateFragment is the
 * parent fragment. Any other parent gets nothing.
 */
package com.lanbenix.ratemodule

import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

class RateOptionsFragment : Fragment(), android.view.View.OnClickListener {
    companion object {
        fun create(): RateOptionsFragment = RateOptionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_rate_options, container, false)
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val badView = view.findViewById<AppCompatTextView>(R.id.btn_bad)
        val goodView = view.findViewById<AppCompatTextView>(R.id.btn_good)
        val excellentView = view.findViewById<AppCompatTextView>(R.id.btn_excellent)
        // Icons load only while the fragment has a context; a null context skips them, but the
        // listeners below are still set.
        val ctx = context
        if (ctx != null) {
            badView?.setTopDrawable(ctx, R.drawable.ic_rate_bad)
            goodView?.setTopDrawable(ctx, R.drawable.ic_rate_good)
            excellentView?.setTopDrawable(ctx, R.drawable.ic_rate_excellent)
        }

        badView.setOnClickListener(this)
        goodView.setOnClickListener(this)
        excellentView.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View) {
        val p = parentFragment

        // The two checks are independent. A parent can match at most one of them, since neither
        // class extends the other.
        if (p is RateBottomSheet) p.apply {
            when (v.id) {
                R.id.btn_bad -> showBadFeedback()
                R.id.btn_good -> showGoodFeedback()
                R.id.btn_excellent
                    -> showExcellentFeedback()
            }
        }

        // An id not listed in the when, or a parent of another type, leaves the click without
        // effect.
        if (p is RateFragment) p.apply {
            when (v.id) {
                R.id.btn_bad -> showBadFeedback()
                R.id.btn_good -> showGoodFeedback()
                R.id.btn_excellent
                    -> showExcellentFeedback()
            }
        }
    }
}

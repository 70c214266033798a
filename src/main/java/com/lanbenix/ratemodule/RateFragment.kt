/*
 * Embeds the same rating flow as an ordinary fragment whose own layout supplies rate_container.
 * The options page is placed there when the view is created. Its buttons call the show*Feedback
 * methods, which replace it with a RateFragment2 for the chosen Feel. The app id comes from the
 * arguments set by newInstance and is handed to each feedback page.
 */
package com.lanbenix.ratemodule

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

class RateFragment : Fragment() {

    companion object {
        const val ARG_APP_ID = "app_id"
        fun newInstance(applicationId: String) = RateFragment().apply {
            arguments = Bundle().apply { putString(ARG_APP_ID, applicationId) }
        }
    }

    private var rateOptionFragment: RateOptionsFragment? = null
    private var rateFragment2: RateFragment2? = null
    private var appId: String = ""

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty app id, which is passed unchanged to RateFragment2.
        appId = arguments?.getString(ARG_APP_ID) ?: ""
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View? = inflater.inflate(R.layout.fragment_rate, container, false)

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation; the options page is shown only when no page is in
        // rate_container yet.
        if (childFragmentManager.findFragmentById(R.id.rate_container) == null) {
            rateOptionFragment = RateOptionsFragment.create()
            showChildFragment(rateOptionFragment)
        }
    }

    /**
     * Same step as in RateBottomSheet: replaces the page in rate_container, ignores null, and the
     * commit runs asynchronously.
     */
    private fun showChildFragment(fragment: Fragment?) {
        fragment?.let {
            childFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.rate_container, fragment)
                    commit()
                }
        }
    }

    /**
     * Public because RateOptionsFragment calls these on its parent fragment when a rating button
     * is tapped.
     */
    fun showExcellentFeedback() {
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
}

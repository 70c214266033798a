/*
 * Offers a subscription in a bottom sheet that opens fully expanded. It fills in the price and
 * button text when a billing setup event arrives on the app's event bus. The subscription made in
 * onViewCreated is held in a CompositeDisposable that onDestroyView clears, so each view instance
 * has its own listener. Clicking the subscribe text goes to whatever Callback was set, if any.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.BillingSetupSuccessEvent
import com.lanbenix.sportgaminglogomaker.utils.RxEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class PurchaseBottomSheet : BottomSheetDialogFragment() {
    private val disposables = CompositeDisposable()
    private var callback: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_bottom_sheet_purchase, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the bus subscription but keeps the container usable, so a recreated
        // view can add a new one.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, whose behavior is set to
        // expanded each time the fragment starts.
        val dialogView = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialogView)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val priceView = view.findViewById<TextView>(R.id.tvPrice)!!
        val subscribeView = view.findViewById<TextView>(R.id.tvSubscribe)!!

        // Events are delivered on the main thread because PriceUpdater writes to TextViews; a null
        // observable skips the subscription entirely.
        RxEventBus.toObservable(BillingSetupSuccessEvent::class.java)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(PriceUpdater(priceView, this, subscribeView))
            ?.let { disposables.add(it) }

        subscribeView.setOnClickListener {
            callback?.onSubscribe()
        }
    }

    fun setDismissible(dismissible: Boolean) {
        // Sets the fragment's cancelable flag, which decides whether back or an outside touch can
        // close the sheet.
        isCancelable = dismissible
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onSubscribe()
    }

    private class PriceUpdater(
        private val priceView: TextView,
        private val bottomSheet: PurchaseBottomSheet,
        private val subscribeView: TextView
    ) : Consumer<BillingSetupSuccessEvent> {
        override fun accept(event: BillingSetupSuccessEvent) {
            val productInfo = event.purchaseInfo
            // A positive trial length selects the trial texts, e.g. 3 days fills the trial string
            // with "3". Zero or less uses the plain weekly price, and a null product leaves both
            // texts unchanged.
            if (productInfo != null && productInfo.freeTrialDays > 0) {
                priceView.text = bottomSheet.getString(
                    R.string.price_weekly_after_trial,
                    productInfo.price,
                    productInfo.freeTrialDays.toString()
                )
                subscribeView.text = bottomSheet.getString(R.string.start_free_trial)
            } else if (productInfo != null) {
                priceView.text = bottomSheet.getString(R.string.price_weekly, productInfo.price)
                subscribeView.text = bottomSheet.getString(R.string.subscribe)
            }
        }
    }
}

/*
 * Wraps one Play Billing client for the app and ties its connection to a lifecycle observer:
 * onCreate builds the client and schedules a connection attempt on the main thread, and onDestroy
 * disposes Rx work and ends a ready connection. A successful setup starts a restore that queries
 * in-app and subscription purchases together, clears and refills BillingStorage, acknowledges
 * purchased items and publishes the results through LiveData events. New purchases from the
 * purchase flow go through the same processing without the clearing step. Disconnects reschedule
 * connection attempts with a doubling delay, and product detail queries are exposed as Rx types
 * that also save results to BillingStorage.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lanbenix.billing.BillingStorage
import com.lanbenix.billing.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import startup.AppInitializer

/**
 * This class instantiates a [com.android.billingclient.api.BillingClient] via a Context
 * and implements Billing functionality, callbacks, and more within the lifecycle events
 * of an observer.
 */
internal class BillingClientLifecycle(
    val app: Application
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    companion object {
        private const val TAG = "BillingLifecycle"

        /**
         * Double-checked locking in getInstance relies on this being volatile, so a thread that
         * skips the synchronized block still sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Connection attempts are posted here, so startConnection always runs on the main thread
         * whatever thread scheduled the retry.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private const val INITIAL_RETRY_DELAY = 1_000L      // 1 second
        /**
         * With doubling from one second, the delays run 1 s, 2 s, 4 s up to 512 s; the next
         * doubling gives 1,024,000 ms, which the cap cuts to 900,000 ms for every later attempt.
         */
        private const val MAX_RETRY_DELAY = 15 * 60 * 1_000L // 15 minutes

        /**
         * Only the first call's Application is used; later calls return the existing instance and
         * ignore their argument.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(app).also {
                    INSTANCE = it
                }
            }
    }

    /**
     * Stays null until onCreate runs initBillingClient, and every use goes through a safe call, so
     * billing calls made before then do nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * Starts true, turns false when setup fails, and turns true again once a restore finishes,
     * whether it succeeded or failed.
     */
    var isAvailable = true
        private set

    /**
     * Reports whether the last setup or restore ended badly: set true on a failed setup or a
     * failed restore, and false only after a restore whose processing completes.
     */
    fun isPendingRetry() = pendingRetry
    fun setPendingRetry(value: Boolean) { pendingRetry = value }

    private var pendingRetry = false

    /**
     * Holds SERVICE_DISCONNECTED until the first onBillingSetupFinished stores the real code.
     */
    private var responseCode: Int = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    fun getResponseCode(): Int = responseCode


    /** Purchases */
    var purchasesEvent = SingleLiveEvent<List<Purchase>>()
    /**
     * Receives the billing result and purchase list from both onPurchasesUpdated and
     * restorePurchases, so observers see flow results and restore results on the same stream.
     */
    val purchaseResultEvent = SingleLiveEvent<PurchaseResult>()
    /**
     * Holds only purchased items whose acknowledgement succeeded; acknowledgePurchases compares
     * against this value to decide whether to post again.
     */
    val activePurchases = MutableLiveData<List<Purchase>>()
    /**
     * Filled from BillingStorage.getAllPurchases at the end of processPurchases, before the
     * acknowledgements finish.
     */
    val allPurchases = MutableLiveData<List<Purchase>>()

    /** BillingResult for all */
    val billingResultEvent = SingleLiveEvent<BillingResult>()

    /**
     * Fired on every disconnect, before the next connection attempt is scheduled.
     */
    val reconnectEvent = SingleLiveEvent<Void>()
    /**
     * Fired at the end of every restore, on both the success and the error paths.
     */
    val resetEvent = SingleLiveEvent<Void>()

    /**
     * Once onDestroy disposes this container, any disposable added later is disposed at once, so
     * queryProductDetails started after destruction is cancelled as it subscribes.
     */
    val disposables = CompositeDisposable()

    /**
     * Keyed by productId; posted by queryProductDetails even when one of its queries fails.
     */
    val productDetailsMap = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Advanced at scheduling time rather than when the attempt runs, and reset only by a
     * successful setup.
     */
    private var retryDelayMs: Long = INITIAL_RETRY_DELAY

    /**
     * Creates the billing client and starts connecting.
     * @param owner - lifecycle owner
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The client must exist before the first scheduled attempt runs, because that attempt only
        // reads the field.
        initBillingClient()
        AppInitializer.initialize(app)
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Disposes pending work and closes the connection if it is ready.
     * @param owner
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Disposing first stops Rx chains that could otherwise call the client after its
        // connection ends.
        disposables.dispose()
        billingClient?.let {
            if (it.isReady) {
                it.endConnection()
            }
        }
    }


    /** Initialize a new BillingClient */
    private fun initBillingClient() {

        /**
         * Create a new BillingClient instance with the Application Context,
         * the purchases updated listener and pending one-time purchases enabled.
         */
        billingClient = BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // The first connection attempt waits the initial one-second delay instead of starting at
        // once.
        scheduleReconnect()
    }

    /**
     * Standard listener from the BillingClient
     *
     * @param billingResult   result from the BillingClient
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode

        // Stored for every outcome, so getResponseCode reflects the latest setup even when it
        // failed.
        responseCode = code
        when (code) {
            BillingClient.BillingResponseCode.OK -> {
                // Resetting here means a later disconnect starts its backoff from one second
                // again, not from the delay reached before.
                retryDelayMs = INITIAL_RETRY_DELAY

                // Once connected, purchases are reloaded from Play so local storage and LiveData
                // match the account.
                restorePurchases()
            }

            else -> {
                isAvailable = false
                billingResultEvent.postValue(billingResult)
                // A failed setup schedules no reconnect itself; it only raises the pending-retry
                // flag and posts the result for observers.
                setPendingRetry(true)
            }
        }
    }

    /**
     * Purchase-flow callback from the client; only an OK result with a list goes through
     * processing, and every other code is passed straight to purchaseResultEvent.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                purchaseResultEvent.postValue(PurchaseResult(billingResult, null))
                return
            }
            // validate true keeps stored purchases and adds the newly acknowledged ones instead of
            // replacing the whole set.
            processPurchases(purchases, true)
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {
                        // The result is posted only after processing ends, so observers read
                        // storage that already includes the acknowledged purchases.
                        purchaseResultEvent.postValue(PurchaseResult(billingResult, purchases))
                    }

                    override fun onError(e: Throwable) {
                        // A processing error still posts the original OK result and list; the
                        // error itself is not forwarded.
                        purchaseResultEvent.postValue(PurchaseResult(billingResult, purchases))
                    }
                })
            return
        }
        // Non-OK codes, such as a cancelled purchase, skip processing and keep whatever list the
        // client passed, which may be null.
        purchaseResultEvent.postValue(PurchaseResult(billingResult, purchases))
    }

    /**
     * Queries both product types together, then runs a full restore; every outcome calls
     * resetEvent, makes isAvailable true and posts a billing result, and only the pending-retry
     * flag tells success from failure.
     */
    fun restorePurchases() {
        zipPurchaseResults()
            .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(purchases: Pair<BillingResult, List<Purchase>>) {
                    val billingResult = purchases.first
                    val purchaseList = purchases.second
                    // validate false makes processPurchases clear stored purchases and pending
                    // purchases before refilling them.
                    processPurchases(purchaseList, false)
                        .subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onComplete() {
                                resetEvent.call()
                                isAvailable = true
                                // The billing result here comes from the subscription query, as
                                // mergePurchaseLists keeps that one.
                                purchaseResultEvent.postValue(PurchaseResult(billingResult, purchaseList))
                                billingResultEvent.postValue(billingResult)
                                setPendingRetry(false)
                            }

                            override fun onError(e: Throwable) {
                                resetEvent.call()
                                isAvailable = true
                                purchaseResultEvent.postValue(PurchaseResult(billingResult, purchaseList))
                                billingResultEvent.postValue(billingResult)
                                setPendingRetry(true)
                            }
                        })
                }

                override fun onError(e: Throwable) {
                    // When the query itself fails, no billing result from Play exists, so a
                    // generic ERROR result is built to report the failure.
                    val billingResult = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                        .build()
                    resetEvent.call()
                    isAvailable = true
                    billingResultEvent.postValue(billingResult)
                    setPendingRetry(true)
                }
            })
    }

    /**
     * This is a pretty unusual occurrence. It happens primarily if the Google Play Store
     * service needs to be updated or reinstalled/enabled. A reconnect is scheduled
     * with a growing delay.
     */
    override fun onBillingServiceDisconnected() {
        // Observers are told before the retry is queued; the first new attempt waits the current
        // backoff delay.
        reconnectEvent.call()

        scheduleReconnect()
    }

    // Retries the connection with exponential backoff, capped at MAX_RETRY_DELAY.
    private fun scheduleReconnect() {
        mainHandler.postDelayed({
            // The check runs when the delay expires, so an attempt queued while another connection
            // is already ready does nothing.
            billingClient?.takeIf { !it.isReady }?.startConnection(this)
        }, retryDelayMs)
        // Example: starting at 1000 ms, the first call waits 1000 ms and leaves 2000 ms for the
        // next; at 512000 ms the doubled 1,024,000 ms is capped to 900,000 ms.
        retryDelayMs = minOf(retryDelayMs * 2, MAX_RETRY_DELAY)
    }

    /**
     * Returns true only for an OK feature check; a disconnected service also schedules a
     * reconnect, and a null client gives a null code that falls to the logging branch and returns
     * false.
     */
    fun isSubscriptionSupported(): Boolean {
        val billingResult: BillingResult? =
            billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult?.responseCode

        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                scheduleReconnect()
            }
            BillingClient.BillingResponseCode.OK -> {
                return true
            }
            else -> {
                Log.w(TAG, "isSubscriptionSupported() error: ${billingResult?.debugMessage}")
            }
        }

        return false
    }

    /**
     * Emits the product details list for any OK result, even an empty one, and saves that list to
     * BillingStorage after emitting, even when the subscriber is gone.
     */
    fun queryProductDetailsByIds(productIds: List<String>, productType: String): Single<List<ProductDetails>> =
        Single.create { emitter ->
            queryProductDetailsInternal(productIds, productType) { billingResult, skuDetailsList ->
                val skuDetailsListLocal = skuDetailsList.productDetailsList

                // Any non-OK code becomes an error whose message is the code and the debug message
                // joined by a colon.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(skuDetailsListLocal)
                    }

                    BillingStorage.getInstance().saveProductDetails(skuDetailsListLocal)
                } else {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                }
            }
        }

    /**
     * Asks for a single product and emits the first returned detail; an OK result with no details
     * is treated as an error.
     */
    fun queryProductDetailsById(productId: String, productType: String): Single<ProductDetails> =
        Single.create { emitter ->
            queryProductDetailsInternal(listOf(productId), productType) { billingResult, skuDetailsList ->
                val skuDetailsListLocal = skuDetailsList.productDetailsList

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsListLocal.isEmpty()) {
                        // The error message then carries the OK code, because the request
                        // succeeded but returned nothing for the id.
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    } else {
                        emitter.onSuccess(skuDetailsListLocal[0])

                        // Only the emitted detail is saved, after the subscriber has received it.
                        BillingStorage.getInstance().saveProductDetail(skuDetailsListLocal[0])
                    }
                } else {
                    emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                }
            }
        }

    /**
     * Builds one product entry per id, all with the same product type, and hands the asynchronous
     * result to the caller's listener; with a null client the listener is never called.
     */
    private fun queryProductDetailsInternal(
        productIds: List<String>,
        productType: String,
        listener: ProductDetailsResponseListener
    ) {
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(params, listener)
    }

    fun queryInAppProducts(productIds: List<String>): Single<List<ProductDetails>> {
        // An empty id list yields an empty list at once, with no request sent to the client.
        if (productIds.isEmpty()) {
            return Single.just(emptyList())
        }
        return Single.create { emitter ->
            queryProductDetailsInternal(productIds, BillingClient.ProductType.INAPP) { billingResult, skuDetailsList ->
                val skuDetailsListLocal = skuDetailsList.productDetailsList

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(skuDetailsListLocal)
                    }
                } else {
                    // tryOnError drops the error when the subscriber is already disposed instead
                    // of sending it to RxJava's global error handler.
                    emitter.tryOnError(
                        Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"),
                    )
                }
            }
        }
    }

    fun querySubsProducts(productIds: List<String>): Single<List<ProductDetails>> {
        // Same short-circuit as queryInAppProducts: no ids means no request and an immediate empty
        // list.
        if (productIds.isEmpty()) {
            return Single.just(emptyList())
        }
        return Single.create { emitter ->
            queryProductDetailsInternal(productIds, BillingClient.ProductType.SUBS) { billingResult, skuDetailsList ->
                val skuDetailsListLocal = skuDetailsList.productDetailsList

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(skuDetailsListLocal)
                    }
                } else {
                    emitter.tryOnError(
                        Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"),
                    )
                }
            }
        }
    }

    /**
     * Runs the in-app and subscription queries together, collects all details, posts them as a map
     * and saves them, then completes or fails with the first query error.
     */
    fun queryProductDetails(oneTimeProducts: List<String>, subscriptionProducts: List<String>): Completable {
        return Completable.create { completableEmitter ->
            val productDetailsList: MutableList<ProductDetails> = mutableListOf()

            // Each inner Single emits at most one list, so onNext runs at most twice, once per
            // product type.
            Observable.merge(
                queryInAppProducts(oneTimeProducts).toObservable(),
                querySubsProducts(subscriptionProducts).toObservable()
            )
                .doOnSubscribe { disposables.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(object : Observer<List<ProductDetails>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(productDetails: List<ProductDetails>) {
                        productDetailsList.addAll(productDetails)
                    }

                    override fun onComplete() {
                        // Later details with the same productId replace earlier ones; example:
                        // in-app and subscription both returning id x keep only the one that
                        // arrived last.
                        val map: MutableMap<String, ProductDetails> = HashMap()
                        for (productDetail in productDetailsList) {
                            val productId = productDetail.productId
                            map[productId] = productDetail
                        }
                        productDetailsMap.postValue(map)
                        BillingStorage.getInstance().saveProductDetails(productDetailsList)
                        completableEmitter.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        // The error path still posts and saves whatever arrived before the
                        // failure; example: in-app returns [a] and subscriptions fail, so the map
                        // is {a} and the error is passed on.
                        val map: MutableMap<String, ProductDetails> = HashMap()
                        for (productDetail in productDetailsList) {
                            val productId = productDetail.productId
                            map[productId] = productDetail
                        }
                        productDetailsMap.postValue(map)
                        BillingStorage.getInstance().saveProductDetails(productDetailsList)
                        completableEmitter.onError(e)
                    }
                })
        }
    }

    /**
     * Emits the billing result together with the purchase list for one product type; failures come
     * back as a result code inside the pair, not as an Rx error.
     */
    fun queryPurchasesObservable(productType: String): Single<Pair<BillingResult, List<Purchase>>> {
        return Single.create { emitter ->
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            ) { res, list ->
                emitter.onSuccess(Pair(res, list))
            }
        }
    }

    private fun zipPurchaseResults(): Single<Pair<BillingResult, List<Purchase>>> {
        // Both queries must emit before the merged pair is produced; an error from either fails
        // the zipped Single.
        return Single.zip(
            queryPurchasesObservable(BillingClient.ProductType.INAPP),
            queryPurchasesObservable(BillingClient.ProductType.SUBS)
        ) { inAppList, subscriptionList ->
            mergePurchaseLists(inAppList, subscriptionList)
        }
    }

    // Combines both purchase lists; the result of the subscription query is kept.
    private fun mergePurchaseLists(
        inAppList: Pair<BillingResult, List<Purchase>>,
        subscriptionList: Pair<BillingResult, List<Purchase>>
    ): Pair<BillingResult, List<Purchase>> {
        val purchases: MutableList<Purchase> = mutableListOf()
        purchases.addAll(inAppList.second)
        purchases.addAll(subscriptionList.second)
        // Example: in-app OK with [p1] and subscriptions ERROR with [] give (ERROR, [p1]).
        return Pair(subscriptionList.first, purchases)
    }

    /**
     * Already-acknowledged purchases succeed immediately without a request; otherwise the purchase
     * is emitted only after Play confirms the acknowledgement.
     */
    fun createAcknowledgeObservable(purchase: Purchase): Single<Purchase> {
        return Single.create { emitter ->
            if (purchase.isAcknowledged) {
                emitter.onSuccess(purchase)
            } else {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Since this runs inside Single.create, each resubscription by retry sends a new
                // acknowledge request for the same token.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(purchase)
                    } else {
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    }
                }
            }
        }
    }

    /**
     * Call the launchBillingFlow method to launch the Google Play purchase sheet
     * overlay activity. The method takes an activity and [BillingFlowParams].
     *
     * @param activity - subscription button activity
     * @param params - billing flow parameters
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // A client that is not ready is logged, but the flow is still launched; with a null client
        // nothing happens.
        billingClient?.let {
            if (!it.isReady) {
                Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            }
            it.launchBillingFlow(activity, params)
        }
    }

    /**
     * Sorts the purchases by state, stores pending ones and acknowledges the purchased ones.
     *
     * @param purchases  purchases returned by the BillingClient
     * @param validate   false for a full restore, true for newly updated purchases
     */
    private fun processPurchases(purchases: List<Purchase>, validate: Boolean): Completable {
        // A full restore starts from an empty local purchase state.
        if (!validate) {
            // Both stores are cleared before sorting, so a purchase missing from the restored list
            // also disappears locally.
            BillingStorage.getInstance().removeAllPurchases()
            BillingStorage.getInstance().removeAllPendingPurchases()
        }

        val purchaseList = mutableListOf<Purchase>()
        val pendingList = mutableListOf<Purchase>()
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                // Only purchased items are handed on for acknowledgement; pending ones are stored
                // but not acknowledged.
                Purchase.PurchaseState.PURCHASED -> {
                    purchaseList.add(purchase)
                }
                Purchase.PurchaseState.PENDING -> {
                    pendingList.add(purchase)
                    BillingStorage.getInstance().savePendingPurchase(purchase)
                }
                else -> {
                    // Any other state clears the purchase from the pending store, so a pending
                    // purchase that changed state no longer stays stored as pending.
                    BillingStorage.getInstance().removePendingPurchase(purchase)
                }
            }
        }

        // Read from storage now, so it shows what processing has stored so far and not the
        // purchases the acknowledgements will store later.
        allPurchases.postValue(BillingStorage.getInstance().getAllPurchases())

        return acknowledgePurchases(purchaseList, validate)
    }

    /**
     * Check if a new list of purchases is equal on condition of:
     *
     *      1. both lists are null, return true
     *      2. either list is null, return false
     *      3. otherwise compare both lists sorted by order id
     */
    fun arePurchaseListsEqual(pls: List<Purchase>?, pls2: List<Purchase>?): Boolean {
        // Both null counts as equal; one null or different sizes end the check before any sorting.
        if (pls2 == null && pls == null) {
            return true
        } else if (pls2 == null || pls == null || pls2.size != pls.size) {
            return false
        }

        // Sorting by order id
        val list: List<Purchase> = pls.sortedBy { it.orderId }
        val list2: List<Purchase> = pls2.sortedBy { it.orderId }
        // Comparison uses Purchase equality on the sorted lists; example: [A(order 2), B(order 1)]
        // and [B, A] both sort to [B, A] and compare equal.
        return list == list2
    }


    /**
     * Acknowledges the purchases that are not acknowledged yet, then stores the
     * acknowledged ones and posts them when they differ from the active purchases.
     * Each acknowledgement is retried twice; a failing one is skipped.
     *
     * @param purchases purchased items to acknowledge
     */
    private fun acknowledgePurchases(purchases: List<Purchase>, validate: Boolean): Completable {
        val acknowledgePurchase: MutableList<Purchase> = mutableListOf()
        val billingCompleteObservables = mutableListOf<Single<Purchase>>()
        for (purchase in purchases) {
            billingCompleteObservables.add(createAcknowledgeObservable(purchase))
        }

        // With an empty list, merge completes at once, so a restore with no purchased items stores
        // an empty set.
        return Observable.merge(
            billingCompleteObservables.map {
                // retry(2) allows three attempts per purchase; after the third failure that
                // purchase is dropped and merge still completes, so with three purchases and one
                // failing, only two are collected.
                it.toObservable().retry(2).onErrorResumeWith(Observable.empty())
            }
        )
            .doOnNext { acknowledgePurchase.add(it) }
            .doOnError { it.message }
            .doOnComplete {
                // Restore replaces the stored purchases with exactly the acknowledged ones;
                // example: active null and an empty result compare unequal, so an empty list is
                // posted.
                if (!validate) {
                    BillingStorage.getInstance().setPurchases(acknowledgePurchase)
                    if (!arePurchaseListsEqual(activePurchases.value, acknowledgePurchase)) {
                        activePurchases.postValue(acknowledgePurchase)
                        purchasesEvent.postValue(acknowledgePurchase)
                    }
                } else {
                    // Update mode adds to storage and posts the stored full list, while the
                    // equality check compares the current active value against only the newly
                    // acknowledged ones.
                    BillingStorage.getInstance().addPurchases(acknowledgePurchase)
                    if (!arePurchaseListsEqual(activePurchases.value, acknowledgePurchase)) {
                        activePurchases.postValue(BillingStorage.getInstance().getPurchases())
                        purchasesEvent.postValue(BillingStorage.getInstance().getPurchases())
                    }
                }
            }
            .ignoreElements()
    }

    /**
     * Null entries are skipped; the Completable finishes right after the consume requests are
     * issued, without waiting for their results, and the callbacks ignore the outcome.
     */
    fun consumePurchases(purchases: List<Purchase?>): Completable {
        return Completable.create { completableEmitter ->
            purchases.forEach { purchase ->
                if (purchase != null) {
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    billingClient?.consumeAsync(consumeParams) { _, _ -> }
                }
            }

            completableEmitter.onComplete()
        }
    }

    /**
     * Consumes whatever activePurchases holds when the Completable is subscribed; if it is null,
     * nothing is sent and it completes at once.
     */
    fun consumeAllPurchases(): Completable {
        return Completable.create { completableEmitter ->
            val inAppPurchases = activePurchases.value
            inAppPurchases?.forEach { purchase ->
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Consume results are ignored here too, so completion does not mean Play has
                // consumed the purchases.
                billingClient?.consumeAsync(consumeParams) { _, _ -> }
            }

            completableEmitter.onComplete()
        }
    }

}

/*
 * Keeps purchases keyed by purchase token, so a repeated token replaces the earlier entry rather
 * than adding a second. After every change, the acknowledged and pending maps are written to
 * preferences as JSON arrays of original JSON plus signature; init reads them back once. Product
 * details live only in memory. Every public method is synchronized on the instance, so the maps
 * are never changed concurrently.
 */
package com.lanbenix.billing

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONArray
import org.json.JSONObject

/**
 * What BillingClientLifecycle last learned from the store: acknowledged and pending purchases
 * (kept in preferences once [init] gave a context) and the product details of this run.
 */
class BillingStorage private constructor() {

    private var prefs: SharedPreferences? = null
    private val purchases = LinkedHashMap<String, Purchase>()
    private val pendingPurchases = LinkedHashMap<String, Purchase>()
    private val productDetails = LinkedHashMap<String, ProductDetails>()

    @Synchronized
    fun init(context: Context) {
        // A second init keeps the first preferences and does not reread them. Writes made before
        // init only change memory, since prefs is still null.
        if (prefs != null) return
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).also {
            read(it, KEY_PURCHASES, purchases)
            read(it, KEY_PENDING, pendingPurchases)
        }
    }

    @Synchronized
    fun saveProductDetails(list: List<ProductDetails>) = list.forEach { saveProductDetail(it) }

    @Synchronized
    fun saveProductDetail(details: ProductDetails) {
        productDetails[details.productId] = details
    }

    @Synchronized
    fun getPurchases(): List<Purchase> = purchases.values.toList()

    /**
     * Acknowledged purchases come first, then pending ones, each in insertion order.
     */
    @Synchronized
    fun getAllPurchases(): List<Purchase> = purchases.values + pendingPurchases.values

    @Synchronized
    fun setPurchases(list: List<Purchase>) {
        // Clearing first makes the list the whole set, unlike addPurchases, which merges.
        purchases.clear()
        addPurchases(list)
    }

    @Synchronized
    fun addPurchases(list: List<Purchase>) {
        list.forEach { purchases[it.purchaseToken] = it }
        write(KEY_PURCHASES, purchases)
    }

    @Synchronized
    fun removeAllPurchases() {
        purchases.clear()
        write(KEY_PURCHASES, purchases)
    }

    @Synchronized
    fun savePendingPurchase(purchase: Purchase) {
        pendingPurchases[purchase.purchaseToken] = purchase
        write(KEY_PENDING, pendingPurchases)
    }

    @Synchronized
    fun removePendingPurchase(purchase: Purchase) {
        pendingPurchases.remove(purchase.purchaseToken)
        write(KEY_PENDING, pendingPurchases)
    }

    @Synchronized
    fun removeAllPendingPurchases() {
        pendingPurchases.clear()
        write(KEY_PENDING, pendingPurchases)
    }

    private fun write(key: String, map: Map<String, Purchase>) {
        val array = JSONArray()
        map.values.forEach {
            array.put(JSONObject().put("json", it.originalJson).put("signature", it.signature))
        }
        // apply saves in the background; with no prefs yet, the save is skipped.
        prefs?.edit()?.putString(key, array.toString())?.apply()
    }

    private fun read(prefs: SharedPreferences, key: String, into: MutableMap<String, Purchase>) {
        // A missing key leaves the map as it is; a malformed entry throws from the JSON parser.
        val array = JSONArray(prefs.getString(key, null) ?: return)
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val purchase = Purchase(item.getString("json"), item.getString("signature"))
            into[purchase.purchaseToken] = purchase
        }
    }

    companion object {
        private const val PREFS_NAME = "billing_storage"
        private const val KEY_PURCHASES = "purchases"
        private const val KEY_PENDING = "pending_purchases"

        @Volatile
        private var INSTANCE: BillingStorage? = null

        @JvmStatic
        fun getInstance(): BillingStorage =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingStorage().also { INSTANCE = it }
            }
    }
}

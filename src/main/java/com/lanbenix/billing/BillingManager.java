/*
 * One shared instance answers whether a product was bought by scanning the stored acknowledged
 * purchases.
 */
package com.lanbenix.billing;

import com.android.billingclient.api.Purchase;

/** Answers purchase questions from what BillingClientLifecycle stored in BillingStorage. */
public final class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when any acknowledged purchase lists productId. Pending purchases are not counted, and
     * an empty store gives false.
     */
    public boolean isPurchased(String productId) {
        for (Purchase purchase : BillingStorage.getInstance().getPurchases()) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }
}

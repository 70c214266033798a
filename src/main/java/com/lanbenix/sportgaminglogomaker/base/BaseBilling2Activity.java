package com.lanbenix.sportgaminglogomaker.base;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbenix.billing.BillingManager;

/** Base of the screens that sell pro; F1() tells whether pro is unlocked. */
public abstract class BaseBilling2Activity extends AppCompatActivity {
    public static final String PRO_MONTHLY = "buyall_monthly";
    public static final String PRO_YEARLY = "buyall_yearly";

    public static boolean F1() {
        return BillingManager.getInstance().isPurchased(PRO_MONTHLY)
                || BillingManager.getInstance().isPurchased(PRO_YEARLY);
    }
}

package app.meta;

import e.n0_2;

/**
 * 📦 Library info — Google Play Billing client
 */
public final class BillingClientInfo {

    /** Library version */
    @n0_2
    public static final String billingVersion = "8.3.0";

    /** Library package name */
    @n0_2
    public static final String billingPackageName = "com.android.billingclient";

}

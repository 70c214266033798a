package app.meta;

import androidx.annotation.NonNull;

/**
 * 📦 Library info — Google Play Billing client
 */
public final class BillingClientInfo {

    /** Library version */
    @NonNull
    public static final String billingVersion = "8.3.0";

    /** Library package name */
    @NonNull
    public static final String billingPackageName = "com.android.billingclient";

}

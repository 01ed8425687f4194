// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The connection listener.
package com.android.billingclient.api;

public interface d_2 {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(f_2 billingResult);
}

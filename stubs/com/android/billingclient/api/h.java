// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The consume listener.
package com.android.billingclient.api;

public interface h {
    void onConsumeResponse(f_2 billingResult, String purchaseToken);
}

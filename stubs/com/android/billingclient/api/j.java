// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void onPurchasesUpdated(f_2 billingResult, List<Purchase> list);
}

// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onSkuDetailsResponse(f_2 billingResult, List<SkuDetails> list);
}

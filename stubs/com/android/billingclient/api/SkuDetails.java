// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. A product's details.
package com.android.billingclient.api;

public class SkuDetails {
    private final String productId;

    SkuDetails(String productId) {
        this.productId = productId;
    }

    /** The product's id. */
    public String a() {
        return productId;
    }
}

// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The purchase flow's parameters.
package com.android.billingclient.api;

public class e_2 {
    final SkuDetails skuDetails;

    private e_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private SkuDetails skuDetails;

        public a b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public e_2 a() {
            return new e_2(skuDetails);
        }
    }
}

// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The product query.
package com.android.billingclient.api;

import java.util.List;

public class k {
    final List<String> ids;

    private k(List<String> ids) {
        this.ids = ids;
    }

    public static a c() {
        return new a();
    }

    public static class a {
        private List<String> ids;

        public a b(List<String> ids) {
            this.ids = ids;
            return this;
        }

        /** The product type: the store sells one kind. */
        public a c(String type) {
            return this;
        }

        public k a() {
            return new k(ids);
        }
    }
}

// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The consume parameters.
package com.android.billingclient.api;

public class g_2 {
    final String token;

    private g_2(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String token;

        public a b(String token) {
            this.token = token;
            return this;
        }

        public g_2 a() {
            return new g_2(token);
        }
    }
}

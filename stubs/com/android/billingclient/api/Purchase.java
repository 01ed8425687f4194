// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. A purchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String json;
    private final int state;
    private final String token;

    /**
     * State and token are given, not read from the JSON as Google Play Billing does.
     */
    public Purchase(String json, int state, String token) {
        this.json = json;
        this.state = state;
        this.token = token;
    }

    /** Its JSON. */
    public String a() {
        return json;
    }

    /** Its state: 1 is purchased. */
    public int b() {
        return state;
    }

    /** Its token. */
    public String c() {
        return token;
    }

    /** The purchases that a query answers. */
    public static class a {
        private final List<Purchase> list;

        a(List<Purchase> list) {
            this.list = list;
        }

        public List<Purchase> a() {
            return list;
        }
    }
}

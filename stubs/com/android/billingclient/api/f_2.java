// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. A billing result.
package com.android.billingclient.api;

public class f_2 {
    private final int code;
    private final String message;

    public f_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The response code. */
    public int b() {
        return code;
    }

    /** The debug message. */
    public String a() {
        return message;
    }
}

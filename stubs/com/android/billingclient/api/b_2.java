// Stand-in for Google Play Billing, under the short name that gmut calls: the store is not
// rebuilt here. The billing client. It answers unpaid: no flow buys anything, and the store owns
// nothing until a test's own call adds a purchase to owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** The purchases that the store owns. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final j listener;

    private b_2(j listener) {
        this.listener = listener;
    }

    public static a d(Context context) {
        return new a();
    }

    public static class a {
        private j listener;

        public a c(j listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are allowed. */
        public a b() {
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }

    /** Whether a feature is supported: none is (-2). */
    public f_2 b(String feature) {
        return new f_2(-2, feature + " not supported");
    }

    /** Connects: always succeeds. */
    public void g(d_2 stateListener) {
        // The listener runs at once, inside this call; Google Play Billing answers later.
        stateListener.onBillingSetupFinished(new f_2(0, ""));
    }

    /** One product for each id asked. */
    public void f(k params, l detailsListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : params.ids) {
            list.add(new SkuDetails(id));
        }
        detailsListener.onSkuDetailsResponse(new f_2(0, ""), list);
    }

    /** Launches the purchase flow, in which the player then cancels (1). */
    public f_2 c(Activity activity, e_2 params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new f_2(1, "cancelled"), null));
        return new f_2(0, "");
    }

    /** What the store owns. */
    public Purchase.a e(String type) {
        return new Purchase.a(new ArrayList<>(owned));
    }

    /** Consumes an owned purchase (0), else answers 8: not owned. */
    public void a(g_2 params, h consumeListener) {
        for (Purchase purchase : owned) {
            if (purchase.c().equals(params.token)) {
                owned.remove(purchase);
                consumeListener.onConsumeResponse(new f_2(0, ""), params.token);
                return;
            }
        }
        consumeListener.onConsumeResponse(new f_2(8, "not owned"), params.token);
    }
}

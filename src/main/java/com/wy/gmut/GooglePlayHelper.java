/*
 * Buys single in-app products through the Play billing client, consumes them and shows an in-app
 * review prompt. A purchase goes from doPurchase through a product query and launchBillingFlow to
 * onPurchasesUpdated, which hands a bought item to consumeOne; its consume callback sends the
 * final status. Statuses reach the script side through handleStatus on the GL thread. Static entry
 * points act on the instance in gmut._gph, so init must run on it first.
 */
package com.wy.gmut;

import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.c_2;

import d.b.a.d.a.e.e_2;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayHelper implements j {

    /**
     * Created in init, and every billing call here uses it, so no other method may run before
     * init.
     */
    private b_2 billingClient;
    private static c_2 manager;
    private static ReviewInfo reviewInfo;

    static String ConnectFailed = "ConnectFailed";
    static String ConnectOk = "ConnectOk";
    static String QueryFailed = "QueryFailed";
    static String QueryOk = "QueryOk";
    static String PurchaseError = "PurchaseError";
    static String PurchaseOk = "PurchaseOk";
    static String PurchaseConsumeError = "PurchaseConsumeError";
    static String PurchaseCancel = "PurchaseCancel";

    /**
     * Does nothing until both the manager and the review info from onReviewInfoReady exist; once
     * the task completes, the callback always gets "null" and false, whatever the outcome.
     */
    public static void AppReview(final String callback) {
        Log.d("AppReview------------","=====onclick");
        if (manager != null&& reviewInfo!=null) {
            Log.d("AppReview------------","=====start");
                manager.a(gmut.app, reviewInfo).a(task -> {
                        Log.d("AppReview------------","=====success");
                        String result = "null";
                        Js.call(callback,result,false);
                });
            }
    }

    /**
     * Stores the info only on a successful task; otherwise reviewInfo stays null and AppReview
     * keeps doing nothing.
     */
    private void onReviewInfoReady(final e_2 task) {
        if (task.g()) {
            reviewInfo = (ReviewInfo) task.e();
        }else{
            debugLog("initReview error");
        }
    }

    public static void handlePending() {
        gmut._gph.doHandlePending();
    }

    void handleStatus(final String str) {
        handleStatus(str, null);
    }

    /**
     * The result must reach the script engine on its GL thread; the receipt is passed only when
     * given, so googlePlayHandler sees one or two arguments.
     */
    void handleStatus(final String str, final String base64pub) {
        gmut.app.runOnGLThread(new Runnable() {
            public void run() {
                if (base64pub != null) {
                    Js.callGlobal("googlePlayHandler", str, base64pub);
                } else {
                    Js.callGlobal("googlePlayHandler", str);
                }
            }
        });
    }

    public static void purchase(String pid) {
        gmut._gph.doPurchase(pid);
    }

    /**
     * The client is built before connect because connect uses billingClient at once; review setup
     * does not depend on billing.
     */
    public void init() {
        debugLog("init 0");
        b_2.a builder = b_2.d(gmut.app);
        builder.c(this);
        builder.b();
        billingClient = builder.a();
        connect();
        initReview();
    }

    public void connect(){
        debugLog("init 1");
        debugLog("IN_APP_ITEMS_ON_VR:" + billingClient.b("inAppItemsOnVr"));
        // Connection results are only logged, never sent to googlePlayHandler; setup counts as
        // success only with a non-null result of code 0.
        billingClient.g(new d_2() {
            @Override
            public void onBillingServiceDisconnected() {
                debugLog("onBillingServiceDisconnected");
                debugLog(ConnectFailed);
            }

            @Override
            public void onBillingSetupFinished(f_2 billingResult) {
                debugLog("onBillingSetupFinished");
                if (billingResult == null || billingResult.b() !=0) {
                    debugLog(ConnectFailed);
                } else {
                    debugLog(ConnectOk);
                }
            }
        });
    }

    /**
     * Runs on the UI thread; the launch code is only logged, and the purchase outcome is handled
     * later in onPurchasesUpdated.
     */
    public void launchBillingFlow(SkuDetails skuDetails) {
        debugLog(skuDetails.a());
        gmut.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.android.billingclient.api.e_2.a builder = com.android.billingclient.api.e_2.b();
                builder.b(skuDetails);
                com.android.billingclient.api.e_2 flowParams = builder.a();
                int responseCode = billingClient.c(gmut.app, flowParams).b();
                Log.i("GooglePlayHelper", "launchBillingFlow=" + responseCode);
            }

        });
    }

    /**
     * Queries one "inapp" product id; an empty or null list reports QueryFailed, code 0 launches
     * the first entry, and any other code is reported as is, so 7 becomes "ResponseCode: 7".
     */
    public void doPurchase(String pid) {
        debugLog("doLaunchBillingFlow:" + pid);
        List<String> idlist = new ArrayList<String>();
        idlist.add(pid);
        k.a builder = k.c();
        builder.b(idlist);
        builder.c("inapp");
        billingClient.f(builder.a(), new l() {
            @Override
            public void onSkuDetailsResponse(f_2 billingResult, List<SkuDetails> list) {
                if (list == null || list.size() == 0) {
                    debugLog("onSkuDetailsResponse list == null || list.size() == 0");
                    handleStatus(QueryFailed);
                    return;
                }
                debugLog("onSkuDetailsResponse");
                if (billingResult.b() == 0) {
                    Log.i("GooglePlayHelper", "BillingClient.BillingResponseCode.OK");
                    launchBillingFlow(list.get(0));
                } else {
                    int responseCode = billingResult.b();
                    Log.i("GooglePlayHelper", "QueryFailed;" + responseCode);
                    handleStatus("ResponseCode: " + responseCode);
                }
            }
        });
    }

    /**
     * Passes every "inapp" purchase the client returns to consumeOne, which skips those not in
     * state 1; each consumed one sends its own status.
     */
    public void doHandlePending() {
        List<Purchase> list = billingClient.e("inapp").a();
        for (int i = 0; i < list.size(); ++i) {
            consumeOne(list.get(i));
        }
    }
    public void initReview(){

        manager = com.google.android.play.core.review.d_2.a(gmut.app);
        manager.b().a(task -> onReviewInfoReady(task));

    }
    @Override
    public void onPurchasesUpdated(f_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.b();
        String str = "";
        // Only the first purchase that consumeOne accepts is consumed, since the method returns as
        // soon as one request is issued.
        if (responseCode == 0
                && list != null) {
            debugLog("BillingResponseCode.OK");
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (consumeOne(purchase)) {
                    // the consume callback reports the result
                    return;
                }
            }
            // Reached when the list is empty or no purchase is in state 1, so no consume callback
            // will report later.
            str = PurchaseConsumeError;
        } else {
            // Code 1 is reported as a cancel; any other non-zero code, and code 0 with a null
            // list, becomes PurchaseError and is logged.
            if (responseCode == 1) {
                str = PurchaseCancel;
            } else {
                Log.i("GooglePlayHelper", billingResult.a() + ";" + billingResult.b());
                str = PurchaseError;
            }
        }
        handleStatus(str);
    }

    /**
     * The purchase JSON is captured before the asynchronous consume so the callback can
     * Base64-encode it without line breaks and send it as the receipt with PurchaseOk.
     */
    public boolean consumeOne(Purchase purchase) {
        // returns true if a consume request was issued
        int purchaseState = purchase.b();
        if (purchaseState != 1) {
            debugLog("Purchase.PurchaseState.PURCHASED");
            return false;
        }
        final String json = purchase.a();
        g_2.a params = g_2.b();
        params.b(purchase.c());
        g_2 cp = params.a();
        h cl = new h() {
            @Override
            public void onConsumeResponse(f_2 result, String purchaseToken) {
                if (result.b() == 0) {
                    String receipt = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    handleStatus(PurchaseOk, receipt);
                } else {
                    debugLog("onConsumeResponse error");
                    handleStatus(PurchaseConsumeError);
                }
            }
        };
        billingClient.a(cp, cl);
        return true;
    }

    void debugLog(String str) {
        Log.i("GooglePlayHelper", str);
    }

}

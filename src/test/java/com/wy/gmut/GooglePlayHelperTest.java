/*
 * Exercises GooglePlayHelper against the billing client b_2, which posts a cancel for every
 * purchase flow, consumes a purchase only when its token is in the static owned list, and answers
 * code 8 otherwise. The helper's answers reach the script as googlePlayHandler calls, read back
 * with lastScript.
 */
package com.wy.gmut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.f_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/** Buying, pending purchases and the review, through the store's stand-in. */
public class GooglePlayHelperTest extends GameTest {
    static final String JSON = "{\"productId\":\"coin_100\"}";

    @After
    public void emptyTheStore() {
        // owned is static, so it is emptied after each test to keep purchases from carrying into
        // the next.
        b_2.owned.clear();
    }

    @Test
    public void purchaseEndsInTheStoresCancel() {
        GooglePlayHelper.purchase("coin_100");
        // b_2.c posts the cancel to the main looper; lastScript idles it before reading.
        assertEquals("googlePlayHandler('PurchaseCancel')", lastScript());
    }

    @Test
    public void boughtPurchaseIsConsumedAndItsReceiptSent() {
        Purchase bought = new Purchase(JSON, 1, "t1");
        b_2.owned.add(bought);
        gmut._gph.onPurchasesUpdated(new f_2(0, ""), Collections.singletonList(bought));
        // The receipt is the purchase's JSON Base64-encoded with no line breaks; after the consume
        // the purchase is gone from owned.
        String receipt = Base64.encodeToString(JSON.getBytes(), Base64.NO_WRAP);
        assertEquals("googlePlayHandler('PurchaseOk', '" + receipt + "')", lastScript());
        assertTrue(b_2.owned.isEmpty());
    }

    @Test
    public void purchaseNotConsumableIsAConsumeError() {
        // State 2 is not the purchased state 1, and the test expects a consume error for it.
        gmut._gph.onPurchasesUpdated(new f_2(0, ""), Collections.singletonList(new Purchase(JSON, 2, "t2")));
        assertEquals("googlePlayHandler('PurchaseConsumeError')", lastScript());
        // Bought, but not owned by the store: the consume fails.
        gmut._gph.onPurchasesUpdated(new f_2(0, ""), Collections.singletonList(new Purchase(JSON, 1, "t3")));
        assertEquals("googlePlayHandler('PurchaseConsumeError')", lastScript());
    }

    @Test
    public void handlePendingConsumesEveryOwnedPurchase() {
        b_2.owned.addAll(Arrays.asList(new Purchase(JSON, 1, "t4"), new Purchase(JSON, 1, "t5")));
        GooglePlayHelper.handlePending();
        // Each owned purchase is consumed and answers its own PurchaseOk, so two purchases give
        // two.
        assertEquals(2, scripts().stream().filter(s -> s.startsWith("googlePlayHandler('PurchaseOk'")).count());
        assertTrue(b_2.owned.isEmpty());
    }

    @Test
    public void appReviewAnswersNull() {
        GooglePlayHelper.AppReview("cb");
        // The review answers the quoted string 'null' and then false.
        assertEquals("js_native_cb('cb', 'null', false)", lastScript());
    }
}

/*
 * Runs IAPManager against the test hooks of GoogleBillingUtil. addProductForTest stocks the store,
 * setPaidForTest decides whether a purchase completes, and the answers are read as JSON from the
 * callbacks sent to Unity. GameTest calls resetForTest after each test, so every test stocks its
 * own products. The tests cover the details query, unpaid and paid purchases, the restore query
 * and manual consumes, including the calls that never reach billing.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import syvitor.util.iap.IAPController;
import syvitor.util.iap.IAPManager;

import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GoogleDetails;

public class BillingTest extends GameTest {
    private static final String SKU = "com.melvonex.nightmare.reborn.android.diamond.6";

    @Before
    public void start() {
        launch();
        ShadowLog.clear();
    }

    private static void sellDiamonds() {
        // The price is in micro-units. 990000 / 1,000,000 gives the 0.99 USD that the later
        // asserts expect.
        GoogleBillingUtil.addProductForTest(new GoogleDetails(SKU, "Diamonds", "6 diamonds", 990000, "USD"));
    }

    private static JSONObject only(String method) throws JSONException {
        // Fails unless exactly one message went to the method, then parses that one message.
        assertEquals(1, sent(method).size());
        return new JSONObject(sent(method).get(0));
    }

    @Test
    public void productDetailsListTheProductsTheStoreSells() throws JSONException {
        IAPManager.Instance.QueryProductDetailsAsync("inapp");
        idle();
        // With nothing stocked, the answer is an empty detailsInfo array rather than an error or
        // no reply.
        assertEquals(Collections.singletonList("{\"detailsInfo\":[]}"), sent("QueryProductDetailsCallBack"));

        // Clearing here means only() sees this second query's answer alone.
        ShadowLog.clear();
        sellDiamonds();
        // The store offers this product, yet it is left out of the reply, which holds only the
        // configured SKU.
        GoogleBillingUtil.addProductForTest(new GoogleDetails("not.configured", "Other", "", 1000000, "EUR"));
        IAPManager.Instance.QueryProductDetailsAsync("inapp");
        idle();
        JSONArray details = only("QueryProductDetailsCallBack").getJSONArray("detailsInfo");
        assertEquals(1, details.length());
        JSONObject diamonds = details.getJSONObject(0);
        assertEquals(SKU, diamonds.getString("sku"));
        // 990000 micros gives 0.99. The formatted price adds the currency sign, giving $0.99.
        assertEquals(0.99, diamonds.getDouble("price"), 0);
        assertEquals("$0.99", diamonds.getString("currencyPrice"));
        assertEquals("USD", diamonds.getString("currencyCode"));
        // The details query also sets the static currencyCode, which AnalyticsTest relies on for
        // the IAP tracking line.
        assertEquals("USD", IAPController.currencyCode);
    }

    @Test
    public void unpaidPurchaseAnswersWithoutAProduct() throws JSONException {
        sellDiamonds();
        IAPManager.Instance.Purchase(SKU, "inapp");
        idle();

        JSONObject answer = only("PurchaseCallBack");
        // An unpaid purchase reports state -1 with USER_CANCELED and sends no
        // PurchaseDelayCallBack.
        assertEquals(-1, answer.getInt("purchaseState"));
        assertEquals("USER_CANCELED", answer.getString("responseDescribe"));
        assertEquals(Collections.emptyList(), sent("PurchaseDelayCallBack"));
    }

    @Test
    public void paidPurchaseIsReportedConsumedAndVerified() throws JSONException {
        sellDiamonds();
        GoogleBillingUtil.setPaidForTest(true);
        IAPManager.Instance.Purchase(SKU, "inapp");
        idle();

        // A completed purchase sends PurchaseDelayCallBack once, with 1.
        assertEquals(Collections.singletonList("1"), sent("PurchaseDelayCallBack"));
        JSONObject purchase = only("PurchaseCallBack");
        assertEquals(SKU, purchase.getString("productId"));
        assertEquals("OK", purchase.getString("responseDescribe"));
        String token = purchase.getString("purchaseToken");
        // The token reported to Unity is the same one passed to consumeAsync, as the billing log
        // shows.
        assertTrue(logged("GoogleBillingUtil").contains("consumeAsync " + token));
        // A details callback carries the verified purchase, and its orderId must match the
        // purchase's purchaseOrderId.
        JSONObject verified = only("QueryProductDetailsCallBack").getJSONArray("detailsInfo").getJSONObject(0);
        assertEquals(SKU, verified.getString("sku"));
        assertEquals(purchase.getString("purchaseOrderId"), verified.getString("orderId"));
    }

    @Test
    public void restoreListsThePurchasesNotYetConsumed() throws JSONException {
        IAPManager.Instance.QueryPurchasesInAppAsync();
        idle();
        // With no purchases, the restore answer is an empty inAppInfo array.
        assertEquals(Collections.singletonList("{\"inAppInfo\":[]}"), sent("QueryPurchasesInAppCallBack"));

        ShadowLog.clear();
        sellDiamonds();
        GoogleBillingUtil.setPaidForTest(true);
        IAPManager.Instance.Purchase(SKU, "inapp");
        // The query is issued right after Purchase, before idle() runs either one, and the bought
        // SKU is listed with the same token.
        IAPManager.Instance.QueryPurchasesInAppAsync();
        idle();
        JSONObject owned = only("QueryPurchasesInAppCallBack").getJSONArray("inAppInfo").getJSONObject(0);
        assertEquals(SKU, owned.getString("productId"));
        assertEquals(only("PurchaseCallBack").getString("purchaseToken"), owned.getString("purchaseToken"));
    }

    @Test
    public void consumeAnswersWithTheProductOnlyForAnOwnedToken() throws JSONException {
        sellDiamonds();
        GoogleBillingUtil.setPaidForTest(true);
        IAPManager.Instance.Purchase(SKU, "inapp");
        // runOneTask moves the looper forward by a single task instead of running it dry, so
        // PurchaseCallBack is present before the manual consume below.
        shadowOf(Looper.getMainLooper()).runOneTask();
        JSONObject purchase = only("PurchaseCallBack");
        IAPManager.Instance.ConsumeProductAsync(SKU, purchase.getString("purchaseToken"), purchase.getString("purchaseOrderId"));
        idle();
        JSONObject consumed = only("ConsumeProductCallBack");
        assertEquals(SKU, consumed.getString("productId"));
        assertEquals(purchase.getString("purchaseOrderId"), consumed.getString("orderId"));

        ShadowLog.clear();
        // An unowned token is answered with {} rather than with no answer.
        IAPManager.Instance.ConsumeProductAsync(SKU, "unknown-token", "GPA.0");
        idle();
        assertEquals(Collections.singletonList("{}"), sent("ConsumeProductCallBack"));

        ShadowLog.clear();
        // An empty SKU or an empty token is answered at once, without idle(). No GoogleBillingUtil
        // call is logged, so the check happens before billing is reached.
        IAPManager.Instance.ConsumeProductAsync("", "unknown-token", "GPA.0");
        assertEquals(1, sent("ConsumeProductCallBack").size());
        IAPManager.Instance.ConsumeProductAsync(SKU, "", "GPA.0");
        assertEquals(2, sent("ConsumeProductCallBack").size());
        assertEquals(Collections.emptyList(), logged("GoogleBillingUtil"));
    }
}

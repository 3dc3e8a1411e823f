// Stand-in for the Play billing helper. It answers unpaid: the store knows no product and a
// purchase fails, unless a test's own call has added products or made purchases paid. A paid
// purchase is owned until it is consumed. Answers come on the main thread, as the billing
// client's do.
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GoogleBillingUtil {
    private static final String TAG = "GoogleBillingUtil";
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, GoogleDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static boolean paid;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> inAppSkus = new ArrayList<>();
    private VerifyPurchaseUtil verifier;
    private OnStartSetupFinishedListener setupListener;
    private OnQueryFinishedListener queryListener;
    private OnPurchaseFinishedListener purchaseListener;
    private OnConsumeFinishedListener consumeListener;
    private OnQueryPurchasesAsyncListener queryPurchasesListener;

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int responseCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String skuType, List<GoogleDetails> list);

        void onQueryFail(int responseCode, String skuType, List<GoogleDetails> list);

        void onQueryError();
    }

    public interface OnQueryUnConsumeOrderListener {
        void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> list);

        void onQueryUnConsumeFail(int responseCode, String message);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseCompleted(int responseCode, Purchase purchase);

        void onPurchasePending(int responseCode, Purchase purchase);

        void onPurchaseCanceled();

        void onPurchaseFailed(int responseCode);

        void onPurchaseError(String msg);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int responseCode, String purchaseToken);

        void onRepeatConsume(String purchaseToken);
    }

    public interface OnQueryHistoryQurchaseListener {
        void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list);
    }

    public interface OnQueryPurchasesAsyncListener {
        void onQueryPurchasesAsyncCallback(String skuType, List<Purchase> list);
    }

    /** For tests only: the store sells this product. */
    public static void addProductForTest(GoogleDetails details) {
        products.put(details.getProductId(), details);
    }

    /** For tests only: whether purchases are paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** For tests only: back to a store that knows no product, owns nothing and is not paid. */
    public static void resetForTest() {
        products.clear();
        owned.clear();
        paid = false;
    }

    public static GoogleBillingUtil getInstance() {
        return new GoogleBillingUtil();
    }

    public GoogleBillingUtil setDebugAble(boolean debugAble) {
        return this;
    }

    public GoogleBillingUtil setAutoVerifyPurchase(VerifyPurchaseUtil verifier) {
        this.verifier = verifier;
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] skus) {
        inAppSkus = Arrays.asList(skus);
        return this;
    }

    /** Purchases are never consumed on their own here; the caller consumes them. */
    public GoogleBillingUtil setAutoConsumeAsync(boolean autoConsume) {
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        setupListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener) {
        queryListener = listener;
        return this;
    }

    /**
     * The listener is dropped, so this stub never reports unconsumed orders.
     */
    public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener listener) {
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        purchaseListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener listener) {
        consumeListener = listener;
        return this;
    }

    /**
     * The listener is dropped, so this stub never reports purchase history.
     */
    public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener listener) {
        return this;
    }

    public GoogleBillingUtil setOnQueryPurchasesAsyncListener(OnQueryPurchasesAsyncListener listener) {
        queryPurchasesListener = listener;
        return this;
    }

    /**
     * Setup always succeeds here and the activity goes unused, whereas the Play billing helper
     * first connects to the billing service and can report failure.
     */
    public GoogleBillingUtil build(Activity activity) {
        mainHandler.post(() -> setupListener.onSetupSuccess());
        return this;
    }

    /** Details of the configured in-app products that the store sells. */
    public void queryInventoryInApp() {
        Log.i(TAG, "queryInventoryInApp");
        List<GoogleDetails> found = new ArrayList<>();
        for (String sku : inAppSkus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        mainHandler.post(() -> {
            if (found.isEmpty()) {
                queryListener.onQueryFail(ITEM_UNAVAILABLE, "inapp", found);
            } else {
                queryListener.onQuerySuccess("inapp", found);
            }
        });
    }

    /**
     * No Play purchase sheet is shown and the activity goes unused: a paid purchase completes at
     * once with code 0, owned under a fresh random token.
     */
    public void purchaseInApp(Activity activity, String sku) {
        Log.i(TAG, "purchaseInApp " + sku + " paid=" + paid);
        GoogleDetails details = products.get(sku);
        if (!paid || details == null || isOwned(sku)) {
            int code = !paid ? BILLING_UNAVAILABLE : details == null ? ITEM_UNAVAILABLE : ITEM_ALREADY_OWNED;
            mainHandler.post(() -> purchaseListener.onPurchaseFailed(code));
            return;
        }
        Purchase purchase = new Purchase(sku, "GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), System.currentTimeMillis());
        owned.put(purchase.getPurchaseToken(), purchase);
        mainHandler.post(() -> {
            purchaseListener.onPurchaseCompleted(0, purchase);
            if (verifier != null) {
                mainHandler.post(() -> verifier.verify(new GooglePurchase(purchase, details)));
            }
        });
    }

    private static boolean isOwned(String sku) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    public void queryPurchasesInApp() {
        Log.i(TAG, "queryPurchasesInApp");
        List<Purchase> list = new ArrayList<>(owned.values());
        mainHandler.post(() -> queryPurchasesListener.onQueryPurchasesAsyncCallback("inapp", list));
    }

    public void consumeAsync(String purchaseToken) {
        Log.i(TAG, "consumeAsync " + purchaseToken);
        boolean wasOwned = owned.remove(purchaseToken) != null;
        mainHandler.post(() -> {
            if (wasOwned) {
                consumeListener.onConsumeSuccess(purchaseToken);
            } else {
                consumeListener.onConsumeFail(ITEM_NOT_OWNED, purchaseToken);
            }
        });
    }
}

// Part of the billing stand-in: the purchase verifier. No verification server is reached; a
// purchase the stand-in store has made is reported verified.
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.util.Log;

public class VerifyPurchaseUtil {
    private OnVerifyPurchaseListener listener;

    public interface OnVerifyPurchaseListener {
        void onVerifyFinish(GooglePurchase purchase);

        void onVerifyError(int code, GooglePurchase purchase);
    }

    public static VerifyPurchaseUtil getInstance() {
        return new VerifyPurchaseUtil();
    }

    public VerifyPurchaseUtil setMaxVerifyTime(int seconds) {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity) {
        return this;
    }

    void verify(GooglePurchase purchase) {
        Log.i("VerifyPurchaseUtil", "verify " + purchase.getOrderId());
        // Never calls onVerifyError, which a failed server check would.
        listener.onVerifyFinish(purchase);
    }
}

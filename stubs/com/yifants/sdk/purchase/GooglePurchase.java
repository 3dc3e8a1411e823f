// Part of the billing stand-in: a purchase with its product's price, as the verifier reports it.
package com.yifants.sdk.purchase;

import com.android.billingclient.api.Purchase;

public class GooglePurchase {
    private final Purchase purchase;
    private final GoogleDetails details;

    GooglePurchase(Purchase purchase, GoogleDetails details) {
        this.purchase = purchase;
        this.details = details;
    }

    public String getOrderId() {
        return purchase.getOrderId();
    }

    public String getProductId() {
        return details.getProductId();
    }

    public long getPriceAmountMicros() {
        return details.getPriceAmountMicros();
    }

    public String getPrice() {
        return details.getFormattedPrice();
    }

    public String getPriceCurrencyCode() {
        return details.getPriceCurrencyCode();
    }

    /**
     * This is fixed to "inapp" here, since this stub sells only in-app products.
     */
    public String getSkuType() {
        return "inapp";
    }

    public int getPurchaseState() {
        return purchase.getPurchaseState();
    }
}

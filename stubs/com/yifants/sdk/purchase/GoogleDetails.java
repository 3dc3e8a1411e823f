// Part of the billing stand-in: a product the stand-in store sells.
package com.yifants.sdk.purchase;

import java.text.NumberFormat;
import java.util.Currency;

public class GoogleDetails {
    private final String productId;
    private final String title;
    private final String description;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    public GoogleDetails(String productId, String title, String description, long priceAmountMicros, String priceCurrencyCode) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** The price in the default locale's format, such as "$0.99". */
    public String getFormattedPrice() {
        // Play hands over this string from the store, but here it is built locally: 990000 micros
        // in USD gives 0.99, shown as "$0.99" in a US locale.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(priceCurrencyCode));
        return format.format(priceAmountMicros / 1_000_000.0);
    }
}

// Part of the AppLovin MAX stand-in: called when a shown ad is paid for.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

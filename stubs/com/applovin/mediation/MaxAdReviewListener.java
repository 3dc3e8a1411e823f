// Part of the AppLovin MAX stand-in: the ad review callback; the stand-in never calls it.
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}

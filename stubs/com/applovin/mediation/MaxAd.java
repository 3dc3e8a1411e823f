// Part of the AppLovin MAX stand-in: an ad the stand-in itself serves; it earns no revenue.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        // Fixed here; MAX names the serving network.
        return "AppLovin";
    }

    public double getRevenue() {
        return 0;
    }

    public String getRevenuePrecision() {
        return "undefined";
    }

    public String getPlacement() {
        return null;
    }

    public String getNetworkPlacement() {
        return null;
    }
}

// Part of the AppLovin MAX stand-in: what the interstitial and the rewarded ad share. A load
// fails with code -1009 when there is no active network; a loaded ad shows once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    Context context;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    FullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Answers on the main thread, as the SDK does. */
    public void loadAd() {
        Log.i("MaxAd", "loadAd " + adUnitId);
        loadedAd = null;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        MaxAdListener target = listener;
        mainHandler.post(() -> {
            if (!online) {
                target.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network"));
                return;
            }
            loadedAd = new MaxAd(adUnitId, format);
            target.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd(Activity activity) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError(-24, "No ad is loaded"));
            return;
        }
        Log.i("MaxAd", "showAd " + adUnitId);
        // Displays, pays, rewards and hides within this one call; MAX hides only when the user
        // closes the ad.
        listener.onAdDisplayed(ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        onShown(ad);
        listener.onAdHidden(ad);
    }

    /** Called between the revenue and the hiding of a shown ad. */
    void onShown(MaxAd ad) {
    }
}

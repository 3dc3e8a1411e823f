// Stand-in for the Adjust SDK: no server is reached; each call logs what would be sent.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    /**
     * Only logs here; the Adjust SDK starts tracking and later sends data to its servers.
     */
    public static void initSdk(AdjustConfig config) {
        Log.d(TAG, "initSdk " + config.appToken + " " + config.environment + " " + config.domains + " " + config.logLevel);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event.eventToken + (event.revenue == null ? "" : " " + event.revenue + " " + event.currency));
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency
                + " " + adRevenue.network + " " + adRevenue.unit + " " + adRevenue.placement);
    }
}

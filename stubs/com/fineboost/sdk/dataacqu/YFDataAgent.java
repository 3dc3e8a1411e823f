// Stand-in for the data agent: init reports success, and each track call logs its arguments.
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";

    public static void setLogSwitch(boolean on) {
        Log.d(TAG, "setLogSwitch " + on);
    }

    public static void init(Context context, AcquInitCallBack callBack) {
        Log.d(TAG, "init");
        callBack.onInitSuccess();
    }

    public static void trackEvents(String eventId, String attributes) {
        Log.i(TAG, "trackEvents " + eventId + " " + attributes);
    }

    public static void trackUserSetOnce(String json) {
        Log.i(TAG, "trackUserSetOnce " + json);
    }

    public static void trackUserSet(String json) {
        Log.i(TAG, "trackUserSet " + json);
    }

    public static void trackUserAdd(String json) {
        Log.i(TAG, "trackUserAdd " + json);
    }
}

// Part of the AppLovin MAX stand-in: the SDK's settings.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verbose) {
        Log.d("AppLovinSdk", "setVerboseLogging " + verbose);
    }
}

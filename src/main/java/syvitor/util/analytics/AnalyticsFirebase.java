/*
 * Logs events and ad revenue to Firebase Analytics. AnalyticsInit fetches the FirebaseAnalytics
 * instance that both logging methods use, so it must run before any event is sent. Single-id
 * events go out with no parameters, and the two-argument form is only written to the local log.
 */
package syvitor.util.analytics;

import android.app.Activity;
import android.os.Bundle;

import syvitor.util.util.LogUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsFirebase extends AnalyticsBase {
    private static final String TAG = "AnalyticsFirebase";
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void AnalyticsInit(Activity activity) {
        super.AnalyticsInit(activity);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }



    @Override
    void OnEvent(String eventId) {
        LogUtil.d(TAG, "Firebase --- OnEvent1   eventId: " + eventId);
        Bundle bundle = new Bundle();
        // An empty Bundle logs the bare event name with no parameters.
        mFirebaseAnalytics.logEvent(eventId, bundle);
    }

    @Override
    void OnEvent(String eventId, String attributesId) {
        LogUtil.d(TAG, "Firebase --- OnEvent2   eventId: " + eventId);
    }

    public void AdRevenue(String eventId, String ad_platform, String ad_source, String ad_format, String ad_unit_name, double adRevenue, String currency) {
        LogUtil.d(TAG, "Firebase --- AdRevenue   eventId: " + eventId +"---adRevenue:" + adRevenue );
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", ad_platform);
        bundle.putString("ad_source", ad_source);
        bundle.putString("ad_format", ad_format);
        bundle.putString("ad_unit_name", ad_unit_name);
        // value and currency are the parameter names Firebase uses to total revenue, so currency
        // should be an ISO 4217 code such as USD.
        bundle.putDouble("value", adRevenue);
        bundle.putString("currency", currency);
        mFirebaseAnalytics.logEvent(eventId, bundle);
    }

    
}

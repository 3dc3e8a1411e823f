/*
 * AppsFlyer provider in which both event forms have empty bodies and the purchase hook defers to
 * the empty base version, so no call here reaches an SDK.
 */
package syvitor.util.analytics;

import android.app.Activity;

public class AnalyticsAppsFlyer extends AnalyticsBase {
    private static final String TAG = "AnalyticsAppsFlyer";

    @Override
    public void AnalyticsInit(Activity activity) {
        super.AnalyticsInit(activity);
    }

    @Override
    void OnEvent(String eventId) {

    }

    @Override
    void OnEvent(String eventId, String attributesId) {

    }

    @Override
    public void OnRecordPurchaseEvent(String eventId, String sku, String type, double revenue) {
        super.OnRecordPurchaseEvent(eventId, sku, type, revenue);
    }
}

/*
 * Common parent for the analytics providers. AnalyticsInit stores the activity in mActivity, and
 * each subclass calls it first from its override. Subclasses must implement both OnEvent forms,
 * while the user-property and purchase hooks do nothing by default.
 */
package syvitor.util.analytics;

import android.app.Activity;

public abstract class AnalyticsBase {

    public void AnalyticsInit(Activity activity) {
        mActivity = activity;
    }

    protected Activity mActivity;

    /**
     * Package-private, so only classes in this package, such as AnalyticsManager, can send events
     * through it.
     */
    abstract void OnEvent(String eventId);

    abstract void OnEvent(String eventId, String attributesId);

    public void OnTrackUserAdd(String jsonStr) {

    }

    public void OnTrackUserSetEvent(String jsonStr){

    }

    public void OnTrackUserSetOnceEvent(String jsonStr){

    }

    public void OnRecordPurchaseEvent(String eventId, String sku, String type, double revenue) {
    }

    public void OnIAPTrackEvent(String eventId, double revenue) {

    }

}

/*
 * Sends attribute events and user properties to the YFDataAgent SDK. AnalyticsInit only stores the
 * activity, and single-id events are dropped. The two-argument form calls trackEvents. Each
 * user-property method runs the empty base hook and then the matching YFDataAgent call.
 */
package syvitor.util.analytics;

import android.app.Activity;

import syvitor.util.util.LogUtil;

import com.fineboost.sdk.dataacqu.YFDataAgent;

public class AnalyticsYFDataAgent extends AnalyticsBase {
    private static final String TAG = "AnalyticsYFDataAgent";

    @Override
    public void AnalyticsInit(Activity activity) {
        super.AnalyticsInit(activity);

    }



    @Override
    void OnEvent(String eventId) {

    }

    @Override
        void OnEvent(String eventId, String attributesId) {
        // Both strings go to the SDK as they are; the log line is written only after the call
        // returns.
        YFDataAgent.trackEvents(eventId, attributesId);
        LogUtil.d(TAG,  "OnEvent---------->eventId--->" + eventId + "----------->attributesId---->" + attributesId);
    }

    @Override
    public void OnTrackUserSetOnceEvent(String jsonStr) {
        super.OnTrackUserSetOnceEvent(jsonStr);
        // trackUserSetOnce receives the caller's JSON text unparsed, with no validation on this
        // side.
        YFDataAgent.trackUserSetOnce(jsonStr);
        LogUtil.d(TAG, "OnTrackUserSetOnceEvent---------->" + jsonStr);
    }

    @Override
    public void OnTrackUserSetEvent(String jsonStr) {
        super.OnTrackUserSetEvent(jsonStr);
        YFDataAgent.trackUserSet(jsonStr);
        LogUtil.d(TAG, "OnTrackUserSetEvent---------->" + jsonStr);
    }

    @Override
    public void OnTrackUserAdd(String jsonStr) {
        super.OnTrackUserAdd(jsonStr);
        YFDataAgent.trackUserAdd(jsonStr);
        LogUtil.d(TAG, "OnTrackUserAdd---------->" + jsonStr);
    }

}

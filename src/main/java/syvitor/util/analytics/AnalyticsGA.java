/*
 * GameAnalytics provider whose init only stores the activity and whose two event forms do nothing.
 */
package syvitor.util.analytics;

import android.app.Activity;

public class AnalyticsGA extends AnalyticsBase {
    @Override
    public void AnalyticsInit(Activity activity) {
        super.AnalyticsInit(activity);
    }

    @Override
    void OnEvent(String eventId) {

    }

    @Override
    void OnEvent(String eventId, String attributesId){

    }
}

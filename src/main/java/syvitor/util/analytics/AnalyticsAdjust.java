/*
 * Sends game events and purchase revenue to the Adjust SDK. AnalyticsInit configures and starts
 * the SDK and, on Android Q and later, forwards this activity's resume and pause to Adjust.
 * OnEvent skips an id when CommonManager's ReadData returns that same id for the AnalyticsData
 * name, and otherwise tracks it. OnRevenuesEvent attaches an amount in IAPController.currencyCode
 * to the event before tracking it.
 */
package syvitor.util.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import syvitor.util.common.CommonManager;
import syvitor.util.iap.IAPController;
import syvitor.util.util.LogUtil;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnalyticsAdjust extends AnalyticsBase {

    private static final String TAG = "AnalyticsAdjust";

    @Override
    public void AnalyticsInit(Activity activity) {
        // super runs first so mActivity is set before the SDK is configured.
        super.AnalyticsInit(activity);
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        // The production environment makes Adjust count these events as live data rather than
        // sandbox test data.
        AdjustConfig config = new AdjustConfig(activity, appToken, environment);
        List<String> whitelist = new ArrayList<String>(Arrays.asList("adjust.cn"));
        // Directs SDK requests to the listed domain instead of the default endpoints.
        config.setUrlStrategy(whitelist, true, false);
        // VERBOSE makes the SDK log each of its steps to logcat.
        config.setLogLevel(LogLevel.VERBOSE);

        // All setters run before initSdk, which takes the finished config.
        Adjust.initSdk(config);

        // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices
        // get no automatic resume and pause reporting from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }
    }


    /**
     * Because the callbacks are registered on one Activity, they fire only for that activity's own
     * transitions, and only resume and pause reach Adjust.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }



    @Override
    void OnEvent(String eventId) {
        LogUtil.d(TAG, "Adjust --- OnEvent   eventId: " + eventId);
        // ReadData is called with the event id and the AnalyticsData name; if it returns the id
        // itself, the event counts as already sent and nothing is tracked.
        String spEventId = CommonManager.Instance.ReadData(eventId, "AnalyticsData");
        LogUtil.d(TAG, "OnEvent --- spEventId = "+spEventId);
        if(spEventId.equals(eventId)){
            return;
        }
        // these events are remembered so they are tracked only once
        if (eventId.equals("u1a8of") || eventId.equals("ocbszb") || eventId.equals("r6ml9n") || eventId.equals("mbcdyx") || eventId.equals("2pv06b")
                || eventId.equals("onsi3v") || eventId.equals("e9ul7r") || eventId.equals("ogbd1u") || eventId.equals("cz1zpf")
                || eventId.equals("li5ilz") || eventId.equals("2pqm0m")) {
            // The id is saved before trackEvent. For example, a first "u1a8of" is saved and
            // tracked, and a second "u1a8of" returns at the check above; ids outside this list are
            // tracked on every call.
            CommonManager.Instance.SaveData(eventId, "AnalyticsData");
        }
        Adjust.trackEvent(new AdjustEvent(eventId));
    }

    /**
     * Adjust ignores the attributes form, so these calls send nothing.
     */
    @Override
        void OnEvent(String eventId, String attributesId) {
    }

    public void OnRevenuesEvent(String eventId, double revenue) {
        LogUtil.d(TAG, "Adjust --- OnRevenuesEvent   eventId:" + eventId + ",revenue:" + revenue + "---currencyCode="+ IAPController.currencyCode);
        // Only this id gets the marker that OnEvent checks, so a later plain OnEvent with it
        // returns early. This method never checks the marker itself and tracks every call.
        if (eventId.equals("2pqm0m")) {
            CommonManager.Instance.SaveData(eventId, "AnalyticsData");
        }
        AdjustEvent adjustEvent = new AdjustEvent(eventId);
        // The currency is read from the static IAPController.currencyCode at call time, so it must
        // already hold the purchase currency.
        adjustEvent.setRevenue(revenue, IAPController.currencyCode);
        Adjust.trackEvent(adjustEvent);
    }
}

/*
 * Routes analytics calls from the game to five provider objects. The constructor builds one of
 * each, and InitAnalytics starts them all in a fixed order. Each routing method compares the
 * caller's type string with an E_AnalyticsType constant name and forwards to the matching
 * provider. A string that matches no name, including one with a case difference such as Firebase,
 * is dropped without error. User-property calls reach only YFDataAgent, purchase records only
 * AppsFlyer, IAP revenue only Adjust, and ad revenue only Firebase.
 */
package syvitor.util.analytics;

import android.app.Activity;

import syvitor.util.util.LogUtil;

public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    /**
     * Static holder for a shared manager; it stays null until a caller assigns it.
     */
    public static AnalyticsManager Instance =null;
    protected Activity mActivity;

    private AnalyticsGA myAnalyticsGA = null;
    private AnalyticsFirebase myAnalyticsFireBase = null;
    private AnalyticsYFDataAgent myAnalyticsYFDataAgent = null;
    private AnalyticsAppsFlyer myAnalyticsAppsFlyer = null;
    private AnalyticsAdjust myAnalyticsAdjust = null;

    /**
     * Only creates the provider objects; no SDK is touched until InitAnalytics runs.
     */
    public AnalyticsManager(Activity activity){
        mActivity = activity;
        myAnalyticsGA = new AnalyticsGA();
        if (myAnalyticsFireBase == null) {
            myAnalyticsFireBase = new AnalyticsFirebase();
        }
        if (myAnalyticsYFDataAgent == null) {
            myAnalyticsYFDataAgent = new AnalyticsYFDataAgent();
        }
        if (myAnalyticsAppsFlyer == null) {
            myAnalyticsAppsFlyer = new AnalyticsAppsFlyer();
        }
        if (myAnalyticsAdjust == null) {
            myAnalyticsAdjust = new AnalyticsAdjust();
        }
    }

    /**
     * Must run before any event method, because Firebase logging needs the instance fetched in its
     * init and Adjust needs initSdk. Providers start in the order GA, Firebase, YFDataAgent,
     * AppsFlyer, Adjust.
     */
    public void InitAnalytics() {
        myAnalyticsGA.AnalyticsInit(mActivity);
        myAnalyticsFireBase.AnalyticsInit(mActivity);
        myAnalyticsYFDataAgent.AnalyticsInit(mActivity);
        myAnalyticsAppsFlyer.AnalyticsInit(mActivity);
        myAnalyticsAdjust.AnalyticsInit(mActivity);
    }


    public void OnEvent(String eventId, String analytics) {
        LogUtil.d(TAG, "OnEvent --- eventId: " + eventId + ", analyticsType: "+analytics);
        // toString on an enum constant returns its declared name, so analytics must equal a name
        // such as "Adjust" exactly. The checks are separate ifs, but one string equals at most one
        // name, so at most one provider is called. A null string throws NullPointerException at
        // equals.
        if (analytics.equals(E_AnalyticsType.GameAnalytics.toString())) {
            myAnalyticsGA.OnEvent(eventId);
        }
        if (analytics.equals(E_AnalyticsType.FireBase.toString())) {
            myAnalyticsFireBase.OnEvent(eventId);
        }
        if (analytics.equals(E_AnalyticsType.YFDataAgent.toString())) {
            myAnalyticsYFDataAgent.OnEvent(eventId);
        }
        if (analytics.equals(E_AnalyticsType.AppsFlyer.toString())) {
            myAnalyticsAppsFlyer.OnEvent(eventId);
        }
        if (analytics.equals(E_AnalyticsType.Adjust.toString())) {
            myAnalyticsAdjust.OnEvent(eventId);
        }
    }

    /**
     * Only YFDataAgent sends the attributes on; Firebase just writes them to the local log, and
     * the other providers ignore them.
     */
    public void OnEvent (String eventId, String attributesId, String analyticsType){
        LogUtil.d(TAG, "OnEvent --- eventId: " + eventId + ", attributesId: " + attributesId + ", analyticsType: "+ analyticsType);
        if (analyticsType.equals(E_AnalyticsType.GameAnalytics.toString())) {
            myAnalyticsGA.OnEvent(eventId, attributesId);
        }
        if (analyticsType.equals(E_AnalyticsType.FireBase.toString())) {
            myAnalyticsFireBase.OnEvent(eventId, attributesId);
        }
        if (analyticsType.equals(E_AnalyticsType.YFDataAgent.toString())) {
            myAnalyticsYFDataAgent.OnEvent(eventId, attributesId);
        }
        if (analyticsType.equals(E_AnalyticsType.AppsFlyer.toString())) {
            myAnalyticsAppsFlyer.OnEvent(eventId, attributesId);
        }
        if (analyticsType.equals(E_AnalyticsType.Adjust.toString())) {
            myAnalyticsAdjust.OnEvent(eventId, attributesId);
        }
    }

    /**
     * These three user-property methods act only when the type is YFDataAgent and pass jsonStr on
     * unparsed; any other type is logged and ignored.
     */
    public void OnTrackUserSetOnceEvent(String jsonStr, String analyticsType){
        LogUtil.d(TAG, "OnTrackUserSetOnceEvent --- jsonStr: "+jsonStr+", analyticsType: "+analyticsType);
        if (analyticsType.equals(E_AnalyticsType.YFDataAgent.toString())) {
            myAnalyticsYFDataAgent.OnTrackUserSetOnceEvent(jsonStr);
        }
    }

    public void OnTrackUserSetEvent(String jsonStr, String analyticsType){
        LogUtil.d(TAG, "OnTrackUserSetEvent --- jsonStr: "+jsonStr+", analyticsType: "+analyticsType);
        if (analyticsType.equals(E_AnalyticsType.YFDataAgent.toString())) {
            myAnalyticsYFDataAgent.OnTrackUserSetEvent(jsonStr);
        }
    }

    public void OnTrackUserAdd(String jsonStr, String analyticsType){
        LogUtil.d(TAG, "OnTrackUserAdd --- jsonStr: "+jsonStr+", analyticsType: "+analyticsType);
        if (analyticsType.equals(E_AnalyticsType.YFDataAgent.toString())) {
            myAnalyticsYFDataAgent.OnTrackUserAdd(jsonStr);
        }
    }

    public void OnRecordPurchaseEvent(String eventId, String sku, String type, double revenue, String analyticsType) {
        LogUtil.d(TAG, "OnRecordPurchaseEvent --- eventId: " + eventId + ", sku: "+sku+", type: "+type+", revenue: "+revenue + ", analyticsType: "+analyticsType);
        // Only AppsFlyer is routed, and its handler defers to the empty base method.
        if (analyticsType.equals(E_AnalyticsType.AppsFlyer.toString())) {
            myAnalyticsAppsFlyer.OnRecordPurchaseEvent(eventId, sku, type, revenue);
        }
    }

    /**
     * Adjust revenue goes through OnRevenuesEvent, not the base OnIAPTrackEvent hook. Unlike the
     * other routing methods, this one writes no log line.
     */
    public void OnIAPTrackEvent(String eventId, double revenue, String analyticsType) {
        if (analyticsType.equals(E_AnalyticsType.Adjust.toString())) {
            myAnalyticsAdjust.OnRevenuesEvent(eventId, revenue);
        }
    }

    ///应用内广告触发的展示广告事件
    public void AdRevenue(String eventId, String ad_platform, String ad_source, String ad_format, String ad_unit_name, double adRevenue, String currency, String analyticsType) {
        // Only Firebase receives ad revenue, and every argument, including currency, is passed
        // through unchanged.
        if (analyticsType.equals(E_AnalyticsType.FireBase.toString())) {
            myAnalyticsFireBase.AdRevenue(eventId, ad_platform, ad_source, ad_format, ad_unit_name, adRevenue, currency);
        }
    }

}

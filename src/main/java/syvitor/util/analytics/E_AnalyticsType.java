/*
 * Provider names; AnalyticsManager compares caller strings with these exact constant names.
 */
package syvitor.util.analytics;

public enum E_AnalyticsType {
    GameAnalytics,
    FireBase,
    YFDataAgent,
    AppsFlyer,
    Adjust

}

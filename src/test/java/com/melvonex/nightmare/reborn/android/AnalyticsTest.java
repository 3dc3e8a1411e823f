/*
 * Checks how AnalyticsManager routes its calls. Each call names a route string, and the test reads
 * which of the FirebaseAnalytics, Adjust and YFDataAgent log tags got a line, and in what order.
 * The three tests cover one supported call per backend, Adjust's handling of repeated event ids,
 * and routes or call shapes that produce nothing at all.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import syvitor.util.analytics.AnalyticsManager;
import syvitor.util.iap.IAPController;

public class AnalyticsTest extends GameTest {
    @Before
    public void start() {
        launch();
        // Clearing after launch keeps events sent at startup out of the asserted lists.
        ShadowLog.clear();
    }

    @Test
    public void eachCallReachesTheBackendItNames() {
        AnalyticsManager analytics = AnalyticsManager.Instance;
        // The route string is FireBase, while the log tag checked below is FirebaseAnalytics.
        // Route names and tags are two different sets of strings.
        analytics.OnEvent("level_up", "FireBase");
        analytics.OnEvent("abc123", "Adjust");
        analytics.OnEvent("stage_clear", "{\"stage\":3}", "YFDataAgent");
        analytics.OnTrackUserSetOnceEvent("{\"first\":1}", "YFDataAgent");
        analytics.OnTrackUserSetEvent("{\"level\":2}", "YFDataAgent");
        analytics.OnTrackUserAdd("{\"gold\":5}", "YFDataAgent");
        // This must be set before OnIAPTrackEvent, whose Adjust line ends with it: trackEvent
        // buy001 0.99 USD.
        IAPController.currencyCode = "USD";
        analytics.OnIAPTrackEvent("buy001", 0.99, "Adjust");
        // The expected Firebase line lists the parameters sorted by key (ad_format, ad_platform,
        // ad_source, ad_unit_name, currency, value), not in argument order.
        analytics.AdRevenue("ad_impression", "appLovin", "AppLovin", "INTER", "unit", 0.5, "USD", "FireBase");

        assertEquals(Arrays.asList("level_up",
                "ad_impression ad_format=INTER ad_platform=appLovin ad_source=AppLovin ad_unit_name=unit currency=USD value=0.5"),
                logged("FirebaseAnalytics"));
        assertEquals(Arrays.asList("trackEvent abc123", "trackEvent buy001 0.99 USD"), logged("Adjust"));
        assertEquals(Arrays.asList("trackEvents stage_clear {\"stage\":3}", "trackUserSetOnce {\"first\":1}",
                "trackUserSet {\"level\":2}", "trackUserAdd {\"gold\":5}"), logged("YFDataAgent"));
    }

    @Test
    public void adjustTracksOnceOnlyIdsOnceAndOtherIdsEveryTime() {
        AnalyticsManager.Instance.OnEvent("u1a8of", "Adjust");
        AnalyticsManager.Instance.OnEvent("u1a8of", "Adjust");
        AnalyticsManager.Instance.OnEvent("abc123", "Adjust");
        AnalyticsManager.Instance.OnEvent("abc123", "Adjust");

        // u1a8of is tracked only the first time, while abc123 is tracked both times. Four calls
        // therefore leave three lines.
        assertEquals(Arrays.asList("trackEvent u1a8of", "trackEvent abc123", "trackEvent abc123"), logged("Adjust"));
    }

    @Test
    public void unknownRoutesAndSilentBackendsSendNothing() {
        AnalyticsManager analytics = AnalyticsManager.Instance;
        // Each call below is silent on these tags. An unknown route sends nothing. YFDataAgent
        // ignores the name-only OnEvent, Adjust ignores the name-plus-JSON form and AdRevenue,
        // FireBase ignores user-set, and the AppsFlyer purchase writes to none of the three.
        analytics.OnEvent("level_up", "Unknown");
        analytics.OnEvent("level_up", "{}", "Unknown");
        analytics.OnEvent("level_up", "YFDataAgent");
        analytics.OnEvent("level_up", "{}", "Adjust");
        analytics.OnTrackUserSetEvent("{}", "FireBase");
        analytics.OnRecordPurchaseEvent("buy001", "sku", "inapp", 0.99, "AppsFlyer");
        analytics.AdRevenue("ad_impression", "appLovin", "AppLovin", "INTER", "unit", 0.5, "USD", "Adjust");

        // Only these three tags are checked, so output under any other tag would not fail the
        // test.
        for (String backend : new String[]{"FirebaseAnalytics", "Adjust", "YFDataAgent"}) {
            assertEquals(Collections.emptyList(), logged(backend));
        }
    }
}

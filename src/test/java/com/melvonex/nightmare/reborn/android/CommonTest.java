/*
 * Checks CommonManager's device and app queries against Robolectric's emulated device. These cover
 * the version and package, platform-info JSON under two locales, signature and ids, network state,
 * the intents for leaving the game, the review flow, stored data, map-to-JSON conversion, the
 * clipboard and currency symbols. Tests that change the locale, the package signatures or activity
 * checking undo the change where later code depends on it.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import syvitor.util.common.CommonManager;
import syvitor.util.util.ClipBoardUtil;
import syvitor.util.util.LogUtil;

public class CommonTest extends GameTest {
    private CommonManager common;
    /** A self-signed certificate, DER in hex, standing for the app's signing certificate. */
    private static final String CERTIFICATE = "308201743082011ba00302010202142dc2dd9b5f34c0098e27d12c182b8ffca259d6fa300a06082a8648ce3d04030230"
            + "0f310d300b06035504030c0467616d653020170d3236313231333030343035325a180f32313236313131393030343035"
            + "325a300f310d300b06035504030c0467616d653059301306072a8648ce3d020106082a8648ce3d03010703420004a0ca"
            + "195c94d6081cf184fdf12e41d17630cf24a98580e1da66f35520ee5af5ace5bf9157d48603976ce12f3256dc36779a26"
            + "d6e10e9011827e962ba75d4e73bea3533051301d0603551d0e04160414ab6017df3993480342df266a6632306e19ec3d"
            + "c9301f0603551d23041830168014ab6017df3993480342df266a6632306e19ec3dc9300f0603551d130101ff04053003"
            + "0101ff300a06082a8648ce3d04030203470030440220030461b075635c0e32acce01f80df468f1aa80784622660c4e46"
            + "e4e981bd35c902201af10bc45997be67a196cdb99a0e9f56491925d4ac87825f667e49b1e839e17c";

    @Before
    public void start() {
        launch();
        // launch() builds MainActivity, which sets the shared instance used here.
        common = CommonManager.Instance;
    }

    @Test
    public void appAndDeviceInfo() throws JSONException {
        assertEquals("1.0.3", common.GetVersionName());
        assertEquals("com.melvonex.nightmare.reborn.android", common.GetPackageName());
        JSONObject info = new JSONObject(common.GetPlatformInfo());
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
        // Region, language, display name and symbol follow the default locale, which is en-US
        // here.
        assertEquals("US", info.getString("region"));
        assertEquals(Build.MANUFACTURER, info.getString("manufacturer"));
        assertEquals("en", info.getString("language"));
        assertEquals("United States", info.getString("regionDisplay"));
        assertEquals("$", info.getString("symbol"));
        // es-419 has a numeric region code with no currency of its own. Region then reports the
        // code 419 and the symbol comes back empty.
        Locale.setDefault(new Locale("es", "419"));
        try {
            info = new JSONObject(common.GetPlatformInfo());
            assertEquals("419", info.getString("region"));
            assertEquals("", info.getString("symbol"));
        } finally {
            // The locale is restored in finally, so a failed assert does not leave es-419 set for
            // later tests in this JVM.
            Locale.setDefault(Locale.US);
        }

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // With no signatures, GetSign returns null, while GetUID reports the ANDROID_ID written
        // just above.
        assertNull(common.GetSign());
        assertEquals("a1b2c3", common.GetUID());
        // A signed install still reports the device's id, not the certificate every install shares.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature(CERTIFICATE)};
        // One certificate gives a 32-character sign. Only the length is asserted, not the value.
        assertEquals(32, common.GetSign().length());
        assertEquals("a1b2c3", common.GetUID());
        // This device reports an empty device id and channel and no notch, and GetLib returns null
        // when the paths do not exist.
        assertEquals("", common.getDeviceId());
        assertEquals("", common.GetChannelName());
        assertFalse(common.getBangsInfo());
        assertNull(common.GetLib("missing", "/nowhere.apk", "/nowhere"));
        // IsSDKLog mirrors LogUtil.isDebug, which GameTest sets to true before each test.
        assertEquals(LogUtil.isDebug, common.IsSDKLog());

        assertTrue(common.IsNetwork());
        setOnline(false);
        // IsNetwork follows the active network that setOnline installs.
        assertFalse(common.IsNetwork());
        setOnline(true);
    }

    @Test
    public void leavingTheGameStartsTheOtherApp() {
        common.GotoAPPMarket("");
        // An empty market package starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        common.GotoAPPMarket("com.android.vending");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // A market package opens the game's own details page and pins the intent to that package.
        assertEquals("market://details?id=com.melvonex.nightmare.reborn.android", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        common.OpenApplication("https://example.com/event");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // OpenApplication sends the given address as a VIEW intent.
        assertEquals("https://example.com/event", page.getDataString());

        common.ShowPrivacyPolicy();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // On a device no app opens the empty policy address; the game carries on.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity fail when nothing resolves. The call returns
        // without throwing and records no intent.
        common.ShowPrivacyPolicy();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Turning the check off again lets the later intents be recorded.
        shadowOf(activity.getApplication()).checkActivities(false);

        common.Review();
        // Review asks for the review flow and then launches it, in that order.
        assertEquals(Arrays.asList("requestReviewFlow", "launchReviewFlow"), logged("ReviewManager"));
    }

    @Test
    public void storedDataAndText() throws JSONException {
        // ReadData gives an empty string before SaveData is called with the same two arguments,
        // and u1a8of afterwards.
        assertEquals("", common.ReadData("u1a8of", "AnalyticsData"));
        common.SaveData("u1a8of", "AnalyticsData");
        assertEquals("u1a8of", common.ReadData("u1a8of", "AnalyticsData"));

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("level", 3);
        map.put("name", "hero");
        JSONObject json = new JSONObject(common.MapToJson(map));
        // MapToJson keeps value types, so level reads back as the number 3.
        assertEquals(3, json.getInt("level"));
        assertEquals("hero", json.getString("name"));

        common.CopyData("GIFT-CODE");
        // CopyData puts the text on the system clipboard, where ClipBoardUtil reads it back.
        assertEquals("GIFT-CODE", ClipBoardUtil.getInstance().GetClipContent(activity));

        // Symbols are looked up by country code, for example FR to € and GB to £.
        assertEquals("€", CommonManager.getCurrencySymbolByCountry("FR"));
        assertEquals("£", CommonManager.getCurrencySymbolByCountry("GB"));
    }
}

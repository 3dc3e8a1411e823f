package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import syvitor.util.common.CommonManager;
import syvitor.util.util.ClipBoardUtil;
import syvitor.util.util.LogUtil;

public class CommonTest extends GameTest {
    private CommonManager common;

    @Before
    public void start() {
        launch();
        common = CommonManager.Instance;
    }

    @Test
    public void appAndDeviceInfo() throws JSONException {
        assertEquals("1.0.3", common.GetVersionName());
        assertEquals("com.melvonex.nightmare.reborn.android", common.GetPackageName());
        JSONObject info = new JSONObject(common.GetPlatformInfo());
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
        assertEquals("US", info.getString("region"));
        assertEquals(Build.MANUFACTURER, info.getString("manufacturer"));
        assertEquals("en", info.getString("language"));
        assertEquals("United States", info.getString("regionDisplay"));
        assertEquals("$", info.getString("symbol"));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertNull(common.GetSign());
        assertEquals("a1b2c3", common.GetUID());
        assertEquals("", common.getDeviceId());
        assertEquals("", common.GetChannelName());
        assertFalse(common.getBangsInfo());
        assertNull(common.GetLib("missing", "/nowhere.apk", "/nowhere"));
        assertEquals(LogUtil.isDebug, common.IsSDKLog());

        assertTrue(common.IsNetwork());
        setOnline(false);
        assertFalse(common.IsNetwork());
        setOnline(true);
    }

    @Test
    public void leavingTheGameStartsTheOtherApp() {
        common.GotoAPPMarket("");
        assertNull(shadowOf(activity).getNextStartedActivity());

        common.GotoAPPMarket("com.android.vending");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.melvonex.nightmare.reborn.android", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        common.OpenApplication("https://example.com/event");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/event", page.getDataString());

        common.ShowPrivacyPolicy();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        common.Review();
        assertEquals(Arrays.asList("requestReviewFlow", "launchReviewFlow"), logged("ReviewManager"));
    }

    @Test
    public void storedDataAndText() throws JSONException {
        assertEquals("", common.ReadData("u1a8of", "AnalyticsData"));
        common.SaveData("u1a8of", "AnalyticsData");
        assertEquals("u1a8of", common.ReadData("u1a8of", "AnalyticsData"));

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("level", 3);
        map.put("name", "hero");
        JSONObject json = new JSONObject(common.MapToJson(map));
        assertEquals(3, json.getInt("level"));
        assertEquals("hero", json.getString("name"));

        common.CopyData("GIFT-CODE");
        assertEquals("GIFT-CODE", ClipBoardUtil.getInstance().GetClipContent(activity));

        assertEquals("€", CommonManager.getCurrencySymbolByCountry("FR"));
        assertEquals("£", CommonManager.getCurrencySymbolByCountry("GB"));
    }
}

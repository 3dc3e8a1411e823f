/*
 * Exercises the device utilities one at a time after launching the activity: clipboard, string
 * compression, shared preferences, vibration, storage and memory sizes, the battery receiver and
 * the notch helper. Each test first sets the Robolectric shadow state a utility reads, such as
 * StatFs blocks, memory info or a battery broadcast. It then checks the utility's answer against
 * that state.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Vibrator;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.util.Collections;

import syvitor.util.util.BatteryChangeReceiverUtil;
import syvitor.util.util.ClipBoardUtil;
import syvitor.util.util.CompressUtil;
import syvitor.util.util.DevicesInfo;
import syvitor.util.util.NotchScreenUtil;
import syvitor.util.util.SharedPreferencesUtil;
import syvitor.util.util.VibratorUtil;

public class UtilitiesTest extends GameTest {
    @Before
    public void start() {
        launch();
    }

    @Test
    public void clipboardCopiesReadsAndClears() {
        ClipBoardUtil clipboard = ClipBoardUtil.getInstance();
        clipboard.Copy("first", activity);
        // An empty copy must not replace the earlier text; the next check still expects "first".
        clipboard.Copy("", activity);
        assertEquals("first", clipboard.GetClipContent(activity));
        clipboard.ClearClipboard(activity);
        // Clearing leaves an empty string, not null.
        assertEquals("", clipboard.GetClipContent(activity));
    }

    @Test
    public void compressionRoundTripsAnyTextAndPassesEmptyThrough() throws IOException {
        // 26 characters with Chinese text, a dash and a check mark, repeated 20 times to 520, so
        // multibyte characters must survive the round trip.
        String text = "噩梦重生 — Nightmare Reborn ✓ ".repeat(20);
        String compressed = CompressUtil.CompressString(text);
        assertNotEquals(text, compressed);
        assertEquals(text, CompressUtil.DecompressString(compressed));
        // Null and empty inputs pass through unchanged in both directions.
        assertNull(CompressUtil.CompressString(null));
        assertEquals("", CompressUtil.CompressString(""));
        assertNull(CompressUtil.DecompressString(null));
        assertEquals("", CompressUtil.DecompressString(""));
    }

    @Test
    public void sharedPreferencesKeepStringsAndBooleans() {
        // Missing keys give "" and false before anything is saved to the "Game" preferences.
        assertEquals("", SharedPreferencesUtil.GetStringData(activity, "Game", "name"));
        assertFalse(SharedPreferencesUtil.GetBooleanData(activity, "Game", "sound"));
        SharedPreferencesUtil.SaveStringData(activity, "Game", "name", "hero");
        SharedPreferencesUtil.SaveBooleanData(activity, "Game", "sound", true);
        assertEquals("hero", SharedPreferencesUtil.GetStringData(activity, "Game", "name"));
        assertTrue(SharedPreferencesUtil.GetBooleanData(activity, "Game", "sound"));
    }

    @Test
    public void vibratorVibratesAndCancels() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        VibratorUtil.StartVibrate(activity, 200);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // Pattern: wait 0 ms, vibrate 100, pause 50, vibrate 100; repeat index -1 plays it once.
        VibratorUtil.StartVibrate(activity, new long[]{0, 100, 50, 100}, -1);
        assertArrayEquals(new long[]{0, 100, 50, 100}, shadowOf(vibrator).getPattern());
        VibratorUtil.Cancel(activity);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void devicesInfoReadsStorageAndMemory() {
        // Arguments are total, free and available blocks, and ShadowStatFs uses 4096-byte blocks.
        // Total is 1000 × 4096 = 4,096,000. Available uses the 400, not the 500 free, giving
        // 1,638,400.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 400);
        assertEquals(1000L * 4096, DevicesInfo.GetRomTotalSize());
        assertEquals(400L * 4096, DevicesInfo.GetRomAvailableSize());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_500_000_000L;
        // The RAM figures must come back as the raw byte counts set here.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(4_000_000_000L, DevicesInfo.GetRamTotalMemorySize(activity));
        assertEquals(1_500_000_000L, DevicesInfo.GetRamAvailableMemorySize(activity));
    }

    @Test
    public void batteryReceiverReadsTheTemperature() {
        new BatteryChangeReceiverUtil(activity).StartBroadCast();
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 305 should be logged as 30.5.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        // Robolectric delivers broadcasts through the main looper, so it must run before the log
        // is read.
        idle();
        assertEquals(Collections.singletonList("30.5"), logged("00000000000wendu"));
    }

    @Test
    public void notchScreenUtilReadsTheStatusBarAndOpensTheCutout() {
        assertTrue(NotchScreenUtil.Instance.getStatusBarHeight() > 0);
        assertFalse(NotchScreenUtil.Instance.hasNotchScreen());
        NotchScreenUtil.Instance.oppenNotchScreen();
        // The short-edges mode lets window content extend into the cutout along the screen's short
        // edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}

package com.melvonex.nightmare.reborn.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import syvitor.util.dialog.DialogUtil;
import syvitor.util.util.LogUtil;

import com.google.android.gms.games.GamesSignInClient;
import com.yifants.sdk.purchase.GoogleBillingUtil;

/**
 * Launches MainActivity as the Android host does and reads what reached Unity from the log of
 * the UnityPlayer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Set by launch; NetworkWatchTest assigns its own.
     */
    protected MainActivity activity;

    @Before
    public void resetProcessState() {
        // A new process starts with these; the test JVM keeps statics between tests.
        SplashActivity.isLog = true;
        // Restored before each test because ScreenTest turns it off.
        LogUtil.isDebug = true;
    }

    @After
    public void resetStandIns() {
        // Resets billing and sign-in, so one test's products, payments and player do not carry
        // into the next.
        GoogleBillingUtil.resetForTest();
        GamesSignInClient.signInPlayerForTest(null);
    }

    /** Starts the game and lets the network watch take its first look (online, it stops). */
    protected void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline the watch keeps running, so launch would time out here.
        waitFor(() -> !isNetworkWatchRunning());
    }

    protected static boolean isNetworkWatchRunning() {
        try {
            // Reads the private static timer; null means the watch has stopped. Renaming the field
            // makes every launch fail.
            Field timer = DialogUtil.class.getDeclaredField("networkDialogTimer");
            timer.setAccessible(true);
            return timer.get(null) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Uses the wall clock because some work runs on real threads outside the looper.
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Drains the looper again after each sleep, so callbacks posted from other threads
            // run.
            idle();
        }
    }

    /** The messages sent to Unity's method, in order. */
    protected static List<String> sent(String method) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // Each log line is "object method message". The limit of 3 keeps any spaces inside the
            // message.
            String[] parts = item.msg.split(" ", 3);
            if (parts[1].equals(method)) {
                messages.add(parts[2]);
            }
        }
        return messages;
    }

    /** The log lines of a stand-in. */
    protected static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}

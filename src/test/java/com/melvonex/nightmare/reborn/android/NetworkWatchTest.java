/*
 * Starts the game offline and follows the network dialog from start to end. It appears once even
 * after further watch ticks. Its settings button opens wireless settings, and its exit button
 * finishes the activity and closes the dialog. A relaunch while still offline shows a fresh
 * dialog, and going online stops the watch and hides it.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NetworkWatchTest extends GameTest {
    @Test
    public void offlineShowsTheDialogOnceUntilTheNetworkIsBack() throws InterruptedException {
        setOnline(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Waiting past a second lets further watch ticks run, and the count of shown dialogs must
        // still be one.
        Thread.sleep(1500);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No network", ((TextView) dialog.findViewById(R.id.network_dialog_tv_title)).getText().toString());
        assertFalse(((TextView) dialog.findViewById(R.id.network_dialog_tv_message)).getText().toString().isEmpty());

        dialog.findViewById(R.id.network_dialog_btn_settings).performClick();
        // The settings button only starts the settings screen and leaves the dialog open.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.network_dialog_btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());

        // Starting again while still offline warns again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check compares identity, so the wait ends only when a new dialog replaces the old
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        setOnline(true);
        // Once the network is back, the watch clears its timer and hides the dialog it showed.
        waitFor(() -> !isNetworkWatchRunning());
        assertFalse(again.isShowing());
    }
}

/*
 * Covers on-screen behaviour after launch: hiding the splash, the two-tap debug toggle, the
 * user-info and anti-addiction dialogs, and the redeem-code field. Dialogs are read through
 * ShadowDialog's latest dialog and clicked by view id, and redeem codes are read from the
 * CDKCallBack messages sent to Unity. The debug taps use the wall clock, so one test sleeps past a
 * second.
 */
package com.melvonex.nightmare.reborn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import syvitor.util.antiaddiction.AntiAddictionManager;
import syvitor.util.dialog.DialogUtil;
import syvitor.util.util.LogUtil;
import syvitor.util.view.MyEditText;

public class ScreenTest extends GameTest {
    @Before
    public void start() {
        launch();
    }

    private void tap() {
        // A tap is a single ACTION_DOWN at (10, 10), sent through the activity so its touch
        // handling sees it.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static Dialog shownDialog(int titleId, String title, int messageId, int cancelId, int confirmId) {
        // Fails unless the latest dialog is showing with the given title and non-empty message and
        // button texts, then returns it so the test can click it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(titleId)).getText().toString());
        assertFalse(((TextView) dialog.findViewById(messageId)).getText().toString().isEmpty());
        assertFalse(((Button) dialog.findViewById(cancelId)).getText().toString().isEmpty());
        assertFalse(((Button) dialog.findViewById(confirmId)).getText().toString().isEmpty());
        return dialog;
    }

    @Test
    public void hideSplashLeavesOnlyTheUnityViewAndEndsTheTapWindow() {
        SplashActivity.Instance.HideSplash();
        // idle() runs the queued removal, so the container is left with the Unity view alone.
        idle();
        FrameLayout container = activity.findViewById(R.id.main_layout_container);
        assertEquals(1, container.getChildCount());
        assertSame(activity.mUnityPlayer, container.getChildAt(0));

        // After HideSplash, two quick taps leave debug off because the tap window has closed.
        LogUtil.isDebug = false;
        tap();
        tap();
        assertFalse(LogUtil.isDebug);
    }

    @Test
    public void twoQuickTapsTurnDebugOnAndASlowSecondTapTurnsItOff() throws InterruptedException {
        LogUtil.isDebug = false;
        tap();
        tap();
        // Two taps in quick succession switch debug on.
        assertTrue(LogUtil.isDebug);

        tap();
        // The taps are timed by the wall clock.
        Thread.sleep(1100);
        // This second tap comes 1.1 s after the first, so it counts as slow and switches debug
        // off.
        tap();
        assertFalse(LogUtil.isDebug);
    }

    @Test
    public void userInfoAgreeSavesConsentAndDeclineFinishes() {
        DialogUtil.ShowUserInfoDialog(activity);
        Dialog dialog = shownDialog(R.id.userInfo_dialog_tv_title, "User information", R.id.userInfo_dialog_tv_message,
                R.id.userInfo_dialog_btn_cancel, R.id.userInfo_dialog_btn_agree);
        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agree stores isShowUserInfo as true in the UserInfo preferences and keeps the game
        // running.
        assertTrue(activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("isShowUserInfo", false));
        assertFalse(activity.isFinishing());

        DialogUtil.ShowUserInfoDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_dialog_btn_cancel).performClick();
        // Declining finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void antiAddictionDialogAndManagerAnswer() {
        DialogUtil.ShowAntiAddictionDialog(activity);
        Dialog dialog = shownDialog(R.id.antInfo_dialog_tv_title, "Play time reminder", R.id.antInfo_dialog_tv_message,
                R.id.antInfo_dialog_btn_cancel, R.id.antInfo_dialog_btn_agree);
        dialog.findViewById(R.id.antInfo_dialog_btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The manager reports the user as registered, with 0 for both the current and the last
        // user type.
        assertTrue(AntiAddictionManager.Instance.IsRegistered());
        assertEquals(0, AntiAddictionManager.Instance.GetUserType());
        assertEquals(0, AntiAddictionManager.Instance.GetLastTimeUserType());

        DialogUtil.ShowAntiAddictionDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.antInfo_dialog_btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redeemCodeIsSentOnceByTheButtonTheDoneKeyOrBack() {
        MyEditText field = activity.findViewById(R.id.et_cdk);
        Button button = activity.findViewById(R.id.btn_cdk);
        // The button starts disabled because the field is empty.
        assertFalse(button.isEnabled());

        field.setText("GIFT1");
        assertTrue(button.isEnabled());
        // The click sends GIFT1 and empties the field, and emptying the field disables the button
        // again.
        button.performClick();
        assertEquals("", field.getText().toString());
        assertFalse(button.isEnabled());

        field.setText("GIFT2");
        // The done key sends GIFT2 by the same route.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);

        field.setText("GIFT3");
        assertTrue(field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Both back events return true, but only the up event sends GIFT3, so it appears once in
        // the list.
        assertTrue(field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));

        // Each code is sent exactly once, in the order it was entered.
        assertEquals(Arrays.asList("GIFT1", "GIFT2", "GIFT3"), sent("CDKCallBack"));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void emptyRedeemCodeSendsNothing() {
        MyEditText field = activity.findViewById(R.id.et_cdk);
        // On an empty field, done and back only hide the keyboard, so nothing is sent and the
        // button stays disabled.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(Collections.emptyList(), sent("CDKCallBack"));
        assertFalse(((Button) activity.findViewById(R.id.btn_cdk)).isEnabled());
    }
}

/*
 * Builds the app's modal dialogs with MyDialog.Builder, each bound to its own layout and view ids,
 * and watches connectivity. StartNetworkDialogTimer checks CommonManager.Instance.IsNetwork once a
 * second on the UI thread. While offline it shows the network dialog once. When the network is
 * back it stops the timer, dismisses that dialog and clears the flag. The three static fields are
 * shared by every caller, so the timer, dialog and flag set by one call are what later calls see
 * and clear.
 */
package syvitor.util.dialog;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import syvitor.util.common.CommonManager;
import syvitor.util.util.SharedPreferencesUtil;

import com.melvonex.nightmare.reborn.android.MyApplication;
import com.melvonex.nightmare.reborn.android.R;
import com.safedk.android.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil
{
    /**
     * The network dialog last shown, kept so the timer task can dismiss it when connectivity
     * returns.
     */
    private static MyDialog networkDialog;
    /**
     * True from showing the network dialog until exit or a restored network clears it; it stops
     * the poll from opening a new dialog every second.
     */
    private static boolean isShowNetworkDialog;
    private static Timer networkDialogTimer;

    public static void ShowUserInfoDialog(Activity activity)
    {
        MyDialog.Builder builder = new MyDialog.Builder(activity, R.layout.userinfo_dialog);
        MyDialog userInfoDialog = builder.create();
        // With setCancelable(false), back and outside touches do not close it, so the user must
        // press a button; cancel finishes the activity.
        builder.initView(R.id.userInfo_dialog_tv_title, R.id.userInfo_dialog_tv_message, R.id.userInfo_dialog_btn_cancel, R.id.userInfo_dialog_btn_agree).setCancelable(false)
                .setOnCancelListener(view -> activity.finish())
                .setOnConfirmListener(view ->
                {
                    userInfoDialog.dismiss();
                    // Agreement is stored only on confirm; leaving through cancel stores nothing.
                    SharedPreferencesUtil.SaveBooleanData(activity, "UserInfo", "isShowUserInfo", true);
                });
        userInfoDialog.show();
    }

    public static void ShowNetworkDialog(Activity activity, MyApplication myApplication)
    {
        isShowNetworkDialog = true;
        MyDialog.Builder builder = new MyDialog.Builder(activity, R.layout.network_dialog);
        // create() returns the builder's single dialog instance, so it can be taken before
        // initView; the listeners below reach it through this field.
        networkDialog = builder.create();
        // Settings opens wireless settings and leaves the dialog up; the running timer dismisses
        // it once a check sees the network. Exit also removes the activity through myApplication
        // when one is given.
        builder.setCancelable(false).initView(R.id.network_dialog_tv_title, R.id.network_dialog_tv_message, R.id.network_dialog_btn_exit, R.id.network_dialog_btn_settings)
                .setOnCancelListener(view ->
                {
                    // Leaving stops the watch and clears its dialog, so the next activity starts
                    // a fresh one.
                    if (networkDialogTimer != null)
                    {
                        networkDialogTimer.cancel();
                        networkDialogTimer = null;
                    }
                    networkDialog.dismiss();
                    isShowNetworkDialog = false;
                    if (myApplication != null)
                        myApplication.RemoveActivity(activity);
                })
                .setOnConfirmListener(view -> DialogUtil.StartActivity(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        networkDialog.show();
    }

    public static void StartNetworkDialogTimer(Activity activity, MyApplication myApplication)
    {
        networkDialogTimer = new Timer();
        // The first check runs at once (delay 0), then every 1000 ms until cancelled.
        networkDialogTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // The task runs on the timer's own thread, so dialog calls and the shared static
                // fields are handled on the UI thread instead.
                activity.runOnUiThread(() ->
                {
                    if (!CommonManager.Instance.IsNetwork())
                    {
                        if (!isShowNetworkDialog)
                            DialogUtil.ShowNetworkDialog(activity, myApplication);
                    }
                    else
                    {
                        // Cancelling here ends polling, so a later disconnect is not seen unless
                        // the timer is started again.
                        if (networkDialogTimer != null)
                        {
                            networkDialogTimer.cancel();
                            networkDialogTimer = null;
                        }
                        if (networkDialog != null)
                            networkDialog.dismiss();
                        isShowNetworkDialog = false;
                    }
                });
            }
        }, 0, 1000);
    }

    public static void ShowAntiAddictionDialog(Activity activity)
    {
        MyDialog.Builder builder = new MyDialog.Builder(activity, R.layout.antiaddiction_dialog);
        MyDialog antiAddictionDialog = builder.create();
        builder.initView(R.id.antInfo_dialog_tv_title, R.id.antInfo_dialog_tv_message, R.id.antInfo_dialog_btn_cancel, R.id.antInfo_dialog_btn_agree).setCancelable(false)
                .setOnCancelListener(view -> activity.finish())
                .setOnConfirmListener(view -> antiAddictionDialog.dismiss());
        antiAddictionDialog.show();
    }

    public static void StartActivity(Activity activity, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}

/*
 * Helper object, not an Android activity, that stacks a splash layer over the Unity player inside
 * one FrameLayout. MainActivity builds it and stores it in Instance; ShowSplashLayoutEnable adds
 * both views, and HideSplash later removes the splash by its index and clears isLog, which stops
 * MainActivity's tap debug toggle.
 */
package com.melvonex.nightmare.reborn.android;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

public class SplashActivity {
    public static SplashActivity Instance;

    final int INDEX_UNITY = 0;
    FrameLayout mLayoutContainer;
    Activity mActivity;
    UnityPlayer mUnityPlayer;
    final int INDEX_SPLASH = 1;
    public static boolean isLog = true;

    public SplashActivity(Activity activity, FrameLayout layoutContainer, UnityPlayer unityPlayer) {
        mActivity = activity;
        mLayoutContainer = layoutContainer;
        mUnityPlayer = unityPlayer;
    }

    //显示Splash层
    public void ShowSplashLayoutEnable() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View splash = layoutInflater.inflate(R.layout.activity_splash, null);
        // The Unity view goes in first at index 0 so the splash at index 1 sits on top; HideSplash
        // removes index 1, so this order must hold.
        mLayoutContainer.addView(mUnityPlayer, INDEX_UNITY, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLayoutContainer.addView(splash, INDEX_SPLASH, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //隐藏Splash层
    public void HideSplash() {
        isLog = false;
        new Handler().post(() -> {
            mActivity.runOnUiThread(() -> {
                if (mLayoutContainer != null) {
                    mLayoutContainer.removeViewAt(INDEX_SPLASH);
                }
            });
        });
    }
}

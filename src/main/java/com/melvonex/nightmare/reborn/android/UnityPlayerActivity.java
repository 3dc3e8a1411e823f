package com.melvonex.nightmare.reborn.android;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity view. It does not set a content view; BaseActivity sets the layout and
 * SplashActivity puts mUnityPlayer in it.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new player is made on every onCreate, so a recreated activity gets its own player.
        mUnityPlayer = new UnityPlayer(this);
    }
}

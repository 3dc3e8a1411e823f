// Part of the Play Games sign-in stand-in.
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;

public class PlayGamesSdk {
    public static void initialize(Context context) {
        Log.d("PlayGames", "initialize");
    }
}

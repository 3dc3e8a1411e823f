package com.melvonex.nightmare.reborn.android;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so the network dialog's exit button can close the game.
 */
public class MyApplication extends Application {
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Call for each activity that should close with the game; the list keeps it until
     * RemoveActivity finishes it.
     */
    public void AddActivity(Activity activity) {
        activities.add(activity);
    }

    public void RemoveActivity(Activity activity) {
        activity.finish();
        activities.remove(activity);
    }
}

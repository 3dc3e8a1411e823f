/*
 * Keeps the Activity passed to its constructor in mActivity, next to a static Instance slot.
 */
package syvitor.util.utils;

import android.app.Activity;

public class PlatformInfoUtils {
    public static PlatformInfoUtils Instance;
    protected Activity mActivity;

    public PlatformInfoUtils(Activity activity) {
        mActivity = activity;
    }
}

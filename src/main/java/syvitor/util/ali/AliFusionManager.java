/*
 * Keeps the Activity passed to its constructor in mActivity, beside a static CommonManager field
 * that starts null.
 */
package syvitor.util.ali;

import android.app.Activity;

import syvitor.util.common.CommonManager;

public class AliFusionManager {

    public static CommonManager Instance = null;

    public AliFusionManager(Activity activity) {
        mActivity = activity;
    }

    protected Activity mActivity;
}

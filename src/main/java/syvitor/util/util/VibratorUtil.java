/*
 * Starts and stops the device vibrator for an Activity, either for a fixed time or by an on/off
 * pattern. Each method fetches the Vibrator service again and stores it in the static field.
 * Vibration calls are made only when the device reports having a vibrator.
 */
package syvitor.util.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibratorUtil
{
    private static final String TAG = "VibratorUtil";
    private static Vibrator myVibrator;

    /**
     * 震动milliseconds毫秒
     */
    public static void StartVibrate(Activity nContext, long milliseconds)
    {
        LogUtil.d(TAG, "StartVibrate --- milliseconds: " + milliseconds);
        myVibrator = (Vibrator) nContext.getSystemService(Service.VIBRATOR_SERVICE);
        if (myVibrator.hasVibrator()) {
            // milliseconds is a single continuous duration; for example, 500 vibrates for half a
            // second once.
            myVibrator.vibrate(milliseconds);
        }
    }

    /**
     *
     * @param nContext 上下文
     * @param pattern long[]要在开和关时长之间交替.即，第一个值是关,第二值是开,第三个值是关,第四个值是开,依此类推
     * @param repeat -1说明只震动一次设备; 大于等于0会从指向开始重复在图案数组;大于等于0数组中的值的序列指数
     */
    public static void StartVibrate(Activity nContext, long[] pattern, int repeat)
    {
        LogUtil.d(TAG, "StartVibrate --- pattern: " + pattern.length + ", repeat: " + repeat);
        myVibrator = (Vibrator) nContext.getSystemService(Service.VIBRATOR_SERVICE);
        if (myVibrator.hasVibrator()) {
            // With repeat -1 the pattern plays once. For example, {0, 200, 100, 200} waits 0 ms,
            // vibrates 200 ms, pauses 100 ms, then vibrates 200 ms.
            myVibrator.vibrate(pattern, repeat);
        }
    }

    /*
     * 停止震动
     */
    public static void Cancel(Activity nContext)
    {
        LogUtil.d(TAG, "Cancel ---");
        myVibrator = (Vibrator) nContext.getSystemService(Service.VIBRATOR_SERVICE);
        if (myVibrator == null)
        {
            return;
        }
        if (myVibrator.hasVibrator()) {
            // Stops both a timed vibration and a repeating pattern started by the StartVibrate
            // methods.
            myVibrator.cancel();
        }
    }
}

/*
 * Puts every android.util.Log call behind one static switch. Each method logs only while isDebug
 * is true, under either the fixed TAG or a tag from the caller. SetIsDebug turns all of them on or
 * off at once.
 */
package syvitor.util.util;

import android.util.Log;

public class LogUtil {

    /**
     * 不能实例化
     */
    private LogUtil() {
        // Throwing here stops even reflective code from creating an instance; the class is meant
        // to be used only through static members.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Public and mutable, so it can also be assigned directly. It starts as true, so logs print
     * until turned off.
     */
    public static boolean isDebug = true;// 是否需要打印日志

    private static final String TAG = "Android ===> SDK";

    /**
     * debug 关闭日志
     */
    public static void SetIsDebug(boolean isDebug)
    {
        LogUtil.isDebug = isDebug;
    }

    // 下面四个是默认tag的函数
    public static void i(String msg)
    {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg)
    {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg)
    {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg)
    {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg)
    {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg)
    {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg)
    {
        if (isDebug)
            Log.v(tag, msg);
    }
}

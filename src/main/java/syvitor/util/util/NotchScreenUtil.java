/*
 * Detects a display cutout (notch) for an Activity and prepares its window for one. hasNotchScreen
 * combines four checks in order: a Xiaomi system property, a Huawei class reached by reflection,
 * an OPPO package-manager feature, and the Android P DisplayCutout from the decor view's insets.
 * It stops at the first check that reports a notch. Other methods read the status bar height, log
 * the cutout's safe insets and bounding rectangles after layout, and let content draw into the
 * short-edge cutout area. The reflective checks catch their failures and report no notch.
 */
package syvitor.util.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class NotchScreenUtil
{

    public static NotchScreenUtil Instance;

    private static final String TAG = "NotchScreenUtil";

    /**
     * vivo 圆角属性值
     */
    public static final int VIVO_FILLET = 0x00000008;

    /**
     * vivo 是否有刘海
     */
    public static final int VIVO_NOTCH = 0x00000020;

    private Activity mActivity;

    public NotchScreenUtil(Activity mActivity)
    {
        this.mActivity = mActivity;
    }

    /**
     * 是否有刘海屏
     */
    public boolean hasNotchScreen()
    {

        // Because of short-circuiting, the insets-based check runs only when all vendor checks
        // return false. A property value of 1 counts as a notch; the 0 returned on other
        // manufacturers or on failure does not.
        return getInt("ro.miui.notch", mActivity) == 1 ||
                hasNotchAtHuawei(mActivity) ||
                hasNotchAtOPPO(mActivity) ||
                isAndroidP() != null;
    }

    /**
     * android P以上是否有刘海
     */
    public DisplayCutout isAndroidP()
    {
        View mDecorView = mActivity.getWindow().getDecorView();
        DisplayCutout displayCutout = null;
        if (mDecorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {

            // getRootWindowInsets is null until the view is attached. So calling this before the
            // window is shown returns null, and the method reports no cutout even on a notched
            // screen; null is also returned below Android P.
            WindowInsets windowInsets = mDecorView.getRootWindowInsets();

            if (null != windowInsets)
            {
                displayCutout = windowInsets.getDisplayCutout();
            }
        }
        return displayCutout;

    }


    /**
     * 读取设置小米是否有刘海
     */
    public static int getInt(String key, Activity a)
    {
        int result = 0;
        // On other manufacturers the reflection is skipped and 0 is returned.
        if (isXiaomi())
        {
            try
            {
                ClassLoader classLoader = a.getClassLoader();
                // SystemProperties is a hidden platform class, so it is loaded by name. Its static
                // getInt(String, int) is then looked up by exact parameter types, and int.class
                // rather than Integer.class is needed to match the primitive parameter.
                @SuppressWarnings("rawtypes") Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                // 参数类型
                @SuppressWarnings("rawtypes") Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                // The 0 passed as the second argument is the default returned when the key is
                // unset. The invoke target is ignored because the method is static.
                result = (Integer) getInt.invoke(SystemProperties, params);
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取华为是否有刘海
     */
    public static boolean hasNotchAtHuawei(Context context)
    {

        try
        {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes") Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            @SuppressWarnings("unchecked") Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is static and takes no arguments, and its result is unboxed by the
            // cast. Any failure, such as the class missing on a non-Huawei device, ends in the
            // false at the bottom.
            return (boolean) get.invoke(HwNotchSizeUtil);
        }
        catch (ClassNotFoundException e)
        {
            LogUtil.e(TAG, "hasNotchAtHuawei ClassNotFoundException");
        }
        catch (NoSuchMethodException e)
        {
            LogUtil.e(TAG, "hasNotchAtHuawei NoSuchMethodException");
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "hasNotchAtHuawei Exception");
        }
        catch (Throwable e)
        {
        }
        return false;

    }

    /**
     * 获取vivo是否有刘海
     */
    public static boolean hasNotchAtVivo(Context context)
    {

        try
        {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes") Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            @SuppressWarnings("unchecked") Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Follows the same reflective pattern as the Huawei check, passing VIVO_NOTCH as the
            // feature flag; any failure returns false.
            return (boolean) get.invoke(FtFeature, VIVO_NOTCH);


        }
        catch (ClassNotFoundException e)
        {
            LogUtil.e(TAG, "hasNotchAtVivo ClassNotFoundException");
        }
        catch (NoSuchMethodException e)
        {
            LogUtil.e(TAG, "hasNotchAtVivo NoSuchMethodException");
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "hasNotchAtVivo Exception");
        }
        catch (Throwable e)
        {
        }
        return false;

    }

    /**
     * 是否有刘海屏-oppo
     */
    public static boolean hasNotchAtOPPO(Context context)
    {


        // No reflection is needed: PackageManager returns false when the device does not declare
        // this feature string.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

    }


    /**
     * 判断设备是否是 小米
     */

    public static boolean isXiaomi()
    {
        // Exact, case-sensitive match on the manufacturer string.
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 获取状态栏高度值
     */
    public int getStatusBarHeight()
    {
        int result = 0;
        // Looks up the framework's status_bar_height dimen by name. A missing resource gives
        // identifier 0 and a result of 0; otherwise the size is converted to whole pixels for this
        // display.
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.d(TAG, "getStatusBarHeight" + "状态栏高度" + result);
        return result;
    }


    /**
     * 如果存在刘海，获取相关参数
     */
    public void getNotchParams()
    {
        // Note: must after window.setContentView()
        // DisplayCutout exists from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            return;
        }
        final View decorView = mActivity.getWindow().getDecorView();
        // Posting defers the read until after the pending layout pass, when the root insets are
        // attached; read directly during Activity creation they may still be null.
        decorView.post(new Runnable()
        {
            @Override
            public void run()
            {
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (null == windowInsets)
                {
                    Log.d("MainActivity", "rootWindowInsets为空");
                }
                else
                {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout == null)
                    {
                        Log.d(TAG, "不是刘海屏");
                        return;
                    }
                    Log.d(TAG, "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                    Log.d(TAG, "安全区域距离屏幕底部的距离 SafeInsetLeft:" + displayCutout.getSafeInsetBottom());
                    Log.d(TAG, "安全区域距离屏幕右边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetRight());
                    Log.d(TAG, "安全区域距离屏幕顶部的距离 SafeInsetLeft:" + displayCutout.getSafeInsetTop());
                    // 获取刘海屏API
                    List<Rect> rects = displayCutout.getBoundingRects();
                    // A cutout can exist with no bounding rectangles, and that case is also logged
                    // as no notch.
                    if (rects == null || rects.size() == 0)
                    {
                        Log.d(TAG, "不是刘海屏");
                    }
                    else
                    {
                        Log.e(TAG, "刘海屏数量:" + rects.size());
                        for (Rect rect : rects)
                        {
                            Log.e(TAG, "刘海屏区域：" + rect);
                            Log.e(TAG, "刘海屏左区域：" + rect.left);
                            Log.e(TAG, "刘海屏右区域：" + rect.right);
                            Log.e(TAG, "刘海屏上区域：" + rect.bottom);
                            Log.e(TAG, "刘海屏左下区域：" + rect.top);
                        }
                    }
                }
            }
        });
    }


    /**
     * 允许内容绘制到刘海区域
     */
    public void oppenNotchScreen()
    {
        // layoutInDisplayCutoutMode exists from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            Log.d(TAG,"版本:"+Build.VERSION_CODES.P);
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // SHORT_EDGES lets the window lay out into a cutout on the screen's short edges in
            // both orientations. setAttributes is needed because changing the returned params
            // object alone does not update the window.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mActivity.getWindow().setAttributes(lp);
            Log.d(TAG,"绘制刘海区域");
        }
    }
}

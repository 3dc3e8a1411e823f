/*
 * Stores and reads string and boolean values in private SharedPreferences files chosen by
 * prefName. Saves use apply, which updates memory at once and writes to disk in the background, so
 * a read right after a save already sees the new value.
 */
package syvitor.util.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil
{
    /** 保存String类型数据 */
    public static void SaveStringData(Activity nContext, String prefName, String key, String value)
    {
        SharedPreferences.Editor editor = nContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** 保存Boolean类型数据 */
    public static void SaveBooleanData(Activity nContext, String prefName, String key, boolean value)
    {
        SharedPreferences.Editor editor = nContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /** 获取String类型数据 */
    public static String GetStringData(Activity nContext, String prefName, String key)
    {
        // A missing key reads as "" here and as false in GetBooleanData, so a stored empty string
        // or false looks the same as no value.
        return nContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    /** 获取Boolean类型数据 */
    public static boolean GetBooleanData(Activity nContext, String prefName, String key)
    {
        return nContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}

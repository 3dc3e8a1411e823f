/*
 * Reports storage and memory sizes in bytes. The two storage methods ask StatFs about the external
 * storage directory and multiply a block count by the block size. The two RAM methods fill an
 * ActivityManager.MemoryInfo and read one of its totals.
 */
package syvitor.util.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DevicesInfo {

    /**
     * 获取手机内置存储Rom总大小
     * 单位：Byte
     * 注：可用存储和已用存储之和 = 总大小
     */
    public static long GetRomTotalSize()
    {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes. Unlike
        // GetRomAvailableSize, this method lets any failure propagate to the caller.
        return totalBlocks * blockSize;
    }

    /**
     * 获取手机内置存储Rom可用大小
     * 单位：Byte
     * 注：可用存储和已用存储之和 = 总大小
     */
    public static long GetRomAvailableSize()
    {
        File path;
        StatFs stat;
        long blockSize, availableBlocks;
        // Both values start at 0, so a failure inside the try makes the method return 0 instead of
        // throwing.
        blockSize = availableBlocks = 0;
        try
        {
            path = Environment.getExternalStorageDirectory();
            stat = new StatFs(path.getPath());
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机Ram总大小
     * 单位: Byte
     *
     * @param activity 上下文
     * @return long
     */
    public static long GetRamTotalMemorySize(Activity activity)
    {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place rather than returning a new one.
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * 获取手机可用RAM
     * 单位: Byte
     *
     * @param activity 上下文
     * @return long
     */
    public static long GetRamAvailableMemorySize(Activity activity)
    {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }
}

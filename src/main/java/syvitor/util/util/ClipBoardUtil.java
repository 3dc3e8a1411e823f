/*
 * Wraps the system clipboard in a lazily created singleton. It can copy plain text, read the first
 * clip item as text, or clear the clipboard by writing an empty clip. Every method takes a Context
 * and looks up the ClipboardManager on each call, so no clipboard state is kept here.
 */
package syvitor.util.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil
{
    private final String TAG = "ClipBoardUtil";
    /**
     * Holder idiom: the JVM creates the single instance only when getInstance first loads this
     * nested class, and class initialization prevents a second instance.
     */
    private static class ClipBoardUtilHolder {
        private static final ClipBoardUtil mClipBoardUtil = new ClipBoardUtil();
    }

    public static ClipBoardUtil getInstance() {
        return ClipBoardUtilHolder.mClipBoardUtil;
    }

    /**
     * 剪贴板的复制功能
     *
     * @param copyText
     */
    public void Copy(final String copyText, final Context context) {
        // Null or empty text is ignored, so the existing clipboard content is left untouched.
        if (!TextUtils.isEmpty(copyText)) {
            // 获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, copyText);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        }
    }

    /**
     * 获取剪贴板内容
     */
    public String GetClipContent(Context context) {
        String content = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip()) {
            int count = cm.getPrimaryClip().getItemCount();
            if(count > 0) {
                // Only the first item is read. An item with no text, such as one holding only a
                // URI, gives null and ends up as the empty string.
                CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                content = text == null ? "" : text.toString();
                if (!TextUtils.isEmpty(content)) {
                    return content;
                }
            }
        }
        return "";
    }


    /**
     * 清空剪贴板内容
     *
     */
    public void ClearClipboard(Context context)
    {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null)
        {
            try
            {
                // Clearing replaces the clip with an empty one, so GetClipContent returns ""
                // afterwards.
                ClipData mClipData = ClipData.newPlainText("", "");
                cm.setPrimaryClip(mClipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

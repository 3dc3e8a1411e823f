/*
 * Facade that owns one AntiAddictionController, created in the constructor, and forwards each call
 * to it unchanged. InitAntiAddiction hands the controller the activity given at construction, so
 * the controller has no activity until that call.
 */
package syvitor.util.antiaddiction;

import android.app.Activity;

public class AntiAddictionManager {
    /**
     * Not assigned in this class; callers must store an instance here before reaching it
     * statically.
     */
    public static AntiAddictionManager Instance;
    protected Activity mActivity;

    private AntiAddictionController myAntiAddictionController = null;
    public AntiAddictionManager(Activity activity) {
        this.mActivity = activity;
        myAntiAddictionController = new AntiAddictionController();
    }

    /**
     * 初始化防沉迷系统
     */
    public void InitAntiAddiction() { myAntiAddictionController.InitAntiAddiction(mActivity); }
    /**
     * 显示实名认证弹窗
     */
    public void ShowRealNameDialog() { myAntiAddictionController.ShowRealNameDialog(); }
    /**
     * 退出当前账号
     */
    public void LoginOut() {
        myAntiAddictionController.LoginOut();
    }
    public boolean IsRegistered() {
        return myAntiAddictionController.IsRegistered();
    }
    public int GetUserType() {
        return myAntiAddictionController.GetUserType();
    }
    public int GetLastTimeUserType() { return myAntiAddictionController.GetLastTimeUserType(); };
    public void ExitApp() {myAntiAddictionController.ExitApp();}
}

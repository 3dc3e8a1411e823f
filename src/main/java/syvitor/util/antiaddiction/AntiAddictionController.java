/*
 * Concrete anti-addiction controller built on the base class. Initialisation, the real-name dialog
 * and logout defer to the base. IsRegistered logs the isRegistered field but always returns true,
 * both user-type queries always return 0, and ExitApp does nothing.
 */
package syvitor.util.antiaddiction;

import android.app.Activity;

import syvitor.util.util.LogUtil;

public class AntiAddictionController  extends AntiAddictionControllerBase{
    private String TAG = "AntiAddictionController";

    /**
     * Shadows the base class's protected mActivity, so InitAntiAddiction sets both this field and
     * the base one to the same activity.
     */
    private Activity mActivity;

    boolean isRegistered;

    @Override
    public void InitAntiAddiction(Activity activity) {
        super.InitAntiAddiction(activity);
        mActivity = activity;
    }

    @Override
    public void ShowRealNameDialog() {
        super.ShowRealNameDialog();
    }

    @Override
    public void LoginOut() {
        super.LoginOut();
    }

    @Override
    public boolean IsRegistered() {
        LogUtil.d(TAG,"IsRegistered --- isRegistered = " +isRegistered);
        return true;
    }

    @Override
    public int GetUserType() {
        int userType = 0;
        LogUtil.d(TAG,"GetUserType --- userType1 = " +userType);
        return userType;
    }

    @Override
    public int GetLastTimeUserType() {
        int lastTimeUserType = 0;
        LogUtil.d(TAG,"GetLastTimeUserType --- lastTimeUserType = ");
        return lastTimeUserType;
    }

    @Override
    public void ExitApp() {
        // 无需处理
    }




}

/*
 * Default anti-addiction behaviour for subclasses to override: InitAntiAddiction stores the
 * activity, every query returns false or 0, and the action methods do nothing.
 * AntiAddictionController overrides only some of these, so the time, amount and CanPay queries
 * keep these defaults.
 */
package syvitor.util.antiaddiction;

import android.app.Activity;

public class AntiAddictionControllerBase {

    protected Activity mActivity;

    public void InitAntiAddiction(Activity activity) {
        mActivity = activity;
    };

    public boolean IsRegistered() {
        return false;
    }
    public int GetUserType() {
        return 0;
    }
    public int GetLastTimeUserType() {
        return 0;
    }

    public void ShowRealNameDialog() {}
    public void LoginOut() {}
    public void ExitApp() {}
    public int LeftTime() {
        return 0;
    }
    public int MaxTime() {
        return 0;
    }
    public int SigneAmount() {
        return 0;
    }
    public int LeftAmount() {
        return 0;
    }
    public int MaxAmount() {
        return 0;
    }
    public boolean CanPay(int payMoney) {
        return false;
    }




}

/*
 * Abstract base for per-provider account controllers: InitAccount stores the Activity that
 * subclasses use, and each subclass supplies the login operations.
 */
package syvitor.util.account;

import android.app.Activity;

public abstract class AccountControllerBase {
    private static final String TAG = "AccountControllerBase";
    public Activity mActivity;

    public void InitAccount(Activity inActivity) {
        mActivity = inActivity;
    }

    abstract void SilentLogin();
    abstract void Login();
    abstract void LoginOut();
    abstract boolean IsLogin();
    abstract void RevokeAccess();
}

/*
 * Facebook controller whose login, logout and revoke methods are empty and whose IsLogin always
 * returns false; OnResult receives the activity results that AccountManager.OnLoginResult
 * forwards, and ignores them.
 */
package syvitor.util.account;

import android.app.Activity;
import android.content.Intent;

public class AccountFBController extends AccountControllerBase {
    private static final String TAG = "AccountFBController";

    @Override
    public void InitAccount(Activity inActivity) {
        super.InitAccount(inActivity);
    }

    @Override
    void SilentLogin() { }

    @Override
    void Login() { }

    @Override
    void LoginOut() { }

    @Override
    boolean IsLogin() { return (false); }

    public void OnResult(int requestCode, int resultCode, Intent data) { }

    @Override
    void RevokeAccess() { }
}

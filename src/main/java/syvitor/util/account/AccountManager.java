/*
 * Routes account calls to the Google or Facebook controller by login type string. Construct it
 * with the Activity, then call InitAccountSDK before any login call. Each method compares the type
 * with the AccountUtil.LoginType values, so an unmatched type does nothing and a null type throws
 * NullPointerException from equals.
 */
package syvitor.util.account;

import android.app.Activity;
import android.content.Intent;

public class AccountManager {
    public static AccountManager Instance;
    private Activity mActivity;
    private AccountGoogleController myAccountGoogleController = null;
    private AccountFBController myAccountFBController = null;

    public AccountManager(Activity inActivity) {
        mActivity = inActivity;

        myAccountGoogleController = new AccountGoogleController();
        if(myAccountFBController == null) { myAccountFBController = new AccountFBController(); }
    }

    /**
     * This hands the stored Activity to both controllers; for Google, it also creates the sign-in
     * client.
     */
    public void InitAccountSDK() {
        myAccountGoogleController.InitAccount(mActivity);
        myAccountFBController.InitAccount(mActivity);
    }

    public void SilentLogin(String type) {
        if(type.equals(AccountUtil.LoginType.google)) { myAccountGoogleController.SilentLogin(); }
        if(type.equals(AccountUtil.LoginType.facebook)) { myAccountFBController.SilentLogin(); }
    }

    public void Login(String type) {
        if(type.equals(AccountUtil.LoginType.google)) { myAccountGoogleController.Login(); }
        if(type.equals(AccountUtil.LoginType.facebook)) { myAccountFBController.Login(); }
    }

    /**
     * An unknown type reports false.
     */
    public boolean IsLogin(String type) {
        boolean isLogin = false;
        if(type.equals(AccountUtil.LoginType.google)) { isLogin = myAccountGoogleController.IsLogin(); }
        if(type.equals(AccountUtil.LoginType.facebook)) { isLogin = myAccountFBController.IsLogin(); }

        return isLogin;
    }

    public void LoginOut(String type) {
        if(type.equals(AccountUtil.LoginType.google)) { myAccountGoogleController.LoginOut(); }
        if(type.equals(AccountUtil.LoginType.facebook)) { myAccountFBController.LoginOut(); }
    }

    /**
     * Activity results go only to the Facebook controller, while the Google flow gets its results
     * through task listeners.
     */
    public void OnLoginResult(int requestCode, int resultCode, Intent data) {
        myAccountFBController.OnResult(requestCode, resultCode, data);
    }
}

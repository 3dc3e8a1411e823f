/*
 * Forwards login outcomes as JSON strings to Unity by calling LoginSuccessCallBack or
 * LoginFailCallBack on the scene object UACommunication through UnitySendMessage.
 */
package syvitor.util.account;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class AccountUACommunication {
    private static final String TAG = "AccountUACommunication --- ";
    public static void OnLoginSuccessCallBack(String result) {
        // The result carries the login token, so it is not logged.
        LogUtil.d(TAG + "OnLoginSuccessCallBack");
        UnityPlayer.UnitySendMessage("UACommunication", "LoginSuccessCallBack", result);
    }

    public static void OnLoginFailCallBack(String result) {
        // Fail results are logged in full because they hold only a code, channel and message.
        LogUtil.d(TAG + "OnLoginFailCallBack" + "  " + "result:" + result);
        UnityPlayer.UnitySendMessage("UACommunication", "LoginFailCallBack", result);
    }
}

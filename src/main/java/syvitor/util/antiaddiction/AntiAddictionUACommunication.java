/*
 * Sends the anti-addiction verification state to Unity: the state is logged, then passed as the
 * message to the AntiAddictionVerifiedCallBackState method of the UACommunication object.
 */
package syvitor.util.antiaddiction;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class AntiAddictionUACommunication {
    private static final String TAG = "AntiAddictionUACommunication";

    //将防沉迷认证状态回传给Unity
    public static  void AntiAddictionVerifiedCallBackState(String state) {
        LogUtil.d(TAG,"AntiAddictionVerifiedCallBackState --- state: " +state);
        UnityPlayer.UnitySendMessage("UACommunication", "AntiAddictionVerifiedCallBackState", state);
    }
}

/*
 * Sends ad state changes to Unity. Each method calls UnitySendMessage on the UACommunication
 * object, passing the E_AdCallBackState ordinal as a decimal string, so reordering that enum
 * changes the numbers Unity receives.
 */
package syvitor.util.ad;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class AdUACommunication {
    private static String TAG = "AdUACommunication";

    public static void AdRewardVideoChange(int state){
        LogUtil.d(TAG,"AdRewardVideoChange --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "RewardVideoAdCallBackState", state+"");
    }

    public static void AdInterstitialChange(int state)
    {
        LogUtil.d(TAG,"AdInterstitialChange --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "InterstitialAdCallBackState", state+"");
    }
}

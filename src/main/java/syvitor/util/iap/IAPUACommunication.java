/*
 * Sends results from the billing code to the Unity script side. Each static method logs its
 * argument, then passes it unchanged through UnityPlayer.UnitySendMessage to the game object
 * "UACommunication", calling the script method with the same name as the Java method. The messages
 * are plain strings, so the argument must already be in the form the script expects.
 */
package syvitor.util.iap;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class IAPUACommunication {
    private static final String TAG = "IAPUACommunication";

    /**
     * 调用UnityPlayer回调
     * @param purchaseResult
     */
    public static void PurchaseCallBack(String purchaseResult){
        LogUtil.d(TAG + "PurchaseCallBack --- purchaseResult = " + purchaseResult);

        UnityPlayer.UnitySendMessage("UACommunication", "PurchaseCallBack", purchaseResult);
    }

    /**
     * 调用UnityPlayer回调
     * @param price
     */
    public static void QueryProductDetailsCallBack(String price){
        // The log label differs from the method name, so search the logs for
        // QueryGoodsDetailCallBack; the same applies to ConsumeOrderCallBack below.
        LogUtil.d(TAG + "QueryGoodsDetailCallBack --- price = " + price);

        UnityPlayer.UnitySendMessage("UACommunication", "QueryProductDetailsCallBack", price);
    }

    /**
     * 调用UnityPlayer回调
     * @param result
     */
    public static void QueryPurchasesInAppCallBack(String result){
        LogUtil.d(TAG + "QueryPurchasesInAppCallBack --- result = " + result);

        UnityPlayer.UnitySendMessage("UACommunication", "QueryPurchasesInAppCallBack", result);
    }

    /**
     * 调用UnityPlayer回调
     * @param result
     */
    public static void QueryPurchasesSubsCallBack(String result){
        LogUtil.d(TAG + "QueryPurchasesSubsCallBack --- result = " + result);

        UnityPlayer.UnitySendMessage("UACommunication", "QueryPurchasesSubsCallBack", result);
    }

    /**
     * 调用UnityPlayer回调
     * @param result
     */
    public static void ConsumeProductCallBack(String result){
        LogUtil.d(TAG + "ConsumeOrderCallBack --- result = " + result);

        UnityPlayer.UnitySendMessage("UACommunication", "ConsumeProductCallBack", result);
    }

    /**
     * 调用UnityPlayer回调
     * @param result
     */
    public static void PurchaseDelayCallBack(String result){
        // IAPController sends this only for purchases in the PURCHASED state, before it passes the
        // main purchase result to IAPUtil.
        LogUtil.d(TAG + "PurchaseDelayCallBack --- result = " + result);

        UnityPlayer.UnitySendMessage("UACommunication", "PurchaseDelayCallBack", result);
    }

}

/*
 * Entry point for the game side: it creates one IAPController and forwards each call to it
 * unchanged. The constructor only stores the activity. InitIAPSDK must be called before any other
 * method, because until then the controller has no billing helper and its requests do nothing.
 */
package syvitor.util.iap;

import android.app.Activity;

public class IAPManager {
    private IAPController myIAPController = null;

    private Activity mActivity;

    public static IAPManager Instance;

    /*
    function:IAP初始化
    param:
        activity
    */
    public IAPManager(Activity activity) {
        mActivity = activity;
        // The controller is created here but not initialized; InitIAPSDK does that with the stored
        // activity.
        myIAPController = new IAPController();
    }

    //初始化SDK
    public void InitIAPSDK(){
        myIAPController.InitIAP(mActivity);
    }

    //查询商品详情
    public void QueryProductDetailsAsync(String skuType){
        myIAPController.QueryProductDetailsAsync(skuType);
    }


    /**
     * 购买
     * @param sku 商品ID
     * @param skuType inapp或subs
     */
    public void Purchase(String sku, String skuType){
        myIAPController.Purchase(sku, skuType);
    }

    //查询一次性商品订单
    public void QueryPurchasesInAppAsync(){
        myIAPController.QueryPurchasesInAppAsync();
    }


    /**
     * 消耗商品
     * @param consumeProductId
     * @param purchaseToken
     * @param consumeOrderId
     */
    public void ConsumeProductAsync(String consumeProductId,String purchaseToken,String consumeOrderId){
        myIAPController.ConsumeProductAsync(consumeProductId, purchaseToken, consumeOrderId);
    }

    //查询订阅商品订单
    public void QueryPurchasesSubsAsync(){
        myIAPController.QueryPurchasesSubsAsync();
    }


}

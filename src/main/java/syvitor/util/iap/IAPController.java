/*
 * Wraps the Google Play Billing helper library for one-time in-app products and turns its
 * callbacks into calls on IAPUtil and IAPUACommunication. InitIAP must run first: it stores the
 * activity and fills the product list, then builds the purchase verifier and then the billing
 * helper, in that order, because the helper is handed both the verifier and the list. The request
 * methods (details query, purchase, purchase query, consume) only start work on the helper. Their
 * results arrive later through the listeners registered in GoogleBillingInitialize. Those
 * listeners share instance fields such as price, purchaseState and the callback flags, so each
 * reply reads whatever the most recent request or callback left there.
 */
package syvitor.util.iap;

import android.app.Activity;

import syvitor.util.util.LogUtil;

import com.android.billingclient.api.Purchase;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GoogleDetails;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.List;
import java.util.Map;

public class IAPController extends IAPControllerBase {
    private GoogleBillingUtil googleBillingUtil;
    private VerifyPurchaseUtil verifyPurchaseUtil;

    /**
     * Static, so every instance shares it; it is set only by a successful, requested details query
     * and stays empty until then.
     */
    public static String currencyCode = "";
    private Map<String, String> skuMap;
    private String detailsDescription = "";
    private String detailsPriceCurrency = "";
    private double price = 0;
    private String detailsSku = "";
    private String detailsTitle = "";
    /**
     * Set by QueryProductDetailsAsync and cleared after one reply. While it is false, query
     * results from the helper are dropped instead of reported, so only a requested details query
     * produces a callback.
     */
    private boolean isDetailsCallBack = false;

    private String purchaseProductId = "";
    private String purchaseOrderId = "";
    private int purchaseState = 0;
    private long purchaseTime = 0;
    private String purchaseToken = "";
    private boolean isAutoRenewing = false;
    private boolean is_success;

    private String queryInAppProductId = "";
    private String queryInAppOrderId = "";
    private long queryInAppPurchaseTime = 0;
    private String queryInAppToken = "";

    private String consumeProductId = "";
    private String consumeOrderId = "";
    /**
     * Set by ConsumeProductAsync after a consume starts. The consume listeners report back only
     * while it is true and then clear it, so the consume started automatically after a completed
     * purchase is not reported unless a requested consume is also pending.
     */
    private boolean isConsumeCallBack = false;

    /**
     * 初始化IAP
     * @param activity
     */
    @Override
    public void InitIAP(Activity activity) {
        // The base call must come first: it stores mActivity, which both build calls need, and
        // fills inAppSkuArr through InitSkuArr.
        super.InitIAP(activity);
        // The verifier is built before the billing helper because GoogleBillingInitialize passes
        // verifyPurchaseUtil to setAutoVerifyPurchase; on a first init with the two calls
        // reversed, that field would still be null.
        VerifyPurchaseInitialize();
        GoogleBillingInitialize();
    }

    @Override
    void InitSkuArr() {
        // Only one-time (inapp) products are listed here, and subsSkuArr is left unset. This array
        // is passed to setInAppSKUS, so it decides which products a details query asks about.
        inAppSkuArr = new String[]{
                "com.melvonex.nightmare.reborn.android.30pass.30",
                "com.melvonex.nightmare.reborn.android.vip.68",
                "com.melvonex.nightmare.reborn.android.newbie.1",
                "com.melvonex.nightmare.reborn.android.accession.6",
                "com.melvonex.nightmare.reborn.android.mature.68",
                "com.melvonex.nightmare.reborn.android.break.328",
                "com.melvonex.nightmare.reborn.android.diamond.6",
                "com.melvonex.nightmare.reborn.android.diamond.30",
                "com.melvonex.nightmare.reborn.android.diamond.68",
                "com.melvonex.nightmare.reborn.android.diamond.128",
                "com.melvonex.nightmare.reborn.android.diamond.328",
                "com.melvonex.nightmare.reborn.android.diamond.648",
                "com.melvonex.nightmare.reborn.android.ml.128",
                "com.melvonex.nightmare.reborn.android.nd.328",
                "com.melvonex.nightmare.reborn.android.soul1.68",
                "com.melvonex.nightmare.reborn.android.ore1.68",
                "com.melvonex.nightmare.reborn.android.zbgift.68",
                "com.melvonex.nightmare.reborn.android.zsgift.128",
                "com.melvonex.nightmare.reborn.android.csgift.648",
                "com.melvonex.nightmare.reborn.android.day.lsgift.6",
                "com.melvonex.nightmare.reborn.android.day.zsgift.18",
                "com.melvonex.nightmare.reborn.android.day.csgift.30",
                "com.melvonex.nightmare.reborn.android.day.jslgift.68",
                "com.melvonex.nightmare.reborn.android.fengyin.30",
                "com.melvonex.nightmare.reborn.android.defeat.30"

        };
    }

    /**
     * 初始化订单校验工具类
     */
    public void VerifyPurchaseInitialize() {
        // The verifier is a shared singleton configured in one chain, and build binds it to the
        // current activity. For a verified order, the listener reports the order as a single
        // product-details entry and flushes it at once. For a failed verification it only logs the
        // code, so no result reaches the caller.
        verifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
                .setMaxVerifyTime(15)
                .setOnVerifyPurchaseListener(new VerifyPurchaseUtil.OnVerifyPurchaseListener() {
                    @Override
                    public void onVerifyFinish(GooglePurchase purchase) {
                        //订单验证成功
                        // 获取订单信息
                        String orderId = purchase.getOrderId();          //订单号
                        String productId = purchase.getProductId();        // 商品ID
                        // Store prices come in micros, and dividing by 1,000,000 as a double gives
                        // the price: for example, 6990000 micros becomes 6.99. This overwrites the
                        // shared price field that the details query also writes.
                        price = ((double) purchase.getPriceAmountMicros()) / 1000000;   // 价格
                        detailsPriceCurrency = purchase.getPrice();
                        String priceCurrencyCode = purchase.getPriceCurrencyCode();     // 币种代码
                        String skuType = purchase.getSkuType();                         // inapp 或者 subs
                        purchaseState = purchase.getPurchaseState();                    // orderState
                        LogUtil.d(TAG, "VerifyPurchaseInitialize---->onVerifyFinish----orderId===>" + orderId +
                                "----productId===>" + productId + "----price===>" + price + "---priceCurrencyCode===>"
                                + priceCurrencyCode + "----skuType===>" + skuType + "---purchaseState===>" + purchaseState + "---detailsPriceCurrency===>" + detailsPriceCurrency);

                        // Unlike the details query path, this passes the verified order ID and the
                        // state as a string, then flushes this one entry with
                        // QueryProductDetailCallBackResult.
                        IAPUtil.QueryProductDetailsJson(productId, price, detailsPriceCurrency, priceCurrencyCode, skuType, "Google", orderId, String.valueOf(purchaseState));
                        IAPUtil.QueryProductDetailCallBackResult();

                    }

                    @Override
                    public void onVerifyError(int code, GooglePurchase purchase) {
                        //订单验证失败
                        LogUtil.d(TAG, "VerifyPurchaseInitialize---->onVerifyError---code=====>" + code);
                    }
                })
                .build(mActivity);
    }

    /**
     * 初始化Google
     */
    public void GoogleBillingInitialize() {
        // Automatic consumption is turned off, so a purchase is consumed only by the explicit
        // consumeAsync calls in onPurchaseCompleted and ConsumeProductAsync. The listeners for
        // unconsumed orders and purchase history are registered but do nothing.
        googleBillingUtil = GoogleBillingUtil.getInstance()
                //设置是否打印log
                .setDebugAble(LogUtil.isDebug)
                //设置自动校验工具
                .setAutoVerifyPurchase(verifyPurchaseUtil)
                // 设置 items of GooglePlay 中的 Skus 列表
                .setInAppSKUS(inAppSkuArr)
                // 设置是否自动消耗. false: 不自动进行consumeAsync操作
                .setAutoConsumeAsync(false)
                // 设置初始化监听
                .setOnStartSetupFinishedListener(new GoogleBillingUtil.OnStartSetupFinishedListener() {
                    @Override
                    public void onSetupSuccess() {
                        // GooglePlay服务初始化成功
                        LogUtil.d(TAG, "onSetupSuccess---");

                    }

                    @Override
                    public void onSetupFail(int responseCode) {
                        // GooglePlay连接失败
                        LogUtil.d(TAG, "onSetupFail---cod=" + responseCode);

                    }

                    @Override
                    public void onSetupError() {
                        // GooglePlay连接服务异常
                        LogUtil.d(TAG, "onSetupError---");

                    }
                })
                //设置查询监听
                .setOnQueryFinishedListener(new GoogleBillingUtil.OnQueryFinishedListener() {
                    @Override
                    public void onQuerySuccess(String skuType, List<GoogleDetails> list) {
                        // Every listener in this query block checks the flag first. A reply that
                        // QueryProductDetailsAsync did not request is therefore ignored and does
                        // not clear the flag.
                        if (isDetailsCallBack)
                        {
                            // 查询商品详情成功
                            LogUtil.d(TAG + "onQuerySuccess查询商品详情成功  skuType:" + skuType + ", list:" + list.size());
                            // Each product adds one entry to the details JSON. The fields are
                            // overwritten on each pass, so after the loop they hold the last
                            // product in the list. Each entry's state is the shared purchaseState
                            // from the last purchase or verification, or 0 if there has been none
                            // yet.
                            for (GoogleDetails details : list) {
                                detailsDescription = details.getDescription();
                                detailsPriceCurrency = details.getFormattedPrice();
                                price = ((double) details.getPriceAmountMicros()) / 1000000;
                                currencyCode = details.getPriceCurrencyCode();
                                detailsSku = details.getProductId();
                                detailsTitle = details.getTitle();
                                IAPUtil.QueryProductDetailsJson(detailsSku, price, detailsPriceCurrency, currencyCode, skuType, "Google", "", String.valueOf(purchaseState));

                            }
                            // Flushes once after all entries are queued; an empty list still
                            // triggers the flush, so the caller gets a reply.
                            IAPUtil.QueryProductDetailCallBackResult();

                            isDetailsCallBack = false;
                        }
                    }

                    @Override
                    public void onQueryFail(int responseCode, String skuType, List<GoogleDetails> list) {
                        // 查询商品详情失败
                        if (isDetailsCallBack)
                        {
                            LogUtil.d(TAG + "onQueryFail查询商品详情失败  responseCode:" + responseCode + ", skuType:" + skuType + ", list:" + list.size());
                            // On failure, one placeholder entry with empty strings and price 0 is
                            // queued before the flush, so the caller still gets a reply.
                            IAPUtil.QueryProductDetailsJson("", 0, "", "", "", skuType, "", "");
                            IAPUtil.QueryProductDetailCallBackResult();
                            isDetailsCallBack = false;
                        }
                    }

                    @Override
                    public void onQueryError() {
                        // 查询商品详情过程中出现异常
                        if (isDetailsCallBack)
                        {
                            LogUtil.d(TAG + "onQueryError查询商品详情错误");
                            IAPUtil.QueryProductDetailsJson("", 0, "", "", "", "", "", "");
                            IAPUtil.QueryProductDetailCallBackResult();
                            isDetailsCallBack = false;
                        }
                    }
                })
                //设置查询未消耗订单
                .setOnQueryUnConsumeOrderListener(new GoogleBillingUtil.OnQueryUnConsumeOrderListener() {
                    @Override
                    public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> list) {
                        // 查询未消耗订单成功, 不做处理
                    }

                    @Override
                    public void onQueryUnConsumeFail(int responseCode, String message) {
                        // 查询Order失败, 不做处理
                    }
                })
                //设置购买监听
                .setOnPurchaseFinishedListener(new GoogleBillingUtil.OnPurchaseFinishedListener() {
                    @Override
                    public void onPurchaseCompleted(int responseCode, Purchase purchase) {
                        // 内购成功
                        LogUtil.d(TAG + "onPurchaseCompleted内购成功  responseCode:" + responseCode);
                        // If the purchase is null, nothing is stored, reported or consumed.
                        if (null != purchase) {
                            is_success = true;
                            // Keeps the last SKU of the purchase; for a single-product purchase,
                            // that is its only product ID.
                            for (String sku : purchase.getSkus()) {
                                purchaseProductId = sku;
                            }
                            purchaseOrderId = purchase.getOrderId();
                            purchaseState = purchase.getPurchaseState();
                            purchaseTime = purchase.getPurchaseTime();
                            purchaseToken = purchase.getPurchaseToken();
                            isAutoRenewing = purchase.isAutoRenewing();

                            LogUtil.d(TAG + "onPurchaseCompleted内购成功 purchaseState: " + purchaseState);
                            // 1 is Purchase.PurchaseState.PURCHASED in the billing library. Only
                            // in that state is the extra delay callback sent to the script, ahead
                            // of the main purchase result.
                            if(purchaseState == 1 ) {
                                IAPUACommunication.PurchaseDelayCallBack(String.valueOf(purchaseState));
                            }

                            // 购买回调
                            IAPUtil.PurchaseCallBackResult(purchaseProductId, purchaseOrderId, purchaseState, purchaseTime, responseCode, isAutoRenewing, purchaseToken);
                            // Consumes right after reporting, using the token just stored. The
                            // outcome goes to the consume listeners, which report it only if
                            // isConsumeCallBack is set.
                            googleBillingUtil.consumeAsync(purchaseToken);
                        }
                    }

                    @Override
                    public void onPurchasePending(int responseCode, Purchase purchase) {
                        // 交易未完成

                        purchaseState = purchase.getPurchaseState();
                        LogUtil.d(TAG + "onPurchasePending内购未完成  responseCode:" + responseCode + ", purchaseState:" + purchaseState);

                        // Fields are copied and reported only when the response code is 0 and the
                        // state is 1. Otherwise this callback only updates purchaseState and logs.
                        if(responseCode == 0 && purchaseState == 1 ) {
                            for (String sku : purchase.getSkus()) {
                                purchaseProductId = sku;
                            }
                            purchaseOrderId = purchase.getOrderId();
                            purchaseState = purchase.getPurchaseState();
                            purchaseTime = purchase.getPurchaseTime();
                            purchaseToken = purchase.getPurchaseToken();
                            isAutoRenewing = purchase.isAutoRenewing();

                            // 购买回调
                            IAPUtil.PurchaseCallBackResult(purchaseProductId, purchaseOrderId, purchaseState, purchaseTime, responseCode, isAutoRenewing, purchaseToken);
                        }
                    }

                    @Override
                    public void onPurchaseCanceled() {
                        // 用户取消支付
                        LogUtil.d(TAG + "onPurchaseCanceled内购取消");
                        // Cancel and failure report the same fixed values: product "Database",
                        // empty order, state -1, time 0 and code 1. The failure path uses 1 rather
                        // than the responseCode it receives, and the error path below differs only
                        // in passing code 6.
                        IAPUtil.PurchaseCallBackResult("Database", "", -1, 0, 1, false, "");
                    }

                    @Override
                    public void onPurchaseFailed(int responseCode) {
                        // 支付失败
                        LogUtil.d(TAG + "onPurchaseFailed内购失败  responseCode:" + responseCode);
                        IAPUtil.PurchaseCallBackResult("Database", "", -1, 0, 1, false, "");
                    }

                    @Override
                    public void onPurchaseError(String msg) {
                        // 支付过程中出现错误
                        LogUtil.d(TAG + "onPurchaseError内购错误  msg:" + msg);
                        IAPUtil.PurchaseCallBackResult("Database", "", -1, 0, 6, false, "");
                    }
                })
                //设置消耗监听
                .setOnConsumeFinishedListener(new GoogleBillingUtil.OnConsumeFinishedListener() {
                    @Override
                    public void onConsumeSuccess(String purchaseToken) {
                        // 消耗成功
                        LogUtil.d(TAG + "onConsumeSuccess消耗成功");

                        // Only a consume requested through ConsumeProductAsync is reported, using
                        // the product and order IDs it stored; the token argument is not used to
                        // match the request.
                        if (isConsumeCallBack)
                        {
                            IAPUtil.ConsumeProductCallBackResult(consumeProductId, consumeOrderId, "inapp");
                            isConsumeCallBack = false;
                        }
                    }

                    @Override
                    public void onConsumeFail(int responseCode, String purchaseToken) {
                        // 消耗失败
                        LogUtil.d(TAG + "onConsumeFail消耗失败  responseCode:" + responseCode);

                        if (isConsumeCallBack)
                        {
                            // Failure and repeat consumption both report empty IDs, so the caller
                            // cannot tell the two apart from the result alone.
                            IAPUtil.ConsumeProductCallBackResult("", "", "inapp");
                            isConsumeCallBack = false;
                        }
                    }

                    @Override
                    public void onRepeatConsume(String purchaseToken) {
                        // 重复消耗
                        LogUtil.d(TAG + "onRepeatConsume重复消耗");

                        if (isConsumeCallBack)
                        {
                            IAPUtil.ConsumeProductCallBackResult("", "", "inapp");
                            isConsumeCallBack = false;
                        }
                    }
                })
                //设置查询消耗记录监听
                .setOnQueryHistoryQurchaseListener(new GoogleBillingUtil.OnQueryHistoryQurchaseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list) {
                        // 不做记录查询
                    }

                })
                .setOnQueryPurchasesAsyncListener(new GoogleBillingUtil.OnQueryPurchasesAsyncListener() {
                    @Override
                    public void onQueryPurchasesAsyncCallback(String skuType, List<Purchase> list) {
                        LogUtil.d(TAG, "setOnQueryPurchasesAsyncListener---查询Google本地缓存中有效订阅和未消费的一次性购买(sdk回调触发)");
                        // Only inapp lists are handled here; results for other types are logged
                        // and dropped.
                        if ("inapp".equals(skuType)){
                            QueryPurchasesInAppResult(list);
                        }
                    }
                })
                .build(mActivity);
    }

    /**
     * 查询商品详情
     * @param skuType  inapp或subs
     */
    void QueryProductDetailsAsync(String skuType){
        LogUtil.d(TAG + "QueryProductDetailsAsync  skuType:" + skuType);

        // The flag is set even when skuType is not "inapp" or the helper is missing. In those
        // cases no query starts, and the flag stays set until some later query reply arrives.
        isDetailsCallBack = true;
        if ("inapp".equals(skuType)){
            if (googleBillingUtil != null ){
                googleBillingUtil.queryInventoryInApp();
            }
        }

    }

    /**
     * 购买
     * @param sku      商品ID
     * @param skuType  inapp或subs
     */
    void Purchase(String sku, String skuType) {
        LogUtil.d(TAG + "Purchase  sku:" + sku + ", skuType:" + skuType);
        if (googleBillingUtil != null ){
            // skuType is not used, and every purchase goes through purchaseInApp. Without a helper
            // (InitIAP not yet called), the call does nothing and no result is reported.
            googleBillingUtil.purchaseInApp(mActivity, sku);
        }
    }

    /**
     * 查询一次性商品购买订单
     */
    void QueryPurchasesInAppAsync(){
        LogUtil.d(TAG + "QueryPurchasesInAppAsync---查询已经购买未消耗的商品（掉单）");
        // The purchases-async listener registered above receives the results and passes inapp
        // lists to QueryPurchasesInAppResult.
        if (googleBillingUtil != null) {
            googleBillingUtil.queryPurchasesInApp();
        }
    }

    /**
     * 查询订阅商品购买订单
     */
    void QueryPurchasesSubsAsync(){
    }

    /**
     * 消耗商品
     * @param consumeProductId
     * @param purchaseToken
     * @param consumeOrderId
     */
    void ConsumeProductAsync(String consumeProductId,String purchaseToken,String consumeOrderId){
        LogUtil.d(TAG + "ConsumeProductAsync消耗商品  sku:" + consumeProductId + ", orderId:" + consumeOrderId + ", purchaseToken:" + purchaseToken);

        // Empty IDs skip the store call and report at once, using the IDs kept from the previous
        // consume request, or empty strings if there was none. Both arguments must be non-null,
        // since equals is called on them.
        if (consumeProductId.equals("") || purchaseToken.equals("")){
            IAPUtil.ConsumeProductCallBackResult(this.consumeProductId, this.consumeOrderId, "inapp");
            return;
        }

        // Stored before the call so the success listener can report which product and order were
        // consumed.
        this.consumeProductId = consumeProductId;
        this.consumeOrderId = consumeOrderId;
        if (googleBillingUtil != null) {
            googleBillingUtil.consumeAsync(purchaseToken);
            // If the helper is missing, the flag stays false and no reply is sent.
            isConsumeCallBack = true;
        }

    }


    /**
     * 获取一次掉单状态商品
     */
    public void QueryPurchasesInAppResult(List<Purchase> listPurchases){

        // A null or empty list produces one entry built from the fields of the last found
        // purchase, or empty strings and 0 if none has been found yet, so the caller still gets a
        // reply.
        if (listPurchases!=null && listPurchases.size()>0){
            // 查询当前账号所有已经购买的商品
            LogUtil.d(TAG + "onQueryPurchasesAsyncCallback查询已购商品  , list:" + listPurchases.size());

            for (Purchase purchase : listPurchases) {
                int purchaseState = purchase.getPurchaseState();

                LogUtil.d(TAG + "QueryInAppPurchasesResult查询掉单  purchaseState:" + purchaseState);
                if (purchaseState != Purchase.PurchaseState.PURCHASED) {
                    LogUtil.d(TAG, "purchaseState---");
                    return;
                }

                LogUtil.d(TAG, "purchaseState---" + "继续掉单流程");
                // Adds one entry per SKU. The queryInApp fields keep the last values, so a later
                // empty query repeats them.
                for (String sku : purchase.getSkus()) {
                    queryInAppProductId = sku;
                    queryInAppOrderId = purchase.getOrderId();
                    queryInAppPurchaseTime = purchase.getPurchaseTime();
                    queryInAppToken = purchase.getPurchaseToken();
                    IAPUtil.QueryPurchasesInAppJson(queryInAppProductId, queryInAppOrderId, "inapp", queryInAppPurchaseTime, queryInAppToken);
                }
            }
        }
        else {
            IAPUtil.QueryPurchasesInAppJson(queryInAppProductId, queryInAppOrderId, "inapp", queryInAppPurchaseTime, queryInAppToken);
        }
        // Sends all queued entries to the caller in one callback.
        IAPUtil.QueryPurchasesInAppCallBackResult();
    }

}

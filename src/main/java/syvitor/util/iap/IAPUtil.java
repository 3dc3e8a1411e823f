/*
 * Builds JSON strings for in-app billing results and passes them to IAPUACommunication. Product
 * details and one-time purchase restores are batched. Each call to QueryProductDetailsJson or
 * QueryPurchasesInAppJson appends an entry to a static array held inside a static wrapper object.
 * The matching CallBackResult method then sends the whole batch once and nulls both fields, so the
 * next batch starts empty. Purchase, subscription-restore and consume results are not batched:
 * each call builds one object and sends it at once. Purchase results also carry a text form of the
 * response code from GetPurchaseStateDescribe.
 */
package syvitor.util.iap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPUtil {

    private static final String TAG = "IAPUtil";
    /**
     * Wrapper sent by QueryProductDetailCallBackResult. The first QueryProductDetailsJson call
     * after a reset creates it, and it is set back to null after sending.
     */
    static JSONObject detailsJO = null; // 商品数据“包子”
    /**
     * Entries appended by QueryProductDetailsJson. detailsJO holds this same array object under
     * "detailsInfo", so entries appended after the first put still appear in the sent JSON.
     */
    static JSONArray detailsJA = null; // 商品数据“包子”栈
    /**
     * Wrapper for the one-time purchase restore batch, filled by QueryPurchasesInAppJson and sent
     * by QueryPurchasesInAppCallBackResult.
     */
    static JSONObject queryInAppJO = null;
    /**
     * Entries of the one-time restore batch, held by queryInAppJO under "inAppInfo".
     */
    static JSONArray queryInAppJA = null;

    //*************************************************************************查询商品详情********************************************************************************
    /***
     * 将商品详情数据存为json对象
     * @param sku                商品ID
     * @param price              商品单价
     * @param currencyPrice      商品货币单价
     * @param currencyCode       商品货币
     * @param skuType            商品类型，“inapp”：一次性商品. “subs”：订阅商品.
     * */
    public static void QueryProductDetailsJson(String sku, double price, String currencyPrice, String currencyCode, String skuType, String channel, String orderId, String purchaseState)
    {
        // "包子"空则造包子(分配内存)
        if(detailsJO == null)
        {
            // Creating the objects lazily means the first call after a send starts a new batch;
            // the callback method ends it by nulling these fields.
            detailsJO = new JSONObject();
        }
        if(detailsJA == null)
        {
            detailsJA = new JSONArray();
        }
        try
        {
            JSONObject jsonObject = new JSONObject();
            // An empty sku adds no entry, but the put below still runs. So a batch made only of
            // empty skus is sent as {"detailsInfo":[]}. A null sku throws NullPointerException
            // here, which the JSONException catch does not handle.
            if(!sku.equals(""))
            {
                //2、向json对象中put数据
                jsonObject.put("sku", sku);
                jsonObject.put("price", price);
                jsonObject.put("currencyPrice", currencyPrice);
                jsonObject.put("currencyCode", currencyCode);
                jsonObject.put("skuType", skuType);
                jsonObject.put("channel", channel);
                jsonObject.put("orderId", orderId);
                jsonObject.put("purchaseState", purchaseState);
                // Each non-empty sku appends one entry, so the same sku passed twice produces two
                // entries.
                detailsJA.put(jsonObject);
            }
            // 3、栈的数据放入包子
            detailsJO.put("detailsInfo", detailsJA);
        }
        catch (JSONException e)
        {
            // A JSON failure only prints the trace. For example, a price of NaN makes put throw
            // before the append, so that entry is skipped and the batch is left as it was.
            e.printStackTrace();
        }
    }

    /***
     * 商品详情回调
     * */
    public static void QueryProductDetailCallBackResult()
    {
        // Call this after one or more QueryProductDetailsJson calls; without them detailsJO is
        // null and nothing is sent. Dropping detailsJA first loses nothing, because detailsJO
        // still refers to the same array when it is serialized below.
        if(detailsJA != null)
        {
            detailsJA = null;
        }
        if (detailsJO != null)
        {
            IAPUACommunication.QueryProductDetailsCallBack(detailsJO.toString());
            // Resetting the wrapper means a later QueryProductDetailsJson call starts a fresh
            // batch instead of resending these entries.
            detailsJO = null;
        }
    }

    //***********************************************************************购买商品逻辑*****************************************************************************************

    /**
     * 购买回调
     * @param productID              商品ID
     * @param purchaseOrderId  订单Id
     * @param purchaseState     商品支付状态
     * @param purchaseTime      支付时间
     * @param responseCode      回调code
     * @param isAutoRenewing    是否自动续订
     * @param purchaseToken     令牌
     */
    public static void PurchaseCallBackResult(String productID, String purchaseOrderId, int purchaseState, long purchaseTime, int responseCode, boolean isAutoRenewing, String purchaseToken){
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Each call sends exactly one object right away. An empty productID still triggers the
            // callback, with "{}".
            if (!productID.equals("")) {
                jsonObject.put("productId", productID);
                jsonObject.put("purchaseOrderId", purchaseOrderId);
                jsonObject.put("purchaseState", purchaseState);
                jsonObject.put("purchaseTime", purchaseTime);
                jsonObject.put("responseCode", responseCode);
                // The text comes from matching responseCode against the E_PurchaseResponse values.
                // A code that matches none stores an empty string.
                jsonObject.put("responseDescribe", GetPurchaseStateDescribe(responseCode));
                jsonObject.put("isAutoRenewing", isAutoRenewing);
                jsonObject.put("purchaseToken", purchaseToken);
            }
            IAPUACommunication.PurchaseCallBack(jsonObject.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //***********************************************************************************恢复购买(一次性商品)***********************************************************************
    public static void QueryPurchasesInAppJson(String productId, String orderId, String skuType, long purhsaseTime, String purchase)
    {
        // "包子"空则造包子(分配内存)
        if(queryInAppJO == null)
        {
            // Uses the same lazy-creation batching as QueryProductDetailsJson, ended by
            // QueryPurchasesInAppCallBackResult.
            queryInAppJO = new JSONObject();
        }
        if(queryInAppJA == null)
        {
            queryInAppJA = new JSONArray();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // An empty productId adds nothing but still leaves "inAppInfo" in the wrapper, so an
            // empty restore is sent as {"inAppInfo":[]}.
            if(!productId.equals(""))
            {
                jsonObject.put("productId", productId);
                jsonObject.put("orderId", orderId);
                jsonObject.put("skuType", skuType);
                jsonObject.put("purchaseTime", purhsaseTime);
                jsonObject.put("purchaseToken", purchase);
                queryInAppJA.put(jsonObject);
            }
            queryInAppJO.put("inAppInfo", queryInAppJA);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void QueryPurchasesInAppCallBackResult() {
        // Sends only if QueryPurchasesInAppJson ran since the last send, then clears both fields
        // so the next restore starts empty.
        if (queryInAppJO != null) {
            IAPUACommunication.QueryPurchasesInAppCallBack(queryInAppJO.toString());
            queryInAppJO = null;
        }
        if (queryInAppJA != null) {
            queryInAppJA = null;
        }

    }

    //***********************************************************************************恢复购买(订阅商品)***********************************************************************
    public static void QueryPurchasesSubsJson(boolean isSubsFreeTrial, String orderId, long purchaseTimeMillis, String purchaseToken,
                                              boolean isSubsInGracePeriod, boolean isSubsAutoRenewing, long priceCurrencyCode, long countryCode,
                                              long developerPayload, int purchaseState)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Not batched: every call produces one callback. An empty orderId sends "{}".
            if (!orderId.equals(""))
            {
                jsonObject.put("orderId", orderId);
                jsonObject.put("productId", isSubsFreeTrial);
                jsonObject.put("purchaseTime", purchaseTimeMillis);
                jsonObject.put("purchaseToken", purchaseToken);
                jsonObject.put("isSubsAutoRenewing", isSubsAutoRenewing);
                jsonObject.put("serverTimeMillis", priceCurrencyCode);
                jsonObject.put("startTimeMillis", countryCode);
                jsonObject.put("expiryTimeMillis", developerPayload);
                jsonObject.put("subsPaymentState",purchaseState);
            }
            IAPUACommunication.QueryPurchasesSubsCallBack(jsonObject.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void QueryPurchasesSubsCallBackResult() {
    }

    //*******************************************************************************************消费************************************************************************************
    /**
     * 消费回调
     * @param productID      商品ID
     * @param orderId  订单Id
     * @param skuType     商品类型
     */
    public static void ConsumeProductCallBackResult(String productID, String orderId, String skuType){
        try
        {
            JSONObject jsonObject = new JSONObject();
            // An empty productID still fires the callback, with an object that has no keys.
            if(!productID.equals(""))
            {
                jsonObject.put("productId", productID);
                jsonObject.put("orderId", orderId);
                jsonObject.put("skuType", skuType);
            }
            IAPUACommunication.ConsumeProductCallBack(jsonObject.toString());

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //*********************************************************************************************响应码(回调code对应描述)**********************************************************************************
    public static String GetPurchaseStateDescribe(int responseCode){
        // Compares the code with each E_PurchaseResponse constant in turn and returns that
        // constant's toString. The first match wins, and a code matching none falls through to the
        // empty string at the end.
        if(responseCode == E_PurchaseResponse.FEATURE_NOT_SUPPORTED.getValue())
        {
            return E_PurchaseResponse.FEATURE_NOT_SUPPORTED.toString();
        }
        else if(responseCode == E_PurchaseResponse.SERVICE_DISCONNECTED.getValue())
        {
            return E_PurchaseResponse.SERVICE_DISCONNECTED.toString();
        }
        else if(responseCode == E_PurchaseResponse.OK.getValue())
        {
            return E_PurchaseResponse.OK.toString();
        }
        else if(responseCode == E_PurchaseResponse.USER_CANCELED.getValue())
        {
            return E_PurchaseResponse.USER_CANCELED.toString();
        }
        else if(responseCode == E_PurchaseResponse.SERVICE_UNAVAILABLE.getValue())
        {
            return E_PurchaseResponse.SERVICE_UNAVAILABLE.toString();
        }
        else if(responseCode == E_PurchaseResponse.BILLING_UNAVAILABLE.getValue())
        {
            return E_PurchaseResponse.BILLING_UNAVAILABLE.toString();
        }
        else if(responseCode == E_PurchaseResponse.ITEM_UNAVAILABLE.getValue())
        {
            return E_PurchaseResponse.ITEM_UNAVAILABLE.toString();
        }
        else if(responseCode == E_PurchaseResponse.DEVELOPER_ERROR.getValue())
        {
            return E_PurchaseResponse.DEVELOPER_ERROR.toString();
        }
        else if(responseCode == E_PurchaseResponse.ERROR.getValue())
        {
            return E_PurchaseResponse.ERROR.toString();
        }
        else if(responseCode == E_PurchaseResponse.ITEM_ALREADY_OWNED.getValue())
        {
            return E_PurchaseResponse.ITEM_ALREADY_OWNED.toString();
        }
        else if(responseCode == E_PurchaseResponse.ITEM_NOT_OWNED.getValue())
        {
            return E_PurchaseResponse.ITEM_NOT_OWNED.toString();
        }
        return "";
    }
}

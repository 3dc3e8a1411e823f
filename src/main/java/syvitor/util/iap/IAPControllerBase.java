package syvitor.util.iap;

import android.app.Activity;

/**
 * Subclasses fill the SKU arrays in InitSkuArr and implement the billing calls.
 */
public abstract class IAPControllerBase {

	protected final String TAG = "IAP --- ";

	protected Activity mActivity;

	protected String[] inAppSkuArr;   // 一次性商品ID列表
	protected String[] subsSkuArr;   // 订阅商品ID列表

	abstract void InitSkuArr();

	/**
	 * mActivity is set before InitSkuArr runs, so subclasses can rely on it there.
	 */
	public void InitIAP(Activity activity) {
		mActivity = activity;
		//Unity Activity
		InitSkuArr();
	}

	/**
	 * 查询商品详情
	 * @param skuType inapp或subs
	 */
	abstract void QueryProductDetailsAsync(String skuType);

	/**
	 * 购买
	 * @param sku 商品ID
	 * @param skuType inapp或subs
	 */
	abstract void Purchase(String sku, String skuType);

	/**
	 * 查询一次性商品购买订单
	 */
	abstract void QueryPurchasesInAppAsync();

	/**
	 * 查询订阅商品购买订单
	 */
	abstract void QueryPurchasesSubsAsync();

	/**
	 * 消耗商品
	 * @param consumeProductId
	 * @param purchaseToken
	 * @param consumeOrderId
	 */
	abstract void ConsumeProductAsync(String consumeProductId,String purchaseToken,String consumeOrderId);

}

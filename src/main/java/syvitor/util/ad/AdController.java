/*
 * Wraps AppLovin MAX interstitial and rewarded ads. InitAd stores the activity through the base
 * class, starts the SDK, and loads both formats once the SDK reports it is ready. Each load builds
 * or fetches the ad object and attaches a listener. The listener's callbacks call the inherited
 * On* methods, which update the shared load state, reload after a close and forward each state to
 * Unity. Show methods record the placement id they are given, and display callbacks send ad_show
 * and ad_end analytics events tagged with that id. This object also receives revenue payouts for
 * both formats and reports them to Adjust and the analytics manager.
 */
package syvitor.util.ad;

import android.app.Activity;

import syvitor.util.analytics.AnalyticsManager;
import syvitor.util.analytics.E_AnalyticsType;
import syvitor.util.util.LogUtil;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class AdController extends AdControllerBase  implements MaxAdRevenueListener{

    private String TAG = "AdController";

    private String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private String REWARDED_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private int RewardedVideoFive = 1,RewardedVideoNight = 1,RewardedVideoTen = 1;
    private int i,j,t;
    private String sdk_key = "YOUR_APPLOVIN_SDK_KEY";
    /**
     * Set by ShowRewardedVideoAd. It stays null until the first show, and while it is null the
     * rewarded analytics events are skipped.
     */
    private String rewarded_ad_id;//激励视频广告位
    /**
     * Set by ShowInterstitialAd. Unlike the rewarded id, interstitial events are still sent while
     * it is null, so they go out with no ad id.
     */
    private String interstitial_ad_id;//插屏广告位
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    @Override
    public void InitAd(Activity mActivity) {
        // super.InitAd must run first. It stores mActivity, which the SDK builder, both loads and
        // both show calls use, and it resets both shared load states to none.
        super.InitAd(mActivity);
        // Create the initialization configuration
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(sdk_key, mActivity )
                .setMediationProvider( "max" )
                .build();
        // Enable verbose logging
        AppLovinSdk.getInstance(mActivity).getSettings().setVerboseLogging(true);

        // Initialize the SDK
        AppLovinSdk.getInstance(mActivity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            // Loads start only after the SDK reports it is initialized. Until then both ad objects
            // stay null and both Ready checks return false.
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads

                LoadInterstitialAd();

                LoadRewardedVideoAd();

            }
        } );
    }
    @Override
    public void LoadInterstitialAd() {
        // The super call marks the interstitial state as loading. A later load failure is then
        // recorded as failed, and the base timer retries it if the timer was started.
        super.LoadInterstitialAd();
        LogUtil.d(TAG, "LoadInterstitialAd ---");
        // A new interstitial object is built on every load, which discards the old listener; the
        // interstitial_ad_id used in events is whatever ShowInterstitialAd set last.
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_UNIT_ID, mActivity);
        // Registering this object as the revenue listener routes paid impressions from this ad to
        // onAdRevenuePaid.
        interstitialAd.setRevenueListener(this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.d(TAG, "interstitialAd --- onAdLoaded");
                OnInterstitialAdLoadSucceed();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.d(TAG, "interstitialAd --- onAdDisplayed");
                // The base callback runs before the JSON is built, so Unity learns of the display
                // even if building the analytics event throws.
                OnInterstitialAdDisplay();
                try {//广告展示
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_id", interstitial_ad_id);
                    jsonObject.put("ad_type", "inter_video");
                    AnalyticsManager.Instance.OnEvent("ad_show", jsonObject.toString(), E_AnalyticsType.YFDataAgent.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {

                LogUtil.d(TAG, "interstitialAd --- onAdHidden");

                // Closing triggers the base reload, which replaces interstitialAd with a new
                // object before the ad_end event below is built. The event reads network and
                // revenue from the callback's own ad parameter, so the replacement does not affect
                // it.
                OnInterstitialAdClosed();

                try {
                    String ad_network = ad.getNetworkName();//广告商
                    double revenueUSD = ad.getRevenue();//广告LTV
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_id", interstitial_ad_id);
                    jsonObject.put("ad_type", "inter_video");
                    jsonObject.put("ad_network", ad_network);
                    jsonObject.put("ad_revenue", revenueUSD);
                    // The currency is fixed to USD, matching the currency reported to Adjust in
                    // onAdRevenuePaid.
                    jsonObject.put("ad_revenue_currency", "USD");
                    AnalyticsManager.Instance.OnEvent("ad_end", jsonObject.toString(), E_AnalyticsType.YFDataAgent.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.d(TAG, "interstitialAd --- onAdClicked");
                OnInterstitialAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.d(TAG, "interstitialAd --- onAdLoadFailed"+"===>code="+error.getCode()+"----msg="+error.getMessage());
                // The state becomes failed only if it was loading, and Unity receives LoadFailed.
                // No reload happens here; only the base timer retries.
                OnInterstitialAdLoadFailed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.d(TAG, "interstitialAd --- onAdDisplayFailed"+"===>code="+error.getCode()+"----msg="+error.getMessage());
                OnInterstitialAdDisplayFailed();
            }
        });
        // Loading is asynchronous, and its outcome arrives through the listener set above.
        interstitialAd.loadAd();
    }

    @Override
    public boolean InterstitialAdReady() {
        // The null check covers calls made before the SDK callback has created the ad.
        boolean isReady = interstitialAd != null && interstitialAd.isReady();
        LogUtil.d(TAG, "interstitialAdIsReady --- isReady = " + isReady);
        return isReady;
    }

    @Override
    public void ShowInterstitialAd(String ad_id) {
        // The base call sends CallShow to Unity before the readiness check, so Unity receives it
        // even when no ad is shown.
        super.ShowInterstitialAd(ad_id);
        interstitial_ad_id = ad_id;
        LogUtil.d(TAG, "interstitialAd --- tpReward = ");
        // If no ad is ready, nothing is shown and no new load is started here.
        if (InterstitialAdReady() && (interstitialAd != null))
            interstitialAd.showAd(mActivity);
    }


    @Override
    public void LoadRewardedVideoAd() {
        // As with interstitials, this marks the rewarded state as loading so failures can be
        // retried by the timer.
        super.LoadRewardedVideoAd();
        LogUtil.d(TAG, "LoadRewardedVideoAd ---");
        // getInstance returns the rewarded ad for this unit id. The listener and revenue listener
        // are set again on every load, replacing the previous ones.
        rewardedAd = MaxRewardedAd.getInstance(REWARDED_UNIT_ID, mActivity);
        rewardedAd.setRevenueListener(this);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onUserRewarded");

                // The reward reaches Unity before the id check, so it is granted even when no
                // placement id was ever set.
                OnUserRewarded();

                // A null id means ShowRewardedVideoAd has not run yet, so the ad_end event is
                // skipped.
                if (null == rewarded_ad_id) return;

                try {//视频观看结束
                    double revenueUSD = ad.getRevenue();//广告LTV
                    String ad_network = ad.getNetworkName();//广告商
                    LogUtil.d(TAG, "收入----视频播放结束");

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_id", rewarded_ad_id);
                    jsonObject.put("ad_type", "rewarded_video");
                    jsonObject.put("ad_network", ad_network);
                    jsonObject.put("ad_revenue", revenueUSD);
                    jsonObject.put("ad_revenue_currency", "USD");
                    // For rewarded ads, ad_end is sent when the reward is earned, not when the ad
                    // closes. A video closed without a reward sends no ad_end.
                    AnalyticsManager.Instance.OnEvent("ad_end", jsonObject.toString(), E_AnalyticsType.YFDataAgent.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdLoaded");
                OnRewardedVideoAdLoadSucceed();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdDisplayed");
                OnRewardedVideoAdDisplay();

                // The same null-id rule as in onUserRewarded applies to the ad_show event.
                if (null == rewarded_ad_id) return;

                try {
                    double revenueUSD = ad.getRevenue();//广告LTV
                    String revenuePrecision = ad.getRevenuePrecision();
                    String ad_network = ad.getNetworkName();//广告商
                    LogUtil.d(TAG, "收入----视频播放开始");
                    // Revenue and precision are only logged here. The ad_show event carries just
                    // the id and the type.
                    LogUtil.d(TAG, "收入----ad_revenue=" + revenueUSD+"----revenuePrecision=" + revenuePrecision);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_id", rewarded_ad_id);
                    jsonObject.put("ad_type", "rewarded_video");
                    AnalyticsManager.Instance.OnEvent("ad_show", jsonObject.toString(), E_AnalyticsType.YFDataAgent.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdHidden");
                // The base call starts loading the next rewarded ad before Unity is told of the
                // close.
                OnRewardedVideoAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdClicked");
                OnRewardedVideoAdClick();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdLoadFailed"+"===>code="+error.getCode()+"----msg="+error.getMessage());
                // This forwards the failure to the base, which sets the failed state that the
                // timer acts on.
                OnRewardedVideoAdLoadFailed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.d(TAG, "LoadRewardedVideoAd---->onAdDisplayFailed"+"===>code="+error.getCode()+"----msg="+error.getMessage());
                OnRewardedVideoAdDisplayFailed();
            }
        });
        rewardedAd.setAdReviewListener(new MaxAdReviewListener() {
            @Override
            public void onCreativeIdGenerated(String creativeId, MaxAd ad) {
            }
        });
        // As with the interstitial, the result comes back asynchronously through the listener
        // above.
        rewardedAd.loadAd();
    }

    @Override
    public boolean RewardedVideoAdReady() {
        // Returns false before initialization, because rewardedAd is assigned only inside the SDK
        // callback.
        boolean isReady = rewardedAd != null && rewardedAd.isReady();
        LogUtil.d(TAG, "RewardVideoAdIsReady --- isReady = " + isReady);
        return isReady;
    }


    @Override
    public void ShowRewardedVideoAd(String ad_id) {
        // Unity receives CallShow here whether or not an ad is ready.
        super.ShowRewardedVideoAd(ad_id);
        rewarded_ad_id = ad_id;
        LogUtil.d(TAG, "ShowRewardedVideoAd --- tpReward = ");
        // rewarded_ad_id is kept until the next show, so later reward and display events reuse it.
        if (RewardedVideoAdReady() && (rewardedAd != null))
            rewardedAd.showAd(mActivity);
    }

    /**
     * Called for both formats, because each load registers this object as the revenue listener.
     * One payout becomes an applovin_max_sdk revenue event for Adjust and an ad_impression event
     * of FireBase type for the analytics manager, both in USD.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();
        String countryCode = AppLovinSdk.getInstance( mActivity ).getConfiguration().getCountryCode(); // "US" for the United States, etc - Note: Do not confuse with currency code which is "USD" in most cases!
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        MaxAdFormat adFormat = ad.getFormat();
        String placement = ad.getPlacement();
        String networkPlacement = ad.getNetworkPlacement();

        LogUtil.d("AdController---onAdRevenuePaid---adjust回传参数","" +
                "revenue="+revenue+
                "----networkName="+networkName+
                "-----adUnitId="+adUnitId+
                "---placement="+placement);

        // 创建广告商的adjust对象，参数为要求的固定值。applovin_max_sdk
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        // 设置广告收益和货币种类
        adRevenue.setRevenue(ad.getRevenue(), "USD");
        // 广告商
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        // 广告变现渠道的 id
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        // 放置当前收益事件的展示位置，如在哪个 MAX 放置位置展示广告。
        adRevenue.setAdRevenuePlacement(ad.getPlacement());
        // postback
        Adjust.trackAdRevenue(adRevenue);

        // 发送广告LTV
        AnalyticsManager.Instance.AdRevenue("ad_impression", "appLovin", ad.getNetworkName(), ad.getFormat().getLabel(), ad.getAdUnitId(), ad.getRevenue(),"USD",E_AnalyticsType.FireBase.toString());
    }
}

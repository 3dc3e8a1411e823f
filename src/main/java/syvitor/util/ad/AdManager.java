/*
 * Front object that creates an AdController and passes each call straight to it, logging the
 * readiness results. InitAd must be called before any load or show, because the controller
 * receives the activity only then. Show calls take a placement id that the controller attaches to
 * its analytics events. Ready checks return false until the SDK has initialized and an ad has
 * loaded.
 */
package syvitor.util.ad;

import android.app.Activity;

import syvitor.util.util.LogUtil;

public class AdManager {
    public static AdManager Instance;

    private String TAG = "AdManager";

    public AdControllerBase adController = null;//三方广告

    private Activity mActivity;

    public AdManager(Activity activity) {
        mActivity = activity;
        // The field is typed as the base class, so only the base class's methods are used through
        // it.
        adController = new AdController();
    }

    public void InitAd(){
        LogUtil.d(TAG,"ShowADInterstitial  --- InitAd");
        adController.InitAd(mActivity);
    }

    //插屏
    public void LoadInterstitialAd(){
        adController.LoadInterstitialAd();
    }
    public void ShowInterstitialAd(final String ad_id) {
        LogUtil.d(TAG,"ShowADInterstitial  --- ShowInterstitialAd");
        adController.ShowInterstitialAd(ad_id);
    }
    public boolean InterstitialAdIsReady(){
        boolean isReady = adController.InterstitialAdReady();
        LogUtil.d(TAG,"InterstitialAdReady  ---  isReady = " + isReady);
        return isReady;
    }

    //激励视频
    public void LoadRewardedVideoAd(){
        adController.LoadRewardedVideoAd();
    }
    public void ShowRewardVideoAd(final String ad_id) {
        LogUtil.d(TAG,"ShowADRewardVideo  --- ShowRewardedVideoAd");
        adController.ShowRewardedVideoAd(ad_id);
    }
    public boolean RewardVideoAdIsReady(){
        boolean isReady = adController.RewardedVideoAdReady();
        LogUtil.d(TAG,"RewardVideoEnable  ---  isReady = " + isReady);
        return isReady;
    }
}

/*
 * Declares the calls that AdManager and the controllers rely on: setup, a retry timer, and load,
 * ready check and show for interstitial and rewarded ads.
 */
package syvitor.util.ad;

import android.app.Activity;

interface AdControllerListener {
    //初始化广告
    void InitAd(Activity mActivity);

    //开启定时器广告更新
    void StartAdTimer();
    void TimerAdUpdate();
    void StopAdTimer();

    //播放插屏广告
    void LoadInterstitialAd();
    boolean InterstitialAdReady();
    void ShowInterstitialAd(String ad_id);

    //播放激励广告
    void LoadRewardedVideoAd();
    boolean RewardedVideoAdReady();
    void ShowRewardedVideoAd(String ad_id);
}

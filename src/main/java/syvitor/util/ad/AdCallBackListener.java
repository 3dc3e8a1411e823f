package syvitor.util.ad;

/**
 * Callbacks the ad SDK wrapper raises; AdControllerBase implements each one by sending a state
 * code to Unity, and the load callbacks also update the retry state.
 */
interface AdCallBackListener {
    //激励视频
    void OnRewardedVideoAdLoadFailed();//请求广告失败
    void OnRewardedVideoAdLoadSucceed();//请求广告成功
    void OnUserRewarded();//奖励达成
    void OnRewardedVideoAdClosed();//广告关闭
    void OnRewardedVideoAdStart();//广告开始展示
    void OnRewardedVideoAdDisplayFailed();//广告展示失败
    void OnRewardedVideoAdClick();//广告点击
    void OnRewardedVideoAdDisplay();//广告展示
    void OnRewardedVideoAdCompleted();//广告视频播放完成
    //插屏
    void OnInterstitialAdLoadSucceed();//广告加载成功
    void OnInterstitialAdLoadFailed();//广告加载失败
    void OnInterstitialAdDisplay();//广告展示
    void OnInterstitialAdClosed();//广告关闭
    void OnInterstitialAdClicked();//广告点击
    void OnInterstitialAdDisplayFailed();//广告展示失败
}

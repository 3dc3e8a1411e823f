/*
 * Base class for ad controllers. It keeps the activity, tracks interstitial and rewarded load
 * progress in two static state fields, and turns each ad callback into a Unity message through
 * AdUACommunication. Load methods set a state to loading, load callbacks move it to success or
 * failed, and close callbacks start the next load. An optional static timer re-runs any load whose
 * state is failed. Its own readiness checks return false and its load methods only set state, so
 * subclasses override them and call super.
 */
package syvitor.util.ad;

import android.app.Activity;

import syvitor.util.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AdControllerBase implements AdControllerListener,AdCallBackListener {

    private static String TAG = "AdControllerBase";

    public Activity mActivity; // 父类中定义的全局变量，每一个子类都拥有该变量

    @Override
    public boolean RewardedVideoAdReady() {
        return false;
    }

    @Override
    public boolean InterstitialAdReady() {
        return false;
    }

    /**
     * The four states are 0 to 3 in order: none, loading, success, failed.
     */
    final static int State_Load_None = 0;//当前未发送加载请求
    final static int State_Load_Ing =State_Load_None+1;//当前正在加在广告
    final static int State_Load_Success =State_Load_Ing+1;//当前广告加载成功
    final static int State_Load_Failed =State_Load_Success+1;//当前广告加载失败

    /**
     * Static, so every controller instance shares them. volatile makes writes from SDK callbacks
     * visible to the timer thread that reads them.
     */
    static private volatile int State_LoadInterstitial = State_Load_None;//插屏请求状态
    static private volatile int State_LoadRewardedVideo = State_Load_None;//广告视频请求状态

    /**
     * Delay in milliseconds between the end of one timer check and the start of the next.
     */
    private static int Schedule_Timer = 20000;//间隔时间定时器
    static private Timer timer = null;//定时器

    @Override
    public void InitAd(Activity mActivity){
        this.mActivity = mActivity;
        // Resetting both states means a new InitAd does not carry over an old failed state.
        State_LoadInterstitial = State_LoadRewardedVideo = State_Load_None;
    }


    //广告定时器开启
    @Override
    public void StartAdTimer(){
        LogUtil.d(TAG, "StartAdTimer --- ");
        // 定时器，每隔一段时间刷新
        if(timer == null){
            // If a timer already exists, a later StartAdTimer call is ignored, so only one timer
            // runs.
            timer = new Timer();
            TimerTask task = new TimerTask() {
                public void  run(){
                    TimerAdUpdate();
                }
            };
            // The first check runs after 1000 ms, then again 20000 ms after each run ends. Checks
            // run on the Timer's own thread, not the UI thread.
            timer.schedule(task, 1000, Schedule_Timer);
        }
    }

    //广告定时器加载
    @Override
    public void TimerAdUpdate() {
        // Only a failed state is retried; none, loading and success are left alone. Example: a
        // load fails and the state becomes 3; the next tick calls LoadInterstitialAd and the state
        // becomes 1.
        if(State_LoadInterstitial == State_Load_Failed){
            //继续加载广告
            LoadInterstitialAd();
        }
        if(State_LoadRewardedVideo == State_Load_Failed){
            //继续加载广告
            LoadRewardedVideoAd();
        }


    }

    //广告定时器关闭
    @Override
    public  void StopAdTimer(){
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets a later StartAdTimer build a new timer, because a cancelled
            // Timer cannot schedule tasks again.
            timer = null;
        }
    }

    //插屏广告
    @Override
    public void ShowInterstitialAd(String ad_id) {
        // Sends CallShow (ordinal 2) to Unity. The subclass decides whether an ad is actually
        // shown.
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.CallShow.ordinal());
    }
    @Override
    public void LoadInterstitialAd() {
        State_LoadInterstitial = State_Load_Ing;
    }

    //视频广告
    @Override
    public void LoadRewardedVideoAd() {
        State_LoadRewardedVideo = State_Load_Ing;
    }

    @Override
    public void ShowRewardedVideoAd(String ad_id) {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.CallShow.ordinal());
    }
    @Override
    public void OnRewardedVideoAdLoadFailed() {
        // The state changes only from loading. A callback that arrives while the state is none or
        // success leaves it unchanged, but Unity is still told.
        if(State_LoadRewardedVideo == State_Load_Ing){
            State_LoadRewardedVideo = State_Load_Failed;
        }
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.LoadFailed.ordinal());
    }
    @Override
    public void OnRewardedVideoAdLoadSucceed() {
        if(State_LoadRewardedVideo == State_Load_Ing){
            State_LoadRewardedVideo = State_Load_Success;
        }
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.LoadSuccess.ordinal());
    }
    @Override
    public void OnUserRewarded() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Rewarded.ordinal());
    }
    @Override
    public void OnRewardedVideoAdClosed() {
        // Reloading on close prepares the next ad. The state is set to loading before Unity
        // receives Close (ordinal 9).
        LoadRewardedVideoAd();
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Close.ordinal());
    }
    @Override
    public void OnRewardedVideoAdStart() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Start.ordinal());
    }
    @Override
    public void OnRewardedVideoAdDisplayFailed() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.DisplayFailed.ordinal());
    }
    @Override
    public void OnRewardedVideoAdClick() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Click.ordinal());
    }
    @Override
    public void OnRewardedVideoAdDisplay() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Display.ordinal());
    }
    @Override
    public void OnRewardedVideoAdCompleted() {
        AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Completed.ordinal());
    }

    //插屏广告
    @Override
    public void OnInterstitialAdLoadSucceed() {
        if(State_LoadInterstitial == State_Load_Ing){
            State_LoadInterstitial = State_Load_Success;
        }
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.LoadSuccess.ordinal());
    }
    @Override
    public void OnInterstitialAdLoadFailed() {
        if(State_LoadInterstitial == State_Load_Ing){
            State_LoadInterstitial = State_Load_Failed;
        }
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.LoadFailed.ordinal());
    }
    @Override
    public void OnInterstitialAdDisplay() {
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.Display.ordinal());
    }
    @Override
    public void OnInterstitialAdClosed() {
        // The interstitial follows the same close-then-reload order as the rewarded ad.
        LoadInterstitialAd();
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.Close.ordinal());
    }
    @Override
    public void OnInterstitialAdClicked() {
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.Click.ordinal());
    }
    @Override
    public void OnInterstitialAdDisplayFailed() {
        AdUACommunication.AdInterstitialChange(E_AdCallBackState.DisplayFailed.ordinal());
    }

}

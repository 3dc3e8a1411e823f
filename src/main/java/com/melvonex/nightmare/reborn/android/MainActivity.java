/*
 * Hosts the Unity game and brings up its services in the order BaseActivity fixes. initView
 * creates each manager singleton with this activity, builds the splash helper, and starts the
 * network dialog timer and the data SDK. initSdk then shows the splash layer and initializes those
 * managers, and setListener wires the CDK field to CDKManager handlers. dispatchTouchEvent turns
 * debug logging on or off by double taps while SplashActivity.isLog is true, and onResume and
 * onPause report to Adjust.
 */
package com.melvonex.nightmare.reborn.android;

import android.app.ActivityManager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import syvitor.util.account.AccountManager;
import syvitor.util.ad.AdManager;
import syvitor.util.analytics.AnalyticsManager;
import syvitor.util.antiaddiction.AntiAddictionManager;
import syvitor.util.common.CommonManager;
import syvitor.util.dialog.DialogUtil;
import syvitor.util.iap.IAPManager;
import syvitor.util.util.LogUtil;
import syvitor.util.util.NotchScreenUtil;
import syvitor.util.utils.PlatformInfoUtils;
import syvitor.util.view.CDKManager;
import syvitor.util.view.MyEditText;

import com.adjust.sdk.Adjust;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

public class MainActivity extends BaseActivity {
    /**
     * UI
     */
    private FrameLayout mLayoutContainer = null;
    private String TAG = "MainActivity====>";
    private Button bt_iap;
    private Button bt_reward;
    private Button bt_inter;
    private Button bt_login;
    private Button btn_cdk;
    private MyEditText et_cdk;
    /**
     * Application object; this activity is added to it through AddActivity, and it is passed to
     * the network dialog timer.
     */
    private MyApplication myApplication;
    /**
     * Debug开发模式的标准
     */
    //B 连续点击次数，1-记录第一次，2-记录第二次
    private int count = 0;
    //第一次点击时间
    private long firstClick = 0;
    //第二次点击时间
    private long secondClick = 0;
    //两次点击之间的间隔时间
    private final int totalTime = 1000;


    @Override
    int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    void initView() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getRunningTasks(1);
        myApplication = (MyApplication) getApplication();
        myApplication.AddActivity(this);

        //UI===
        mLayoutContainer = findViewById(R.id.main_layout_container);
        et_cdk = findViewById(R.id.et_cdk);
        btn_cdk = findViewById(R.id.btn_cdk);
        bt_login = findViewById(R.id.bt_login);
        bt_reward = findViewById(R.id.bt_reward);
        bt_inter = findViewById(R.id.bt_inter);
        bt_iap = findViewById(R.id.bt_iap);
        //UI===初始化

        CDKManager.Instance = new CDKManager(MainActivity.this, btn_cdk, et_cdk);
        // Each Instance assigned here is read in initSdk and setListener, which
        // BaseActivity.onCreate calls after initView, so these assignments must stay in initView.
        NotchScreenUtil.Instance = new NotchScreenUtil(MainActivity.this);
        PlatformInfoUtils.Instance = new PlatformInfoUtils(MainActivity.this);
        CommonManager.Instance = new CommonManager(MainActivity.this);
        AccountManager.Instance = new AccountManager(MainActivity.this);
        AnalyticsManager.Instance = new AnalyticsManager(MainActivity.this);
        AdManager.Instance = new AdManager(MainActivity.this);
        IAPManager.Instance = new IAPManager(MainActivity.this);
        AntiAddictionManager.Instance = new AntiAddictionManager(MainActivity.this);

        // Gets the inherited mUnityPlayer and the container; initSdk calls ShowSplashLayoutEnable
        // on it to put both views into that container.
        SplashActivity.Instance = new SplashActivity(MainActivity.this, mLayoutContainer, mUnityPlayer);
        DialogUtil.StartNetworkDialogTimer(MainActivity.this, myApplication);

////YFDataAcquSDK
        YFDataAgent.setLogSwitch(false);
        // The callbacks only log the result; a failed init does not stop startup.
        YFDataAgent.init(this, new AcquInitCallBack() {
            @Override
            public void onInitSuccess() {
                LogUtil.d(TAG, "YFDataAgent---init ===>onInitSuccess");
            }

            @Override
            public void onInitFailed(String msg) {
                LogUtil.d(TAG, "YFDataAgent---init ===>onInitFailed" + "----Msg=" + msg);
            }
        });
////YFDataAcquSDK
    }

    @Override
    void initSdk() {
        // Runs before the SDK inits, so the Unity view and splash overlay are in the container
        // first.
        SplashActivity.Instance.ShowSplashLayoutEnable();

        AnalyticsManager.Instance.InitAnalytics();
        AccountManager.Instance.InitAccountSDK();
        AdManager.Instance.InitAd();
        IAPManager.Instance.InitIAPSDK();
        AntiAddictionManager.Instance.InitAntiAddiction();
    }

    @Override
    void setListener() {
        et_cdk.addTextChangedListener(CDKManager.Instance.textWatcher);
        et_cdk.setOnEditorActionListener(CDKManager.Instance.textAction);
        et_cdk.SetOnKeyPreImeListener(CDKManager.Instance.textKey);

        // The click handler only calls CloseInput on the same CDKManager that owns the field's
        // listeners.
        btn_cdk.setOnClickListener(v -> {
            CDKManager.Instance.CloseInput();
        });
    }

    //双击切换调试日志
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts as a tap, and only while isLog is true; HideSplash sets it
        // false, which ends the toggle.
        if (SplashActivity.isLog && ev.getAction() == MotionEvent.ACTION_DOWN) {
            count++;
            //B 第一次点击 和 第二次点击 获取点击时间进行判断
            if (count == 1) {
                firstClick = System.currentTimeMillis();
            } else if (count == 2) {
                // Taps at 0 and 600 ms: 600 < 1000, so debug logging turns on and count resets to
                // 0. Taps at 0 and 1500 ms: logging turns off, count becomes 1 and the second tap
                // starts a new pair, so a third tap at 1900 ms turns it on.
                secondClick = System.currentTimeMillis();
                //B 判断两次点击的时间间隔（默认1秒）
                if (secondClick - firstClick < totalTime) {
                    //双击事件
                    count = 0;
                    firstClick = 0;

                    LogUtil.SetIsDebug(true);
                } else {
                    LogUtil.SetIsDebug(false);

                    //B 超过了规定的双击间隔时间，第二次点击默认为新一轮单击事件第一次
                    count = 1;
                    firstClick = secondClick;
                }
                //B 双击事件后，需要重置第二次点击事件
                secondClick = 0;
            }
        }

        // Every path passes the event on, so taps still reach the game and views.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adjust is told on each resume and pause so its sessions follow the activity's foreground
        // state.
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

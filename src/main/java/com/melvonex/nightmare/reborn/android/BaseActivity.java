/*
 * Fixed startup order for the Unity host activity: after the parent's onCreate, the layout from
 * getLayoutId is set, then initView, initSdk and setListener run in turn.
 */
package com.melvonex.nightmare.reborn.android;

import android.os.Bundle;

public abstract class BaseActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initSdk();
        setListener();
    }

    //获取资源ID
    abstract int getLayoutId();

    //初始化布局
    abstract void initView();

    //初始化sdk
    abstract void initSdk();

    //设置监听
    abstract void setListener();
}

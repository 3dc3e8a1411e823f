package syvitor.util.ad;

/**
 * The ordinal is the value sent to Unity, so reordering entries changes what Unity receives.
 */
public enum E_AdCallBackState {
    LoadFailed ,//加载失败
    LoadSuccess,//加载成功
    CallShow,//调用播放方法
    Start,//广告才开始
    Display,//广告显示
    DisplayFailed,//广告显示失败
    Click,//广告点击
    Completed,//广告播放完成
    Rewarded,//奖励达成
    Close,//广告关闭
}

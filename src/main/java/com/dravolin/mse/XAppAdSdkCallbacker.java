/*
 * Callbacks reporting an ad's load, show, click, close, skip and completion events, plus
 * diagnostic messages, with codes where given.
 */
package com.dravolin.mse;

public interface XAppAdSdkCallbacker {
    public void onLoad(int code, String msg); // 广告加载后的广告状态回调

    public void onShow(int code, String msg); // 广告展示触发

    public void onClick(); // 点击广告按钮触发

    public void onClose(); // 点击广告关闭按钮时触发

    public void onSkip();

    public void onComplete(); // 视频广告方式完整播放玩后触发

    public void onMessage(int code, String msg);  // 失败消息通知，用于排错
}

/*
 * WeChat open platform keys, plus the broadcast actions and extra keys used to pass WeChat pay and
 * login results around the app.
 */
package com.project.base.constants;

/**
 * 微信相关常量配置
 */
public class WXConstans {
    /**
     * 微信开放平台,申请得到的AppID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String WECHAT_CHANNEL = "app_wechat";

    /**
     * ACTION
     * 微信支付结果通知
     * 微信登陆成功后结果通知
     */
    public static final String WX_PAY_RESULT_ACTION = "com.project.channel.wx.pay.result";
    /**
     * Receivers match on these action strings, so changing one means changing the sender and the
     * receiver together.
     */
    public static final String WX_LOGIN_ACTION = "com.project.channel.wx.login";

    /**
     * RESULT_CODE_KEY
     * 信息随通知广播发送时，广播携带的参数
     */
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String CODE_KEY = "code";
}

/*
 * Checks the live login before a live room is entered. startLiveCheck stores the context, token,
 * channel id, broadcast id and mode on the instance. Unless it was called within the previous 2000
 * ms, it then shows a loading dialog and checks the Polyv login token with a ChatDomainCallback.
 * The callback classes are given this instance and reach its state and private steps through the
 * static accessors: room info over HTTP, Polyv live status, dialog dismissal, toasts and error
 * display.
 */
package com.project.base.utils;

import android.content.Context;

import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;

import app.ui.popup.LoadingDialog;
import app.user.AppPreferences;
import app.user.ChatDomainCallback;
import app.user.LiveInfoCallback;
import app.user.LiveStatusCallback;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 进入直播前的登录及状态校验
 */
public class ClassStartUtil {

    /**
     * mode, loginToken, liveBroadcastId and channelId hold one check's input; startLiveCheck sets
     * them and the callbacks read them through the static accessors.
     */
    public int mode;
    public String apiKey = "YOUR_API_KEY";
    public String apiSecret = "YOUR_API_SECRET";
    public String vid = "YOUR_VID";
    public LoadingDialog loadingDialog;
    public Context mContext;
    public String loginToken;
    public String liveBroadcastId;
    public String channelId;

    // 供回调类访问
    public static String getLoginToken(ClassStartUtil util) {
        return util.loginToken;
    }

    public static void closeLoading(ClassStartUtil util) {
        util.dismissDialog();
    }

    public static String getChannelId(ClassStartUtil util) {
        return util.channelId;
    }

    public static String getLiveBroadcastId(ClassStartUtil util) {
        return util.liveBroadcastId;
    }

    public static int getMode(ClassStartUtil util) {
        return util.mode;
    }

    public static Context getContext(ClassStartUtil util) {
        return util.mContext;
    }

    public static void loadLiveStatus(ClassStartUtil util, String apiSecret, String channelId) {
        util.fetchLiveStatus(apiSecret, channelId);
    }

    public static void loadRoomInfo(ClassStartUtil util, String isLiveByBroadcast) {
        util.requestRoomInfo(isLiveByBroadcast);
    }

    public static void toast(ClassStartUtil util, String msg) {
        util.showToast(msg);
    }

    public static void onError(ClassStartUtil util, Throwable e) {
        util.showError(e);
    }

    public void startLiveCheck(Context context, String token, String isLiveByBroadcast, String lid, int mode) {
        // State is stored before the fast-click check, so a call dropped within 2000 ms still
        // replaces the previous values. The isLiveByBroadcast argument is stored as channelId.
        this.channelId = isLiveByBroadcast;
        this.loginToken = token;
        this.mContext = context;
        this.liveBroadcastId = lid;
        this.mode = mode;
        //请求登录
        //防止重复请求
        if (AppUtil.isFastClick(2000)) return;
        checkLogin(vid, apiSecret, apiKey);
    }


    /**
     * 校验登录token
     */
    private void checkLogin(String vid, String apiSecret, String apiKey) {
        // The dialog is kept in loadingDialog so that closeLoading can dismiss it after the
        // asynchronous token check.
        loadingDialog = LoadingDialog.showLoading(mContext);
        PolyvLoginManager.checkLoginToken(vid, apiSecret, apiKey, loginToken, null, new ChatDomainCallback(ClassStartUtil.this, apiKey, apiSecret, vid));
    }


    /**
     * 请求直播间信息页面
     */
    private void requestRoomInfo(String isLiveByBroadcast) {
        ((GetRequest) OkGo.get(UrlPaths.getLiveBroadcastRoomInfo)
                .tag(this))
                .params("liveBroadcastId", liveBroadcastId)
                .params("userId", AppPreferences.getUserId())
                .execute(new LiveInfoCallback(ClassStartUtil.this, isLiveByBroadcast));
    }


    /**
     * 请求直播间状态
     */
    private void fetchLiveStatus(String apiSecret, String channelId) {
        // Requests the live status JSON for channelId through the Polyv API; LiveStatusCallback
        // receives this instance so the flow can go on from there.
        PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channelId),
                new LiveStatusCallback(ClassStartUtil.this));
    }

    /**
     * 关闭loading dialog
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示信息
     */
    private void showToast(String msg) {
        com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(msg);
    }

    /**
     * 展示错误信息
     */
    private void showError(Throwable e) {
        PolyvCommonLog.exception(e);
        // For HTTP errors the response's error body is shown; a failure to read it is only
        // printed. Other errors show their own message.
        if (e instanceof HttpException) {
            try {
                com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(((HttpException) e).response().errorBody().string());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(e.getMessage());
        }
    }

}

/*
 * Sets up the whole process once at startup as the Android Application, storing itself in a static
 * field so other code can reach it through getInstance. Before onCreate, attachBaseContext enables
 * multidex. onCreate then sets up Umeng analytics and sharing, Umeng push with a click handler
 * that routes by the push payload, and the phone-maker push channels. It also sets OkGo network
 * defaults and starts LitePal, ARouter, FileDownloader and the Polyv live and VOD clients. The
 * static config, aeskey and iv fields are read only by init, which onCreate calls last.
 */
package com.project.base.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.project.base.bean.PushBean;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import app.user.AppPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.litepal.LitePal;

public class MyApp extends Application {
    /**
     * Read once, when init runs at the end of onCreate, and handed with aeskey and iv to the Polyv
     * VOD client. A later change reaches that client only if init is called again.
     */
    public static String config = ""; //配置文件(加密后)
    public static String aeskey = "YOUR_AES_KEY"; //配置文件解密key
    public static String iv = "YOUR_AES_IV";

    /**
     * Stays null until onCreate runs doCreate, so getInstance returns null before then.
     */
    public static MyApp App;

    public static MyApp getInstance() {
        return App;
    }

    private void doCreate() {
        // The guard keeps the first instance that was stored, so a second call cannot replace it.
        if (App == null) {
            App = this;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can be loaded when the SDK setup
        // below runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because confitRegister and the push click handler both call getInstance
        // and would otherwise get null.
        doCreate();
        // Configures the common Umeng SDK before initUpush obtains the PushAgent.
        pushInit();
        initUpush();
        confitRegister();
        initOkGo();
        LitePal.initialize(this);
        ARouter.init(this);
        FileDownloader.setup(this);
        init(this);
    }

    /**
     * Static and takes an Application, so it can be called with any application instance; the
     * Polyv VOD client always gets the current static config, aeskey and iv.
     */
    public static void init(Application application) {
        PolyvCommonLog.setDebug(true);
        PolyvLiveSDKClient.getInstance().initContext(application);
        PolyvVodSDKClient.getInstance().setConfig(config, aeskey, iv);
    }

    private void confitRegister() {
        // After doCreate, getInstance returns this same object.
        HuaWeiRegister.register(getInstance());
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(this);
    }

    private void initUpush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Umeng keeps at most 5 of this app's notifications displayed at a time.
        mPushAgent.setDisplayNotificationNumber(5); //推送消息显示数量
        mPushAgent.setNotificationPlaySound(0); //声音
        //消息推送点击
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e("umeng", "dealWithCustomAction: " + msg.extra);
                // The payload is routed only when AppUtil.isFastClick returns false; otherwise the
                // click is dropped.
                if (!AppUtil.isFastClick()) {
                    // msg.extra is serialized to JSON and parsed back, so each extra key fills the
                    // PushBean field with the same name; keys that are absent leave their fields
                    // unset.
                    PushBean pushBean = new Gson().fromJson(new Gson().toJson(msg.extra), PushBean.class);
                    // Routes with the application object, not with the context passed to the
                    // callback.
                    ClassCommentUtils.routeByPushCode(MyApp.getInstance(),
                            pushBean.getType(),
                            pushBean.getCourseId(),
                            pushBean.getCircleId(),
                            pushBean.getActivityLectureId(),
                            pushBean.getCoursewareId(),
                            pushBean.getUserid(),
                            pushBean.getChannelId(),
                            pushBean.getLivebroadcastId(),
                            pushBean.getGraoupId(),
                            pushBean.getCoursewareType(),
                            pushBean.getLecturerId(),
                            pushBean.getLuserId(),
                            pushBean.getUrl(),
                            pushBean.getTypeId(),
                            pushBean.getHomeworkType(),
                            pushBean.getCoursewareCommitId(),
                            pushBean.getHeadimg(),
                            pushBean.getNickname());
                }
            }

            // This override and the two below only call super, so Umeng's default handling
            // applies.
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }
        };
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("umeng", "device token: " + deviceToken);
                // The token is stored so other code can read it from AppPreferences.
                AppPreferences.setDeviceToken(deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                // On failure nothing is stored, so any token saved by an earlier successful
                // registration is kept.
                Log.e("umeng", "register failed: " + s + " " + s1);
            }
        });
    }

    /**
     * 友盟初始化
     */
    private void pushInit() {
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    //初始化网络请求相关参数
    private void initOkGo() {
        //网络请求框架配置部分
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout is 60000 ms, or 60 seconds. OkGo then uses this client for all requests,
        // with no caching by default and up to 3 retries.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //设置全局参数
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .setRetryCount(3);
    }

}

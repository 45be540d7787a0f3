/*
 * Hosts the page setup shared by every screen that extends it, plus a set of fire-and-forget
 * network calls those screens can trigger. onCreate registers the activity with AppManager and
 * builds the content (wrapped in a ContentPage by default). It then binds views, wires the
 * optional action bar, styles the status bar and calls the subclass hooks in a fixed order:
 * ViewModel, views, data, listeners. Status-bar styling tries two reflection-based vendor helpers
 * in turn and falls back to plain platform flags by API level. startActivityForResult is filtered
 * through a per-instance 500 ms debounce.
 */
package com.project.base.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.project.base.R;
import com.project.base.config.UrlPaths;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppManager;
import com.project.base.utils.ClassUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.ContentPage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.net.callback.ActivityStringCallback;
import app.net.callback.ActivityObjectCallback;
import app.net.callback.ActivityIntegerCallback;
import app.net.callback.ActivityCountCallback;
import app.net.callback.ActivityRefreshCallback;
import app.net.callback.ActivityMarqueeOpenCallback;
import app.net.callback.ActivityMarqueeTextCallback;
import app.net.callback.ActivityLoginCheckCallback;
import app.net.callback.ActivityEmptyCallback;
import app.net.callback.ActivityResultCallback;
import app.net.callback.ActivityAckCallback;
import app.net.callback.ActivityNoticeCallback;
import app.net.callback.ActivityPingCallback;
import app.net.callback.ActivityStatusCallback;
import app.net.callback.ActivityRawCallback;
import app.core.base.helper.UserPrefs;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 项目基类.
 *
 * @param <VM> the type parameter
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * Built from BaseActivity.class, not getClass(), so every subclass reports the same page name
     * "BaseActivity" to the analytics calls in onResume and onPause.
     */
    public static final String TAG = BaseActivity.class.getSimpleName();

    /** oppo rom 版本号的系统属性名 */
    public static final String OPPO_ROM_VERSION_PROPERTY = "ro.build.version.opporom";

    /**
     * Created and shown in onCreate only while isContentPageEnabled() returns true. Otherwise it
     * stays null, and refreshUI skips it for the same reason.
     */
    public ContentPage mContentPage;//基内容本布局
    public ImageView backView;
    public TextView titleView;
    public TextView operationView;
    public View shareView;
    public TextView publishView;


    /**
     * Debounce state for shouldStartActivity: the last started target (class name or action) and
     * its uptime in milliseconds. These are per instance, so two different activities can each
     * start the same target back to back.
     */
    public long lastStartTime;
    public String lastActivityName;

    /**
     * Stays null when ClassUtil finds no ViewModel class, and also for an instance that finishes
     * early in onCreate.
     */
    public VM viewModel;//基本ViewModel

    /** 是否使用 ActionBar */
    public boolean actionBarEnabled = true;

    /**
     * onCreate attaches this to the back view, so replacing the field only takes effect if done
     * before onCreate reads it, for example in a subclass field initializer. Later changes must go
     * through setBackClick. Setting it to null leaves the back view without a listener.
     */
    public View.OnClickListener backClickListener = v -> BaseActivity.this.finish();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the brought-to-front check, so even an instance that
        // finishes immediately is tracked until onDestroy removes it.
        AppManager.addActivity(this);

        // An instance whose own launch intent carries this flag finishes here, before any layout
        // or init hook runs. Its views and viewModel stay null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
            return;
        }

        // Later calls in myStatusBar replace this whole flag set with their own
        // setSystemUiVisibility values, so this flag survives only on paths that never call it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(getLayoutId());

        if (isStatusBarEnabled()) {
            myStatusBar(this);
        }

        // The subclass layout is handed to the ContentPage as its success view, and the
        // ContentPage becomes the content. ButterKnife must bind after the final setContentView so
        // its lookups search the view tree that is actually shown.
        if (isContentPageEnabled()) {//基ContentPage内容布局页面
            mContentPage = new ContentPage(this);
            mContentPage.setSuccessLayout(getLayoutId());//父布局
            setContentView(mContentPage);
            ButterKnife.bind(this);//必须添加，不然无法操作
        } else {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }

        // An exception while looking up or wiring the bar turns actionBarEnabled off. After that,
        // setTitle, setOperation*, setShareIcon and setBackClick all do nothing. Ids missing from
        // the layout just yield null views, which each setter checks.
        try {
            if (isActionBarEnabled()) {
                backView = findViewById(R.id.img_actionbar_back);
                titleView = findViewById(R.id.txt_actionbar_title);
                operationView = findViewById(R.id.txt_actionbar_operation);
                publishView = findViewById(R.id.txt_actionbar_fabiao);
                shareView = findViewById(R.id.img_actionbar_share);

                // The bar views are only looked up when the action bar is enabled, so this
                // attaches the default finish() listener only in that case.
                if (backClickListener != null && backView != null) {
                    backView.setOnClickListener(backClickListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            actionBarEnabled = false;
        }

        // Runs after the content is set because it reads the first child of android.R.id.content.
        fitStatusBarIfNeeded();

        //初始化
        initViewModel();
        // The ViewModel is obtained just before this call, so initViews, initData and
        // initListeners can use viewModel. They run in this order, once per onCreate.
        initViews();
        initData();
        initListeners();

        //友盟推送
        PushAgent.getInstance(this).onAppStart();
    }

    public boolean isActionBarEnabled() {
        return actionBarEnabled;
    }

    /** Whether the page takes events from an event bus; no page here does. */
    public boolean useEventBus() {
        return false;
    }


    /**
     * ViewModel初始化
     */
    private void initViewModel() {
        // ClassUtil resolves the ViewModel class for this subclass. A null result leaves viewModel
        // null instead of failing.
        Class modelClass = ClassUtil.getViewModelClass(this);
        if (null != modelClass) {
            // ViewModelProvider scoped to this activity returns the same instance across
            // configuration changes. The cast to VM is unchecked, so a mismatch only surfaces
            // where viewModel is used.
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
    }


    /**
     * 页面整体置灰
     */
    private void setGrayMode() {
        // A saturation of 0 maps every color to its grey luminance. Drawing the decor view through
        // a hardware layer with this paint's filter turns the whole window grey, including views
        // added later.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0F);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    /**
     * 添加用户积分
     *
     * @param userid
     */
    public static void insertJiFen(String userid, String personId, String type) {

        // Static and untagged, so it needs no activity and is not cancelled along with any
        // activity's tagged requests. The three arguments go out as form fields userid, name and
        // credit, in that order.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(UrlPaths.addUserCredit)
                .params("userid", userid) // 赋予用户活跃积分的用户id
                .params("name", personId) // 赋予积分类型
                .params("credit", type); // 赋予的分值参数
        // The success callback is empty, so the server's reply is ignored by this method.
        request.execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
            }
        });
    }


    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 获取布局
     *
     * @return the layout id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听
     */
    public abstract void initListeners();

    /**
     * 状态栏是否可用
     */
    public boolean isStatusBarEnabled() {
        return true;
    }


    /**
     * 是否使用内容页
     */
    public boolean isContentPageEnabled() {
        return true;
    }

    /**
     * 设置返回事
     *
     * @param clickListener
     */
    public void setBackClick(View.OnClickListener clickListener) {
        if (isActionBarEnabled()) {
            if (backView != null) {
                backView.setOnClickListener(clickListener);
            }
        }
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 exactly, a translucent or floating window skips the orientation request and
        // only logs. Every other API level, and any window that isWindowTranslucent reports as
        // opaque, goes to the normal platform call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            Log.i("Tag", "avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private boolean isWindowTranslucent() {
        boolean result = false;
        try {
            // Reads the internal Window styleable array and the hidden static
            // ActivityInfo.isTranslucentOrFloating by reflection. If either lookup or the invoke
            // fails, the exception is printed and false is returned, so the orientation request
            // then proceeds.
            int[] R_styleable_Window = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(R_styleable_Window);
            Method getWindowIsTranslucent = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            getWindowIsTranslucent.setAccessible(true);
            result = (boolean) getWindowIsTranslucent.invoke(null, ta);
            getWindowIsTranslucent.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // A start that shouldStartActivity rejects is dropped silently: no exception, and no
        // result ever comes back for that requestCode.
        if (shouldStartActivity(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 是否可以启动该 Activity
     *
     * @param intent
     * @return
     */
    public boolean shouldStartActivity(Intent intent) {
        String key;
        // The key is the explicit component class name, or else the action. An intent with neither
        // is always allowed and does not update the debounce state.
        if (intent.getComponent() != null) {
            key = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            key = intent.getAction();
        } else {
            return true;
        }
        // Example: target A starts at uptime 10000. A second request at 10300 gives 10000 >= 9800,
        // so it is blocked and the stored time stays 10000. A third at 10600 gives 10000 >= 10100,
        // which is false, so it is allowed. A different key is always allowed.
        if (key.equals(lastActivityName) && lastStartTime >= SystemClock.uptimeMillis() - 500) {
            return false;
        }
        // Only accepted starts are recorded, so the 500 ms window counts from the last start that
        // went through, not from the last attempt.
        lastActivityName = key;
        lastStartTime = SystemClock.uptimeMillis();
        return true;
    }

    /** 如果 ContentPage 加载失败，可继承当前该函数 */
    public <T> void refreshErrorUI(boolean refreshResult, Response<T> response) {
        refreshUI(refreshResult);
        Throwable ex = response.getException();
        // ConnectException is a subclass of SocketException, so it must be tested here first.
        // Otherwise it would fall into the timeout branch below.
        if (ex instanceof UnknownHostException || ex instanceof ConnectException) {
            ToastUtils.showText("网络中断,请稍后重试。");
        } else if (ex instanceof SocketException) {
            ToastUtils.showText("网络链接超时，服务器异常");
        } else if (ex instanceof IllegalStateException) {
            // The exception message is parsed as JSON with "Code" and "Msg" fields, and the Msg
            // text is shown. If parsing fails or a field is missing, the error is only printed and
            // no toast appears.
            String errStr = ex.getMessage();
            String msg = "";
            try {
                JSONObject errJson = new JSONObject(errStr);
                String code = errJson.getString("Code");
                msg = errJson.getString("Msg");
                if (code.equals("400")) {
                    ToastUtils.showText(msg);
                } else {
                    ToastUtils.showText(msg);
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        } else {
            // For any other exception, a JSON message such as {"Code":"500","Msg":"busy"} shows
            // "busy". A message that is not that JSON is shown as raw text instead.
            String errStr = ex.getMessage();
            try {
                JSONObject errJson = new JSONObject(errStr);
                String code = errJson.getString("Code");
                String msg = errJson.getString("Msg");
                ToastUtils.showText(msg);
            } catch (Exception E) {
                E.printStackTrace();
                ToastUtils.showText(errStr);
            }
        }
    }

    // 刷新 UI (取消、加载中、加载失败、加载成功)
    public void refreshUI(boolean refreshResult) {
        // Depends on mContentPage having been created, which onCreate does only when
        // isContentPageEnabled() is true. The same method must be consulted here, so an override
        // has to return a stable value.
        if (isContentPageEnabled()) {
            mContentPage.setLoadResult(refreshResult);
        }
    }

    /**
     * 内容审核结果
     */
    public void getCntScanEnd(String content, BaseFragment.ActionCallback listener) {
        // Requests tagged with this activity can be cancelled together through OkGo's tag-based
        // cancel. The result handling, including the listener callback, lives in
        // ActivityRefreshCallback.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.getContentAliyunScanResult).tag(this)
                .params("content", content);
        request.execute(new ActivityRefreshCallback(this, listener));
    }

    /**
     * 获取跑马灯状态
     */
    public void getMarquee(AliyunVodPlayerView containerView) {
        // Only fetches the status. What is shown in the player view is decided by
        // ActivityMarqueeOpenCallback.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlPaths.getHorseRaceLampStatus).tag(this);
        request.execute(new ActivityMarqueeOpenCallback(this, containerView));
    }


    /**
     * @param userId
     * @param coursewareId
     * @param homeworkType
     * @param courseid
     * @param speakerId
     * @param bySelectUserId
     */
    public void loadjobBroWse(String userId, String coursewareId, String homeworkType, String courseid, String speakerId, String bySelectUserId, String coursewareHomeworkCommitId) {
        // All values are sent as strings inside one JSON object posted by HttpManager. A null
        // argument is stored as a null map entry, and how JSONObject serializes it is left to that
        // library.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("userId", userId); // 用户id
        mapInfo.put("coursewareId", coursewareId); // 作业的id
        mapInfo.put("homeworkType", homeworkType); // 类型
        mapInfo.put("courseid", courseid); // 课程id
        mapInfo.put("speakerId", speakerId); // 作者id
        mapInfo.put("bySelectUserId", bySelectUserId);
        mapInfo.put("coursewareHomeworkCommitId", coursewareHomeworkCommitId);
        JSONObject mapJsInfo = new JSONObject(mapInfo);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.recordCoursewareHomeworkCommitByselect, BaseActivity.this, mapJsInfo.toString(), new ActivityObjectCallback(BaseActivity.this));

    }


    /**
     * 记录学习进度
     */
    public void recordLearningProgress(String userId, String coursewareId, String coursewareType, String courseid, String speakerId, long completedNum, int allNum) {
        // The two counters are stringified before going into the JSON body, so completedNum 30 and
        // allNum 40 are sent as "30" and "40", not as numbers.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("userId", userId); // 用户id
        mapInfo.put("coursewareId", coursewareId); // 作业的id
        mapInfo.put("coursewareType", coursewareType); // 类型
        mapInfo.put("courseid", courseid); // 课程id
        mapInfo.put("speakerId", speakerId); // 作者id
        mapInfo.put("completedNum", String.valueOf(completedNum)); // 已完成进度
        mapInfo.put("allNum", String.valueOf(allNum)); // 总数
        JSONObject mapJsInfo = new JSONObject(mapInfo);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.insertorupdateCoursewareLearningRecord, BaseActivity.this, mapJsInfo.toString(), new ActivityEmptyCallback(BaseActivity.this));

    }

    /**
     * 记录课件组学习
     */
    public void recordCoursewareGroupLearning(String userId, String coursewareGroupId, String speakerId) {
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("userId", userId); // 用户id
        mapInfo.put("coursewareGroupId", coursewareGroupId);
        mapInfo.put("speakerId", speakerId); // 作者id
        JSONObject mapJsInfo = new JSONObject(mapInfo);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupLearningRecord, BaseActivity.this, mapJsInfo.toString(), new ActivityRawCallback(BaseActivity.this));
    }

    /**
     * 阅读文章，增加阅读文章统计数
     *
     * @param bywatchuserId
     * @param type
     */
    public void loadAddFileCount(int bywatchuserId, String type, int courseWareId, int userId, int classType) {
        // The sender is always the stored login user, whatever is passed in. By the code,
        // bywatchuserId becomes coursewareId, courseWareId becomes courseid, userId becomes
        // speakerId and classType becomes flag.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("userId", UserPrefs.getUserId()); // 用户id
        mapInfo.put("coursewareId", String.valueOf(bywatchuserId)); // 文章id
        mapInfo.put("coursewareType", type); // 文章类型
        mapInfo.put("courseid", String.valueOf(courseWareId)); // 所属课程id
        mapInfo.put("speakerId", String.valueOf(userId)); // 作者id
        mapInfo.put("flag", String.valueOf(classType));
        JSONObject mapJsInfo = new JSONObject(mapInfo);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareFileUse, BaseActivity.this, mapJsInfo.toString(), new ActivityIntegerCallback(BaseActivity.this));
    }


    /**
     * @param followuserId
     */
    public void loadaddQzDtHtLl(int followuserId) {
        // Sends the stored user id with the given id as byId. The count handling is left to
        // ActivityCountCallback.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("userId", UserPrefs.getUserId());
        mapInfo.put("byId", String.valueOf(followuserId));
        JSONObject mapJsInfo = new JSONObject(mapInfo);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzDtHtLl, BaseActivity.this, mapJsInfo.toString(), new ActivityCountCallback(BaseActivity.this));
    }

    /**
     * 学习进度
     *
     * @param dataId
     * @param name
     * @param usingTime      开始观看的时间
     * @param type
     */
    public void loadUserStudyRecord(String dataId, String name, long usingTime, String type) {
        // Unlike the JSON posts above, this goes as form parameters. usingTime is passed as a long
        // and sent under studytime.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(UrlPaths.addUserStudyRecord).tag(BaseActivity.this)
                .params("userid", UserPrefs.getUserId())
                .params("type", type) // 课程类型
                .params("dataId", dataId) // 课程id
                .params("name", name)
                .params("studytime", usingTime); // 用户学习时长
        request.execute(new ActivityResultCallback(BaseActivity.this));
    }


    /**
     * 添加用户观看记录
     *
     * @param userId
     */
    public void loadAddUserWatchRecord(String userId, String videoStudyId) {
        // The stored user id goes as userid. By the code, the userId argument is sent as pname and
        // videoStudyId as cname.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.addUserWatchRecord).tag(BaseActivity.this)
                .params("userid", UserPrefs.getUserId())
                .params("pname", userId)
                .params("cname", videoStudyId);
        request.execute(new ActivityAckCallback(BaseActivity.this));
    }


    /**
     * 获取跑马灯数据
     */
    public void getMarqueeData(AliyunVodPlayerView containerView, int type) {
        // Reads the current user id at call time, and the type passed in reaches the callback
        // together with the player view.
        String userId = UserPrefs.getUserId();
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlPaths.getUserCDInfo).tag(this).params("userid", userId);
        request.execute(new ActivityMarqueeTextCallback(this, type, containerView));
    }


    @Override
    public void onResume() {
        super.onResume();
        //UM统计
        MobclickAgent.onPageStart(TAG);
        // Pairs with MobclickAgent.onPause in onPause. Both are needed on every resume and pause
        // for session statistics to close correctly.
        MobclickAgent.onResume(this);
        //App在线数
        if (UserPrefs.isLoginState()) {
            // Sent on every resume while a login state is stored, carrying the user id and token.
            // The response is handled by ActivityLoginCheckCallback.
            GetRequest<JSONObject> request = OkGo
                    .<JSONObject>get(UrlPaths.isUsLogin)
                    .tag(BaseActivity.this)
                    .params("userid", UserPrefs.getUserId())
                    .params("token", UserPrefs.getToken());
            request.execute(new ActivityLoginCheckCallback(BaseActivity.this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //UM统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the AppManager registration from onCreate, including for instances that finished
        // early.
        AppManager.removeActivity(this);
    }

    public boolean fitStatusBarIfNeeded() {
        // Calls MIUISetStatusBarLightMode again, which also reapplies its dark flag as a side
        // effect. Only when that call returns false does the first content child get
        // fitsSystemWindows.
        if (!MIUISetStatusBarLightMode(this.getWindow(), true)) {
            // With a ContentPage enabled, this first child is the ContentPage itself, not the
            // subclass layout.
            View childView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            if (null != childView && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                childView.setFitsSystemWindows(true);
                return true;
            }
        }


        // Every path returns true, so callers cannot tell from the result which branch ran.
        return true;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A String argument resolves to this overload rather than the framework's
        // setTitle(CharSequence), so it writes to the action bar text view, not the window title.
        if (isActionBarEnabled()) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    /**
     * 设置ActionBar 右侧文本
     *
     * @param title
     */
    public void setOperation(String title, View.OnClickListener onClickListener) {
        if (isActionBarEnabled()) {
            if (operationView != null) {
                // Each call makes the view visible and replaces its listener. There is no
                // counterpart here that hides it again.
                operationView.setVisibility(View.VISIBLE);
                operationView.setText(title);
                operationView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置ActionBar 右侧文本
     *
     * @param title
     */
    public void setOperationColor(String title, int color, View.OnClickListener onClickListener) {
        if (isActionBarEnabled()) {
            if (operationView != null) {
                operationView.setVisibility(View.VISIBLE);
                operationView.setText(title);
                operationView.setTextColor(color);
                operationView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置ActionBar 右侧文本
     *
     * @param title
     */
    public void setOperationTextSize(String title, View.OnClickListener onClickListener, int size) {
        if (isActionBarEnabled()) {
            if (operationView != null) {
                operationView.setVisibility(View.VISIBLE);
                operationView.setText(title);
                operationView.setTextSize(size);
                operationView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置分享ImageView
     */
    public void setShareIcon(int resId, View.OnClickListener onClickListener) {
        if (isActionBarEnabled()) {
            if (shareView != null) {
                // shareView is typed as View but is cast to ImageView below, so a layout whose
                // share id is some other view type throws ClassCastException here.
                shareView.setVisibility(View.VISIBLE);
                ((ImageView) shareView).setImageResource(resId);
                shareView.setOnClickListener(onClickListener);
            }
        }
    }


    /**
     * 友盟推送
     */
    public void sendUMengMessage(String userid, String messageTemplateName, String type, String courseid, String coursewareId,
                                 String livebroadcastId, String circleId, String followUserId, String isAnonymous, String showCommentFlag) {
        // Form post tagged to this activity. showCommentFlag is sent under the field name
        // bmStatus.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.sendUMengMessage).tag(BaseActivity.this)
                .params("userid", userid) // 用户id
                .params("messageTemplateName", messageTemplateName)
                .params("type", type) // 类型
                .params("courseid", courseid) // 课程id
                .params("coursewareId", coursewareId) // 课件id
                .params("livebroadcastId", livebroadcastId) // 直播id
                .params("circleId", circleId)
                .params("followUserId", followUserId)
                .params("isAnonymous", isAnonymous) // 是否匿名
                .params("bmStatus", showCommentFlag);
        request.execute(new ActivityPingCallback(BaseActivity.this));
    }

    public void sendUMengMessageNoCommit(String messageTemplateName, String type, String courseid, String coursewareId,
                                         String livebroadcastId, String circleId, String followUserId) {
        // Takes the user id from UserPrefs, and unlike the other two variants sends neither
        // isAnonymous nor any commit id.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.sendUMengMessage).tag(BaseActivity.this)
                .params("userid", UserPrefs.getUserId()) // 用户id
                .params("messageTemplateName", messageTemplateName)
                .params("type", type) // 类型
                .params("courseid", courseid) // 课程id
                .params("coursewareId", coursewareId) // 课件id
                .params("livebroadcastId", livebroadcastId) // 直播id
                .params("circleId", circleId)
                .params("followUserId", followUserId);
        request.execute(new ActivityStatusCallback(BaseActivity.this));
    }

    /**
     * 友盟推送
     */
    public void sendUMengMessageWithCommitId(int userid, String messageTemplateName, String type, String courseid, String coursewareId,
                                             String livebroadcastId, String circleId, String followUserId, String isAnonymous, String coursewareCommitId) {
        // The user id arrives as an int here, and coursewareCommitId is the only field beyond
        // those of the first variant.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.sendUMengMessage).tag(BaseActivity.this)
                .params("userid", userid) // 用户id
                .params("messageTemplateName", messageTemplateName)
                .params("type", type) // 类型
                .params("courseid", courseid) // 课程id
                .params("coursewareId", coursewareId) // 课件id
                .params("livebroadcastId", livebroadcastId) // 直播id
                .params("circleId", circleId)
                .params("followUserId", followUserId)
                .params("isAnonymous", isAnonymous) // 是否匿名
                .params("coursewareCommitId", coursewareCommitId)
        ;
        request.execute(new ActivityNoticeCallback(BaseActivity.this));
    }

    //true: 奇葩手机
    public boolean isStrangePhone() {
        boolean isStrange = false;

        // Build.DEVICE is matched case-insensitively against a fixed list. Two entries also
        // require a matching Build.MANUFACTURER, so that device name alone does not qualify.
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))
        ) {
            isStrange = true;
        }

        // Logs on every call, so callers that check often produce one log line per check.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);

        return isStrange;
    }

    //修改system status字体颜色
    public static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        // Returns true only when the class loaded by name, its static flag field and the window's
        // setExtraFlags method all resolve and the invoke succeeds. On other systems Class.forName
        // throws, and false is returned without logging.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field, Field.getInt ignores the object passed in, so supplying the
                // Class here just reads the static value.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes (value, mask): passing the flag as both sets it, while
                // passing 0 with the flag as mask clears only that bit.
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                // Works on the window's current LayoutParams, changing one bit of the private
                // meizuFlags field. setAttributes must follow so the window picks up the edited
                // params.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Example: with bit 0x200 and flags 0x001, dark gives 0x001 | 0x200 = 0x201, and
                // light gives 0x201 & ~0x200 = 0x001.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * oppo的rom版本号判断
     */
    public static boolean isOppoRom() {
        boolean value=false;
        try {
            // Reads the system property through the hidden SystemProperties.get by reflection. Any
            // failure along the way is printed and yields false.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            String versionString=(String) method.invoke(null, OPPO_ROM_VERSION_PROPERTY);
            // Example: "V3.0" becomes "3.0". The first character "3" parses to 3, and 3 >= 3 gives
            // true. An empty value makes substring throw, which the catch turns into false.
            versionString=versionString.replaceAll("[vV]","");
            int versionInt= Integer.parseInt(versionString.substring(0,1));
            value= versionInt>=3;
        }catch (Exception e) {
            e.printStackTrace();
            value= false;
        }
        return value;
    }
    /**
     * 修改 Status Bar
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity weakActivity) {
        android.app.Activity activity = weakActivity;
        // This if has no braces, so everything below, including both vendor fallbacks, runs only
        // on KitKat and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // White bar with dark icons: drawing the bar background requires
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and no translucent-status flag, or the
                    // color is not used.
                    activity.getWindow().setStatusBarColor(Color.WHITE);
                    // 黑色字体
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    SystemBarTintManager statusBar = new SystemBarTintManager(activity);
                    statusBar.setStatusBarTintEnabled(true);
                    statusBar.setStatusBarTintResource(android.R.color.white);
                }
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                // Reached only when the first helper failed and FlymeSetStatusBarLightMode
                // succeeded. Its Lollipop-and-later branch paints the bar black.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(Color.BLACK);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    SystemBarTintManager statusBar = new SystemBarTintManager(activity);
                    statusBar.setStatusBarTintEnabled(true);
                    statusBar.setStatusBarTintResource(android.R.color.white);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else {
                // From API 23 the platform light-status-bar flag gives dark icons, and
                // LAYOUT_FULLSCREEN lets content draw under the bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 黑色字体
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21–22 the icons cannot be darkened by the platform. A positive
                    // isOppoRom result gets these layout flags, and everything else only gets a
                    // transparent bar.
                    if (isOppoRom()) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    } else {
                        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                }
            }
    }


    public void loadaddDataMd(String Typemd) {
        // Reports a single key for the stored user. The JSON body is sent directly with upJson
        // rather than through HttpManager, and the request is tagged to this activity.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("reportKey", Typemd);
        paramsMap.put("userId", UserPrefs.getUserId());
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlPaths.addDataMd).tag(this)
                .upJson(jsonObject.toString());
        request.execute(new ActivityStringCallback(BaseActivity.this));
    }

}

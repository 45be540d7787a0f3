/*
 * Base activity that builds each screen in a fixed order, then tracks the page and sends shared
 * server calls. onCreate registers with AppManager, sets the layout and styles the status bar. It
 * then wraps the layout in a ContentPage when hasContentPage() is true and binds ButterKnife and
 * the title-bar views. After that it calls initView, initListener and initData in that order.
 * Status-bar styling first tries two vendor-specific reflection hooks and then falls back to
 * standard window flags. The lastClassName/lastStartTime pair is state shared with
 * startActivityForResult, which drops repeated launches. The load, add and send methods post JSON
 * or form requests to UrlPaths endpoints, tagged with this activity.
 */
package com.project.base.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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
import androidx.lifecycle.AndroidViewModel;

import butterknife.ButterKnife;

import com.aliyun.utils.VcPlayerLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.R;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppManager;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.ContentPage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;

import app.net.callback.PushEmptyObjectCallback;
import app.net.callback.PushIntegerCallback;
import app.net.callback.PushUserLoginCallback;
import app.net.callback.PushObjectResultCallback;
import app.net.callback.PushRawObjectCallback;
import app.net.callback.PushResultCallback;
import app.net.callback.PushStatusCallback;
import app.net.callback.PushAckCallback;
import app.net.callback.PushNoticeCallback;
import app.net.callback.PushRawCallback;
import app.net.callback.PushStringCallback;
import app.user.AppPreferences;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Activity 基类  */
public abstract class BaseUmengPushActivity<VM extends AndroidViewModel> extends UmengNotifyClickActivity {

  /**
   * Static and built from this base class, so every subclass reports the same page name to
   * MobclickAgent in onPause and onResume.
   */
  public static final String TAG = BaseUmengPushActivity.class.getSimpleName();

  /**
   * Default back action. onCreate attaches whatever this field holds when it reaches the title-bar
   * lookup, so a listener given to setOnClickBackListener after that point is never attached.
   */
  public View.OnClickListener backClickListener = (v) -> finish();
  public ImageView backImage;// 返回键
  public TextView titleText;// 标题
  public TextView operationText;// 操作键
  public TextView publishText;// 发表键
  public View shareView;// 分享键
  public Context context;
  /**
   * Holds the subclass layout as its success view, and refreshUI switches it between the loaded
   * and failed states. It stays null when hasContentPage() returns false.
   */
  public ContentPage contentPage;
  // 是否启用标题栏
  public boolean titleBarEnabled = true;
  public VM viewModel;

  /**
   * Uptime in milliseconds and target name of the last launch attempt. shouldStartActivity writes
   * both on every call that has a target, whether the launch was allowed or not.
   */
  public long lastStartTime;
  public String lastClassName;

  public abstract int getLayoutId();
  public abstract void initView();
  public abstract void initData();
  public abstract void initListener();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppManager.addActivity(this);
    Intent intent = getIntent();
    // A relaunch that only brought an existing task to the front finishes at once and skips all
    // the setup below, including the init hooks and the push start call.
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
      finish();
      return;
    }
    setContentView(getLayoutId());
    // Runs before the ContentPage wraps the layout; it changes only window flags and colors, not
    // the content view.
    applyStatusBar(); // 设置状态栏
    // 设置容器
    if (hasContentPage()) {
      contentPage = new ContentPage(this);
      contentPage.setSuccessLayout(getLayoutId());
      setContentView(contentPage);
      ButterKnife.bind(this);
    } else {
      setContentView(getLayoutId());
      ButterKnife.bind(this);
    }
    // A title-bar view of the wrong type throws on its cast. The catch turns the title bar off, so
    // the title setters below then do nothing instead of crashing.
    try {
      if (isTitleBarEnabled()) {
        backImage = (ImageView) findViewById(R.id.img_actionbar_back);
        titleText = (TextView) findViewById(R.id.txt_actionbar_title);
        operationText = (TextView) findViewById(R.id.txt_actionbar_operation);
        publishText = (TextView) findViewById(R.id.txt_actionbar_fabiao);
        shareView = findViewById(R.id.img_actionbar_share);
        if (backClickListener != null && backImage != null) {
          backImage.setOnClickListener(backClickListener);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      titleBarEnabled = false;
    }
    // Needs the final content view in place, since it reads the first child of the content frame.
    adjustFitsSystemWindows();
    // The subclass hooks run only after views are bound, so initView can use injected fields, and
    // initData runs after listeners are attached.
    initView(); // 初始化控件
    initListener();// 初始化监听器
    initData(); // 初始化数据
    PushAgent.getInstance(this).onAppStart();// 统计应用启动数据
  }

  @Override public void onDestroy() {
    super.onDestroy();
    AppManager.removeActivity(this);
  }
  @Override public void onMessage(Intent intent) {
    super.onMessage(intent);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
    MobclickAgent.onPause(this);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
    MobclickAgent.onResume(this);
    // For a logged-in user, each resume asks the server whether the stored user id and token are
    // still valid. PushUserLoginCallback handles the answer.
    if (AppPreferences.isLoginState()) {
      OkGo.<String>get(UrlPaths.isUsLogin).tag(this)
        .params("userid", AppPreferences.getUserId())
        .params("token", AppPreferences.getToken())
        .execute(new PushUserLoginCallback(this));
    }
  }

  /**
   * Expects a failed response: it first switches the ContentPage to its failure state, then picks
   * a toast by exception type. ConnectException is tested before SocketException because it is a
   * subclass of it; reversing the order would give refused connections the timeout text. For other
   * exceptions the message is read as JSON and its Msg is shown, so a message
   * {"Code":"500","Msg":"x"} shows x. A message that is not JSON or lacks Code or Msg is only
   * logged.
   */
  public <T> void refreshErrorUI(boolean success, Response<T> response) {
    refreshUI(success);
    Throwable exception = response.getException();
    if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
      ToastUtils.showText("网络中断,请稍后重试。");
    } else if (exception instanceof SocketException) {
      ToastUtils.showText("网络链接超时，服务器异常");
    } else if (exception instanceof IllegalStateException) {
      String result = response.getException().getMessage();
      try {
        JSONObject jsonObj = new JSONObject(result);
        String Code = jsonObj.getString("Code");
        String Msg = jsonObj.getString("Msg");
        if (Code.equals("400")) {
          ToastUtils.showText(Msg);
        } else {
          ToastUtils.showText(Msg);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      String result = response.getException().getMessage();
      try {
        JSONObject jsonObj = new JSONObject(result);
        String Code = jsonObj.getString("Code");
        String Msg = jsonObj.getString("Msg");
        if (Code.equals("400")) {
          ToastUtils.showText(Msg);
        } else {
          ToastUtils.showText(Msg);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Does nothing when hasContentPage() is overridden to false, since contentPage is then never
   * created.
   */
  public void refreshUI(boolean success) {
    if (hasContentPage()) contentPage.setLoadResult(success);
  }

  /**
   * Subclasses override this to false to use the plain layout without the ContentPage wrapper. The
   * value is read in onCreate and again in refreshUI, so it has to give the same answer both
   * times.
   */
  public boolean hasContentPage() {
    return true;
  }

  /**
   * Replaces the listener on the back view already found, unlike setOnClickBackListener, which
   * only changes the field that onCreate reads.
   */
  public void setBackClick(View.OnClickListener listener) {
    if (isTitleBarEnabled() && backImage != null) backImage.setOnClickListener(listener);
  }

  public void setOnClickBackListener(View.OnClickListener listener) {
    backClickListener = listener;
  }

  public void setTitle(String title) {
    if (isTitleBarEnabled() && titleText != null) titleText.setText(title);
  }

  /** 添加操作键　*/
  public void setOperationButton(String operateTxt, View.OnClickListener listener) {
    // Like the other title-bar setters, this is ignored when the title bar is off or the layout
    // has no such view.
    if (isTitleBarEnabled() && operationText != null) {
      operationText.setVisibility(View.VISIBLE);
      operationText.setText(operateTxt);
      operationText.setOnClickListener(listener);
    }
  }

  /** 添加发表键　*/
  public void setPublishButton(String operateTxt, View.OnClickListener listener) {
    if (isTitleBarEnabled() && publishText != null) {
      publishText.setVisibility(View.VISIBLE);
      publishText.setText(operateTxt);
      publishText.setOnClickListener(listener);
    }
  }

  /** 添加分享键　*/
  public void setShareButton(int resId, View.OnClickListener listener) {
    if (isTitleBarEnabled() && shareView != null) {
      // shareView is looked up as a plain View, so the cast below requires the layout's share view
      // to be an ImageView.
      shareView.setVisibility(View.VISIBLE);
      ((ImageView) shareView).setImageResource(resId);
      shareView.setOnClickListener(listener);
    }
  }

  /**
   * Same as setOperationButton but also sets the text color, which is a color value, not a
   * resource id.
   */
  public void setOperationButtonWithColor(String operateTxt, int color, View.OnClickListener listener) {
    if (isTitleBarEnabled() && operationText != null) {
      operationText.setVisibility(View.VISIBLE);
      operationText.setText(operateTxt);
      operationText.setTextColor(color);
      operationText.setOnClickListener(listener);
    }
  }

  /** 是否启用标题栏　*/
  public boolean isTitleBarEnabled() {
    return titleBarEnabled;
  }

  /** 非MIUI系统时让内容视图适配系统窗口　*/
  public boolean adjustFitsSystemWindows() {
    // When the vendor dark-icon hook succeeds, this returns without touching fitsSystemWindows,
    // and the call also sets that flag again. Otherwise the first child of the content frame (the
    // ContentPage or the plain layout) is made to fit system windows. Every path returns true.
    if (MIUISetStatusBarLightMode(getWindow(), true)) return true;
    ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
    View parentView = contentFrameLayout.getChildAt(0);
    if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      parentView.setFitsSystemWindows(true);
      return true;
    }
    return true;
  }

  /** 设置状态栏　*/
  public boolean applyStatusBar() {
    // Always reports true; the result of myStatusBar is not checked.
    myStatusBar(this);
    return true;
  }

  /** 窗口主题是否为透明或浮动 */
  private boolean isTranslucent() {
    // Reads the internal Window styleable array and passes this activity's theme attributes to the
    // hidden ActivityInfo.isTranslucentOrFloating, both through reflection. Any failure is logged
    // and gives false, which lets setRequestedOrientation go ahead.
    try {
      Class styleableClass = Class.forName("com.android.internal.R$styleable");
      Field windowField = styleableClass.getField("Window");
      int[] styleableRes = (int[]) windowField.get(null);
      final TypedArray ta = obtainStyledAttributes(styleableRes);
      Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
      isTranslucentOrFloating.setAccessible(true);
      boolean result = (boolean) isTranslucentOrFloating.invoke(null, ta);
      isTranslucentOrFloating.setAccessible(false);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private void applyGrayscale() {
    // Saturation 0 removes all color, and drawing the whole decor view through a hardware layer
    // with this filter shows the window in grayscale.
    ColorMatrix cm = new ColorMatrix();
    cm.setSaturation(0);
    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(cm));
    getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
  }

  /** 设置状态栏　*/
  @TargetApi(21)
  public static void myStatusBar(Activity activity) {
    // Tries the status-bar styles in order and applies the first that works. First is the
    // MIUISetStatusBarLightMode hook (white bar with dark icons on Lollipop and later), then the
    // FlymeSetStatusBarLightMode hook (black bar on Lollipop and later), then the standard flags.
    // Below KitKat nothing is changed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          activity.getWindow().setStatusBarColor(Color.WHITE);
          Window window = activity.getWindow();
          // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
          // FLAG_TRANSLUCENT_STATUS is cleared.
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          // On KITKAT the bar can only be made translucent, so SystemBarTintManager is given a white
          // tint behind it.
          activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
          systemBarTintManager.setStatusBarTintEnabled(true);
          systemBarTintManager.setStatusBarTintResource(android.R.color.white);
        }
      } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          activity.getWindow().setStatusBarColor(Color.BLACK);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
          systemBarTintManager.setStatusBarTintEnabled(true);
          systemBarTintManager.setStatusBarTintResource(android.R.color.white);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
          activity.getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
      } else {
        // When neither vendor hook works, Marshmallow and later get a full-screen layout with dark
        // status-bar icons. On Lollipop the bar becomes transparent, unless isOppoRom() is true,
        // which takes the flag path below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          activity.getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (isOppoRom()) {
            // 全屏布局并附加 0x10 标志位
            activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 0x10);
          } else activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
      }
    }
  }

  /** 判断是否是特殊设备 */
  public boolean isStrangeDevice() {
    // Compares Build.DEVICE against fixed names, ignoring case. Two entries also require a
    // matching Build.MANUFACTURER, so the same device name from another maker does not match. The
    // result is logged on every call.
    boolean isStrange = false;
    if ("mx5".equalsIgnoreCase(Build.DEVICE) ||
        "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
        "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
        "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
        "hermes".equalsIgnoreCase(Build.DEVICE) ||
        ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) ||
        ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
      isStrange = true;
    }
    VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
    return isStrange;
  }

  @Override @SuppressLint("RestrictedApi") public void startActivityForResult(Intent intent, int requestCode,
      @Nullable Bundle options) {
    // A launch is dropped silently when shouldStartActivity reports that the same target was just
    // started, which keeps a double tap from opening two copies.
    if (shouldStartActivity(intent)) super.startActivityForResult(intent, requestCode, options);
  }

  /** 是否要开启新Activity */
  public boolean shouldStartActivity(Intent intent) {
    // The target is named by its component class, or else by its action. An intent with neither is
    // always allowed and leaves the stored state unchanged. A repeat of the same name is allowed
    // only if the previous attempt was more than 500 ms ago: with the last attempt at uptime 1000,
    // a second one at 1300 is blocked (1000 is not below 800) and one at 1600 passes. The time is
    // stored even for a blocked attempt, so rapid repeated taps keep moving the window forward.
    String className;
    if (intent.getComponent() != null) {
      className = intent.getComponent().getClassName();
    } else if (intent.getAction() != null) {
      className = intent.getAction();
    } else return true;
    boolean startAble = (!className.equals(lastClassName) || lastStartTime < SystemClock.uptimeMillis() - 500);
    lastClassName = className;
    lastStartTime = SystemClock.uptimeMillis();
    return startAble;
  }

  /** 安卓8.0透明或浮动主题下不设置屏幕方向 */
  @Override public void setRequestedOrientation(int requestedOrientation) {
    // Only API 26 exactly is affected. There a translucent or floating theme makes the request
    // return early, while every other API level, and any opaque theme, passes it on.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      if (isTranslucent()) { // 8.0手机
        Log.i("Tag", "avoid calling setRequestedOrientation when Oreo.");
        return;
      }
    }
    super.setRequestedOrientation(requestedOrientation);
  }

  public static final String OPPO_ROM_VERSION_KEY = "ro.build.version.opporom";
  /** 判断OPPO定制系统 */
  public static boolean isOppoRom() {
    // Reads the ROM version system property through the hidden SystemProperties.get, strips v or V
    // and parses the first remaining character. A value like "V3.0" becomes 3 and counts. Any
    // failure along the way is logged and gives false.
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method method = c.getMethod("get", String.class);
      String versionStr = (String) method.invoke(null, OPPO_ROM_VERSION_KEY);
      versionStr = versionStr.replaceAll("[vV]", "");
      versionStr = versionStr.substring(0, 1);
      return Integer.parseInt(versionStr) >= 3;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
    // Reads the dark-icon bit from a static field and the vendor flag word from this window's
    // LayoutParams. It sets or clears the bit depending on dark and writes the params back with
    // setAttributes so the window applies them. Where these fields do not exist, the exception is
    // swallowed and false is returned, which is how myStatusBar tells that the hook is absent.
    boolean result = false;
    if (window != null) {
      try {
        WindowManager.LayoutParams lp = window.getAttributes();
        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);
        int bit = darkFlag.getInt(null);
        int value = meizuFlags.getInt(lp);
        if (dark)
          value |= bit;
        else
          value &= ~bit;
        meizuFlags.setInt(lp, value);
        window.setAttributes(lp);
        result = true;
      } catch (Exception e) {
      }
    }
    return result;
  }

  /**
   * 设置MIUI下状态栏字体颜色
   */
  public static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
    // Looks up the vendor dark-mode flag by reflection and calls the window's setExtraFlags(value,
    // mask). Passing the flag as both arguments sets it, while passing 0 with the flag as mask
    // clears it. A true result means the call went through, so callers use it both as a platform
    // test and as a setter.
    boolean result = false;
    if (window != null) {
      Class clazz = window.getClass();
      try {
        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
        int darkModeFlag = field.getInt(layoutParams);
        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
        if (darkmode) extraFlagField.invoke(window, darkModeFlag, darkModeFlag); // 状态栏透明且黑色字体
        else extraFlagField.invoke(window, 0, darkModeFlag);    // 清除黑色字体
        result = true;
      } catch (Exception e) {

      }
    }
    return result;
  }

  /** 增加访课人次 */
  public void loadAddFileCount(String userid, int courseid, String coursewaretype, int zhuanTaiId, int id, int isOnline) {
    // Parameter names and wire keys differ: courseid is sent as coursewareId, zhuanTaiId as
    // courseid, id as speakerId and isOnline as flag. All values go out as strings in one JSON
    // body.
    Map<String, String> map = new HashMap<>();
    map.put("userId", userid);
    map.put("coursewareId", String.valueOf(courseid));
    map.put("coursewareType", coursewaretype);
    map.put("courseid", String.valueOf(zhuanTaiId));
    map.put("speakerId", String.valueOf(id));
    map.put("flag", String.valueOf(isOnline));
    JSONObject jsonObject = new JSONObject(map);
    HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareFileUse, BaseUmengPushActivity.this, jsonObject.toString(),
        new PushIntegerCallback(BaseUmengPushActivity.this));
  }

  /** 添加数据分析 */
  public void loadaddDataMd(String reportKey) {
    // Sends the report key and the stored user id as a JSON body straight through OkGo, not
    // through HttpManager.
    Map<String, String> map = new HashMap<>();
    map.put("reportKey", reportKey);
    map.put("userId", AppPreferences.getUserId());
    JSONObject jsonObject = new JSONObject(map);
    OkGo.<String>post(UrlPaths.addDataMd)
        .tag(BaseUmengPushActivity.this)
        .upJson(jsonObject.toString())
        .execute(new PushStringCallback(BaseUmengPushActivity.this));
  }

  /** 通过浏览选择某人作业 */
  public void loadjobBroWse(String userid, String courseid, String coursewaretype, String zhuanTaiId, String id,
      String homeworkId, String tvSelectTownId) {
    // Key mapping: coursewaretype is sent as homeworkType, homeworkId as bySelectUserId and
    // tvSelectTownId as coursewareHomeworkCommitId.
    Map<String, String> map = new HashMap<>();
    map.put("userId", userid);
    map.put("coursewareId", courseid);
    map.put("homeworkType", coursewaretype);
    map.put("courseid", zhuanTaiId);
    map.put("speakerId", id);
    map.put("bySelectUserId", homeworkId);
    map.put("coursewareHomeworkCommitId", tvSelectTownId);
    JSONObject jsonObject = new JSONObject(map);
    HttpManager.getInstance()
        .postRequestUpJson(UrlPaths.recordCoursewareHomeworkCommitByselect, BaseUmengPushActivity.this, jsonObject.toString(),
            new PushEmptyObjectCallback(this));
  }

  /** 添加用户积分 */
  public void addUserCredit(String userid, String name, String credit) {
    // Sent as form parameters rather than JSON, with the user id supplied by the caller.
    OkGo.<String>post(UrlPaths.addUserCredit)
        .tag(BaseUmengPushActivity.this)
        .params("userid", userid)
        .params("name", name)
        .params("credit", credit)
        .execute(new PushObjectResultCallback(this));
  }

  /** 添加或增加课程进度 */
  public void insertOrUpdateLearningRecord(String userId, String coursewareId, String coursewareType, String zhuanTaiId, String id,
      long playTiming, int allTime) {
    // playTiming is sent as completedNum and allTime as allNum, both as decimal strings inside the
    // JSON body.
    Map<String, String> map = new HashMap<>();
    map.put("userId", userId);
    map.put("coursewareId", coursewareId);
    map.put("coursewareType", coursewareType);
    map.put("courseid", zhuanTaiId);
    map.put("speakerId", id);
    map.put("completedNum", String.valueOf(playTiming));
    map.put("allNum", String.valueOf(allTime));
    JSONObject jsonObject = new JSONObject(map);
    HttpManager.getInstance()
        .postRequestUpJson(UrlPaths.insertorupdateCoursewareLearningRecord, BaseUmengPushActivity.this, jsonObject.toString(),
            new PushRawObjectCallback(this));
  }

  public void addStudyRecord(final String dataid, String mName, long playTiming, String type) {
    // Takes the user id from AppPreferences rather than from a parameter; dataid is sent as dataId
    // and playTiming as studytime.
    OkGo.<String>post(UrlPaths.addUserStudyRecord)
        .tag(BaseUmengPushActivity.this)
        .params("userid", AppPreferences.getUserId())
        .params("type", type)
        .params("dataId", dataid)
        .params("name", mName)
        .params("studytime", playTiming)
        .execute(new PushResultCallback(this));
  }

  /** 添加观看记录 */
  public void addWatchRecord(String pname, String cname) {
    OkGo.<String>post(UrlPaths.addUserWatchRecord)
        .tag(BaseUmengPushActivity.this)
        .params("userid", AppPreferences.getUserId())
        .params("pname", pname)
        .params("cname", cname)
        .execute(new PushStatusCallback(this));
  }

  /** 发送消息 */
  public void sendUMengMessageWithAnonymous(String templateName, String type, String courseid, String coursewareId,
      String livebroadcastId, String circleId, String followUserId, String isAnonymous) {
    // Same request as sendUMengMessage plus the isAnonymous parameter, answered by a different
    // callback type.
    OkGo.<String>post(UrlPaths.sendUMengMessage)
        .tag(BaseUmengPushActivity.this)
        .params("userid", AppPreferences.getUserId())
        .params("messageTemplateName", templateName)
        .params("type", type)
        .params("courseid", courseid)
        .params("coursewareId", coursewareId)
        .params("livebroadcastId", livebroadcastId)
        .params("circleId", circleId)
        .params("followUserId", followUserId)
        .params("isAnonymous", isAnonymous)
        .execute(new PushAckCallback(this));
  }

  public void sendUMengMessage(String templateName, String type, String courseid, String coursewareId,
      String livebroadcastId, String circleId, String followUserId) {
    OkGo.<String>post(UrlPaths.sendUMengMessage)
        .tag(BaseUmengPushActivity.this)
        .params("userid", AppPreferences.getUserId())
        .params("messageTemplateName", templateName)
        .params("type", type)
        .params("courseid", courseid)
        .params("coursewareId", coursewareId)
        .params("livebroadcastId", livebroadcastId)
        .params("circleId", circleId)
        .params("followUserId", followUserId)
        .execute(new PushNoticeCallback(this));
  }

  /** 添加课程组观看记录 */
  public void addCoursewareGroupRecord(String userId, String kechengzuId, String id) {
    // kechengzuId is sent as coursewareGroupId and id as speakerId.
    Map<String, String> map = new HashMap<>();
    map.put("userId", userId);
    map.put("coursewareGroupId", kechengzuId);
    map.put("speakerId", id);
    JSONObject jsonObject = new JSONObject(map);
    HttpManager.getInstance()
        .postRequestUpJson(UrlPaths.coursewareGroupLearningRecord, BaseUmengPushActivity.this, jsonObject.toString(),
            new PushRawCallback(this));
  }
}

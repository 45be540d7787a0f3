/*
 * Start-up screen that decides where the app goes next. initViews creates the preferences wrapper
 * that initData then reads. On a first launch the guide page opens, a stored token triggers a
 * request for splash-screen data, and otherwise the launch page opens. Outside code fills
 * splashBeans and starts the skip countdown through static helpers. The countdown updates the skip
 * label each second and goes to the main page when it ends, and the two images route to content
 * described by the first splash item.
 */
package com.project.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.bean.SplashBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.view.CustomVideoView;

import app.account.SplashCallback;
import app.user.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_tiaozhuan)
    public TextView tv_tiaozhuan;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_back2)
    public ImageView iv_back2;

    @BindView(R.id.video_view)
    public CustomVideoView mVideoView;
    /**
     * Null until startSkipTimer runs, so every use checks it for null first.
     */
    public SkipCountDownTimer skipTimer = null;
    public List<SplashBean> splashBeans = new ArrayList<>();
    /**
     * Set to 0 in onPause and never set back to 1, so any resume after a pause leads to
     * navigateToMain.
     */
    public int pausedState = 1;//初始化video播放器状态，1为播放
    public String hdStatus = "";
    public AppPreferences sessionManager;

    /**
     * 跳转到主页面
     */
    private void navigateToMain() {
        // Stops the countdown before leaving so that its onFinish cannot navigate a second time.
        if (skipTimer != null) {
            skipTimer.cancelTimer();
        }
        ARouter.getInstance().build("/h3c/activity/MainActivity").navigation();
        finish();
    }


    /**
     * 加载开屏数据
     */
    private void loadSplashData() {
        OkGo.<String>get(UrlPaths.getMessageAppFlashScreen)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .execute(new SplashCallback(this));
    }

    /**
     * 决定下一步跳转
     */
    private void decideNextPage() {
        // Only the token branch keeps this screen open. The other two branches start an activity
        // and finish at once.
        if (sessionManager.isFirstApp()) {
            startActivity(new Intent(this, GuidepageActivity.class));
            finish();
        } else if (AppPreferences.getToken() != null) {
            loadSplashData();
        } else {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        decideNextPage();
    }

    @Override
    public void initViews() {
        sessionManager = new AppPreferences(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @OnClick({R.id.tv_tiaozhuan, R.id.iv_back,R.id.iv_back2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tiaozhuan:
                navigateToMain();
                break;
            case R.id.iv_back:
                openCourse(0);
                break;
            case R.id.iv_back2:
                openCourse(1);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Activity启动动画
        overridePendingTransition(android.R.anim.fade_in, 0);
        // The theme is applied after super.onCreate, together with a fade-in enter animation and
        // no exit animation.
        setTheme(R.style.ChannelTheme_SplashTheme);
    }

    /**
     * 自定义倒计时
     */
    class SkipCountDownTimer extends CountDownTimer {
        /**
         * Held weakly so the timer does not keep the label alive. A cleared reference makes the
         * timer cancel itself.
         */
        public WeakReference<TextView> skipTextRef;

        public SkipCountDownTimer(TextView skipView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            skipTextRef = new WeakReference<>(skipView);
        }

        /**
         * The label shows (l + 1000) / 1000 whole seconds, so 4500 ms left gives 5s and 999 ms
         * gives 1s. When the first item's hasSkipButton is 0 the skip label is hidden; otherwise
         * it is shown with the item's skip text appended.
         */
        @Override
        public void onTick(long l) {
            if (splashBeans != null && splashBeans.size() > 0) {
                if (splashBeans.get(0).getHasSkipButton() == 0) {
                    tv_tiaozhuan.setVisibility(View.GONE);
                    skipTextRef.get().setText((l + 1000) / 1000 + "s ");
                } else {
                    tv_tiaozhuan.setVisibility(View.VISIBLE);
                    if (skipTextRef.get() == null) {
                        cancelTimer();
                        return;
                    }
                    skipTextRef.get().setText((l + 1000) / 1000 + "s " + splashBeans.get(0).getSkipButtonText());
                }
            } else {
                skipTextRef.get().setText((l + 1000) / 1000 + "s ");
            }

        }

        /**
         * If the label has been collected, the timer stops instead of navigating.
         */
        @Override
        public void onFinish() {
            //判断弱引用是否为空
            if (skipTextRef.get() == null) {
                cancelTimer();
                return;
            }

            navigateToMain();
        }

        /**
         * 取消倒计时
         */
        public void cancelTimer() {
            cancel();
        }
    }

    public static void startSkipTimerFor(SplashActivity activity, long totalTime) {
        activity.startSkipTimer(totalTime);
    }

    public static void setSplashBeans(SplashActivity activity, List<SplashBean> beans) {
        activity.splashBeans = beans;
    }

    public static List<SplashBean> getSplashBeans(SplashActivity activity) {
        return activity.splashBeans;
    }

    /**
     * Counts totalTime milliseconds down in 1000 ms steps.
     */
    private void startSkipTimer(long totalTime) {
        skipTimer = new SkipCountDownTimer(tv_tiaozhuan, totalTime, 1000);
        skipTimer.start();
    }

    private void openCourse(int postion) {
        // The first item's fields are comma-separated parallel lists indexed by postion. For
        // example, type "3,5" and typeId "12,40" with postion 1 route with "5" and "40". With no
        // items, nothing happens.
        if (splashBeans.size() != 0) {
            String[] type = splashBeans.get(0).getType().split(",");
            String[] typeId = splashBeans.get(0).getTypeId().split(",");
            String[] typeName = splashBeans.get(0).getTypeName().split(",");
            String[] halfStatus = splashBeans.get(0).getHdStatus().split(",");
            String[] courseStatus = splashBeans.get(0).getCourseStatus().split(",");
            // hdStatus is updated before the length check, so it can change even when the call
            // returns without routing.
            if (halfStatus.length > postion) {
                hdStatus = halfStatus[postion];
            }
            if (type.length <= postion || typeId.length <= postion || typeName.length <= postion
                    || courseStatus.length <= postion) {
                return;
            }
            if (courseStatus[postion].equals("1")) {
                //课程状态为1时取消计时
                if (skipTimer != null) {
                    skipTimer.cancelTimer();
                }
            }

            ClassCommentUtils.routeByMessageType(
                    this,
                    type[postion],
                    typeId[postion],
                    splashBeans.get(0).getLuserId(),
                    hdStatus,
                    typeName[postion],
                    courseStatus[postion]
            );

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarting a CountDownTimer begins again from its full length, but navigateToMain
        // cancels it right away, so a resumed screen goes straight to the main page.
        if (pausedState == 0) {
            if (skipTimer != null) {
                skipTimer.start();
            }
            navigateToMain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView.canPause()) {
            mVideoView.pause();
        }
        pausedState = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video is stopped here only when a timer was created, while onStop stops playback in
        // every case.
        if (skipTimer != null) {
            skipTimer.cancel();
            stopVideo();
        }
    }


    /**
     * 停止播放释放资源
     */
    private void stopVideo() {
        // Exceptions from stopPlayback are printed rather than thrown, so teardown continues.
        try {
            mVideoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        mVideoView.stopPlayback();
        super.onStop();
    }
}

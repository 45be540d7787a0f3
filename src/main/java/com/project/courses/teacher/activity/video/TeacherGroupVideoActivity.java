/*
 * Plays one course video with the Aliyun player and shows its description and comments in two
 * tabs, with an emoji keyboard for writing comments. initViews reads the intent extras and all
 * stored PercnetBean progress rows, then sets up the player and the keyboard. initData posts a
 * details request whose callback receives this activity. courseGroup must be set before
 * initViewPager or requestPlayAuth runs, since both read it. Once prepared, the player seeks to
 * the stored percent, and while it plays the info listener keeps percent current. Leaving through
 * the back key or the player's back image saves progress locally and reports watched time.
 */
package com.project.courses.teacher.activity.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.ShareDialog;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.R;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.FileCommentFragment;

import app.player.control.VodPlayerHelper;
import app.user.AppPreferences;
import app.user.ShareResultCallback;
import courses.teacher.video.callback.CourseGroupCallback;
import courses.teacher.video.callback.EmotionPageListener;
import courses.teacher.video.callback.VideoPlayAuthCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 课程详情 视频
 */
@Route(path = "/courses/teacher/activity/video/TeacherGroupVideoActivity")
public class TeacherGroupVideoActivity extends BaseActivity {

    /**
     * Tab titles in page order. Index 0 is the description page and index 1 is the comments page,
     * matching the fragment order built in initViewPager.
     */
    public String[] titles = {"介绍", "评论"};
    @BindView(2131428256)
    public XTabLayout tab;
    @BindView(2131428532)
    public ViewPager viewPager;

    public FileCommentFragment commentFragment;

    @BindView(2131427469)
    public ClearEditText barEditText;
    @BindView(2131427468)
    public Button barBtnSend;
    @BindView(2131428526)
    public AliyunVodPlayerView mAliyunVodPlayerView;
    public int playPosition = 0;
    public CourseGroupBean courseGroup;
    @BindView(2131428412)
    public TextView tvName;
    /**
     * Watched share of the video as a whole number from 0 to 100. The player's info listener
     * updates it and savePlayPosition stores it.
     */
    public int percent = 0;
    /**
     * Position the player seeks to when prepared. reportWatchRecord subtracts it from the current
     * position to get the time watched in this session.
     */
    public int lastPosition;
    /**
     * Video length read from the player in onPrepared, used to turn a stored percent into a seek
     * position.
     */
    public long duration;
    public VidAuth vidAuth = new VidAuth();
    //播放历史
    public List<PercnetBean> percentBeans = new ArrayList<>();

    /**
     * These four route parameters come from extras named courseId, id, isMap and msgType.
     * initViews reads all four again with default 0, so a missing extra ends as 0.
     */
    @Autowired
    public int courseId;
    @Autowired(name = "id")
    public int videoId;
    @Autowired(name = "isMap")
    public int mapFlag;
    @Autowired
    public int msgType;//初始选中的页签

    @BindView(2131427879)
    public LinearLayout ll_content_view;
    @BindView(2131427891)
    public LinearLayout ll_input;
    @BindView(2131427885)
    public LinearLayout ll_emotion;
    @BindView(2131427886)
    public LinearLayout llEmotionLayout;
    @BindView(2131427624)
    public ImageView emotionButton;
    public EmotionKeyboard emotionKeyboard;
    @BindView(2131428540)
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(2131427784)
    public ImageView iv_niming;
    /**
     * Set only through setSectionId, then passed to the comment fragment and to the progress
     * report.
     */
    public int sectionId;

    /**
     * Static accessors read or write fields on a given activity. Each setter returns the value it
     * stored, so the call can be used as an expression.
     */
    public static CourseGroupBean getCourseGroup(TeacherGroupVideoActivity activity) {
        return activity.courseGroup;
    }

    public static CourseGroupBean setCourseGroup(TeacherGroupVideoActivity activity, CourseGroupBean courseGroup) {
        activity.courseGroup = courseGroup;
        return courseGroup;
    }

    /**
     * Static entry points that run private steps on the given activity.
     */
    public static void callInitViewPager(TeacherGroupVideoActivity activity) {
        activity.initViewPager();
    }

    public static void callRequestPlayAuth(TeacherGroupVideoActivity activity) {
        activity.requestPlayAuth();
    }

    public static long getVideoDuration(TeacherGroupVideoActivity activity) {
        return activity.duration;
    }

    public static long setVideoDuration(TeacherGroupVideoActivity activity, long duration) {
        activity.duration = duration;
        return duration;
    }

    public static int getLastPosition(TeacherGroupVideoActivity activity) {
        return activity.lastPosition;
    }

    public static int setLastPosition(TeacherGroupVideoActivity activity, int lastPosition) {
        activity.lastPosition = lastPosition;
        return lastPosition;
    }

    public static int getPlayPosition(TeacherGroupVideoActivity activity) {
        return activity.playPosition;
    }

    public static void callReportWatchRecord(TeacherGroupVideoActivity activity) {
        activity.reportWatchRecord();
    }

    public static void callSavePlayPosition(TeacherGroupVideoActivity activity, int position) {
        activity.savePlayPosition(position);
    }

    public static int setSectionId(TeacherGroupVideoActivity activity, int sectionId) {
        activity.sectionId = sectionId;
        return sectionId;
    }

    /**
     * Registers the player's listeners. The prepared listener seeks to saved progress, and the
     * info listener turns each CurrentPosition report into percent.
     */
    private void initAliyunPlayerView() {

        new VodPlayerHelper(this, mAliyunVodPlayerView);
        mAliyunVodPlayerView.setOnPreparedListener(new PreparedListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new VodPlayerHelper.NetConnectedListener(this));
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new PlayerViewClickListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new VodPlayerHelper.ShowMoreClickListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new VodPlayerHelper.ScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnInfoListener(bean -> {
            if (bean.getCode() == InfoCode.CurrentPosition) {
                // Skipped while the duration is still 0, which avoids dividing by zero before the
                // length is known.
                if (mAliyunVodPlayerView.getDuration() != 0) {
                    // Example: position 30000 of duration 120000 gives 30000 / 120000 * 100 = 25.
                    percent = (int) (((float) mAliyunVodPlayerView.getCurrentPostion() / (float) mAliyunVodPlayerView.getDuration()) * 100);
                }
            }
        });
        mAliyunVodPlayerView.setCoverResource(R.mipmap.video_default);
        mAliyunVodPlayerView.setVisHearBack();
        mAliyunVodPlayerView.isSeekBarTouchViews(false);
        getMarquee(mAliyunVodPlayerView);

    }


    /**
     * Runs once the player has prepared the source. It holds the activity weakly and returns if
     * the activity has been collected.
     */
    class PreparedListener implements IPlayer.OnPreparedListener {

        public WeakReference<TeacherGroupVideoActivity> activityRef;

        public PreparedListener(TeacherGroupVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {

            TeacherGroupVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // duration and lastPosition are assigned on the enclosing activity, while the other
            // reads go through activityRef.
            duration = activity.mAliyunVodPlayerView.getDuration();
            if (activity.percentBeans != null) {
                // Scans every stored progress row. If several rows share this videoId, the last
                // one decides lastPosition; with no match, lastPosition keeps its previous value.
                for (int i = 0; i < activity.percentBeans.size(); i++) {
                    if (activity.percentBeans.get(i).getVideoId() == activity.videoId) {

                        // Example: 50 percent of a 200000 duration seeks to 100000. At 98 percent
                        // or more the video counts as finished and starts from 0.
                        if (activity.percentBeans.get(i).getPercent() < 98) {
                            lastPosition = (int) ((activity.percentBeans.get(i).getPercent() / 100.0f) * duration);
                        } else {
                            lastPosition = 0;
                        }
                    }
                }
            } else {
                lastPosition = 0;
            }


            Log.e("currentSeekPos", "onPrepared: " + lastPosition);

            //跳转到上次播放位置
            activity.mAliyunVodPlayerView.realySeekToFunction(lastPosition);

        }
    }


    /**
     * Builds the emoji panel. EmotionKeyboard toggles llEmotionLayout against the content view for
     * barEditText, and a single-page pager holds the emoji grid fragment.
     */
    private void initEmotionKeyboard() {
        //创建表情面板的集合
        List<Fragment> mFragmentList = new ArrayList<>();
        // 创建EmotionKeyboard
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();


        FragmentFactory instance = FragmentFactory.getInstance();
        EmotiomComplateFragment f1 = (EmotiomComplateFragment) instance.createFragment(1);
        mFragmentList.add(f1);
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(this.getSupportFragmentManager(), mFragmentList);
        vpEmotionviewLayout.setAdapter(adapter);
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.setClearEditText(barEditText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_group_activity_teacher_video;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }


    @Override
    public void initViews() {
        // Reads the extras directly with default 0, overwriting any value already in these fields.
        courseId = getIntent().getIntExtra("courseId", 0);
        videoId = getIntent().getIntExtra("id", 0);
        mapFlag = getIntent().getIntExtra("isMap", 0);
        msgType = getIntent().getIntExtra("msgType", 0);

        // Loads every saved progress row before the player is set up, because onPrepared searches
        // this list for the current videoId.
        percentBeans = LitePal.findAll(PercnetBean.class);

        initAliyunPlayerView();
        initEmotionKeyboard();

    }

    @Override
    public void initListeners() {

        // EmotionPageListener is given this activity and is told of each page change in the
        // description/comments pager.
        viewPager.addOnPageChangeListener(new EmotionPageListener(this));

    }

    @Override
    public void initData() {
        loadDetailsList();
    }

    /**
     * Posts courseid, id and loginUserId as a JSON body to the details endpoint.
     * CourseGroupCallback receives the response along with this activity.
     */
    public void loadDetailsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseid", courseId + "");
        map.put("id", videoId + "");
        map.put("loginUserId", AppPreferences.getUserId());
        JSONObject object = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupVideoDetails,
                TeacherGroupVideoActivity.this, object.toString(), new CourseGroupCallback(this));
    }


    /**
     * 普通界面布局和全屏界面布局的切换，需要屏蔽掉异形屏
     */
    private void updatePlayerViewMode() {
        // Called on resume, on focus change and on configuration change, so the player's size and
        // system UI follow the current orientation.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears the immersive flags set in landscape.
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Keeps a 16:9 box. For example, a screen 1080 pixels wide gives a height of 1080
                // * 9 / 16 = 607 after truncation.
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                mAliyunVodPlayerView.setTitle("");
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Full-screen window and immersive flags are applied only when isStrangePhone
                // returns false. The player is stretched to fill the screen either way.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mAliyunVodPlayerView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // The title stays empty until courseGroup has been loaded.
                mAliyunVodPlayerView.setTitle(courseGroup != null ? courseGroup.getName() : "");
            }
        }
    }

    /**
     * Reads courseGroup's description and user id, so courseGroup must already be set. Builds the
     * description page and then the comment page, in the order of titles.
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();

        list.add(CourseDescriptionFragment.newInstance(courseGroup.getCoursewareVideoDes() + ""));
        // The comment fragment is handed the input bar views (barEditText, barBtnSend, iv_niming)
        // that live in this activity's layout.
        commentFragment = new FileCommentFragment(String.valueOf(courseGroup.getUserId()), courseId, videoId, "2-", sectionId, barEditText, barBtnSend, iv_niming);
        list.add(commentFragment);

        BaseTitleFragmentAdapter adapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // With two pages the limit is 1, so the page off screen stays created while switching
        // tabs.
        viewPager.setOffscreenPageLimit(list.size() - 1);

        // msgType is used directly as the starting page index: 0 for the description, 1 for
        // comments.
        viewPager.setCurrentItem(msgType);
    }


    /**
     * Sends the course group's Aliyun video id to request play authorization. courseGroup must be
     * set, and VideoPlayAuthCallback handles the reply.
     */
    private void requestPlayAuth() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseGroup.getCoursewareAliyunVideoId());

        JSONObject object = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, object.toString(), new VideoPlayAuthCallback(this));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard or emoji panel for touches outside the excluded views, then
        // always passes the event on.
        DisplayUtils.hideSoftInputOnTouch(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touches on the send button, the emoji toggle, the input row and the emoji panel must not
     * hide the keyboard, so these views are excluded.
     */
    private List<View> getExcludeTouchHideInputViews() {
        List<View> excludeViews = new ArrayList<>();
        excludeViews.clear();
        excludeViews.add(barBtnSend);
        excludeViews.add(emotionButton);
        excludeViews.add(ll_input);
        excludeViews.add(llEmotionLayout);

        return excludeViews;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBackPressed() {
        // The emotion keyboard gets the back press first. The activity closes, saving and
        // reporting progress, only if the keyboard did not use it.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
            // Progress is saved and reported after super.onBackPressed. mAliyunVodPlayerView is
            // still set at this point because it is released only in onDestroy.
            savePlayPosition(playPosition);
            reportWatchRecord();
        }
    }

    /**
     * Handles taps on the player's own controls. Its calls reach the activity's methods through
     * the enclosing instance rather than activityRef.
     */
    private class PlayerViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        public WeakReference<TeacherGroupVideoActivity> activityRef;

        public PlayerViewClickListener(TeacherGroupVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType, ImageView imageView) {
            // Taps are handled only when AppUtil.isFastClick(1000) returns false.
            if (!AppUtil.isFastClick(1000)) {
                if (viewType == AliyunVodPlayerView.PlayViewType.ImageBack) {
                    // The player's back image saves and reports progress in the same way as the
                    // back key, but does not close the activity here.
                    savePlayPosition(playPosition);
                    reportWatchRecord();
                } else if (viewType == AliyunVodPlayerView.PlayViewType.ImageSmallMore) {

                    TextPopUpWindow(TeacherGroupVideoActivity.this, imageView);
                }
            }

        }
    }

    /**
     * 更多操作弹框
     **/
    public void TextPopUpWindow(Context mContext, View view) {
        // Creates a focusable wrap-content popup. Its content is replaced by the inflated
        // pop_course layout before it is shown.
        PopupWindow popupWindow = new PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        View inflate2 = View.inflate(mContext, R.layout.pop_course, null);
        LinearLayout ll_1 = (LinearLayout) inflate2.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) inflate2.findViewById(R.id.ll_2);
        // Only ll_2 gets a click handler, which closes the popup and shows the share dialog.
        ll_2.setOnClickListener(v -> {
            popupWindow.dismiss();

            // The share dialog is built once on first use and reused by later taps.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
                shareDialog.initialize(shareConfig);
            }
            shareDialog.show(this);

        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate2);
        popupWindow.showAsDropDown(view, Gravity.CENTER, 0, 0);
        popupWindow.update();

    }

    public ShareDialog shareDialog;
    public ShareResultCallback shareConfig;


    /**
     * 记录学习进度
     */
    private void reportWatchRecord() {
        // Time watched is the distance from the seek start. For example, a current position of
        // 150000 after starting at 100000 reports 50000, together with the video's full duration.
        long sec = mAliyunVodPlayerView.getCurrentPostion();
        int second = (int) sec;
        int study = Math.abs(second - lastPosition);
        recordLearningProgress(AppPreferences.getUserId(), String.valueOf(videoId), "2-", String.valueOf(courseId), String.valueOf(sectionId),
                study, mAliyunVodPlayerView.getDuration());
    }


    /**
     * 存储播放时间
     */
    private void savePlayPosition(int position) {
        // Inserts a new progress row for this video with percent and position. Both id and
        // perCourseId are set to courseId.
        PercnetBean percnetBean = new PercnetBean();
        percnetBean.setPercent(percent);
        percnetBean.setCurrentPosVideo(position);
        percnetBean.setVideoId(videoId);
        percnetBean.setId(courseId);
        percnetBean.setPerCourseId(courseId);
        percnetBean.save();

        //更新
        PercnetBean percnetBeanUpdate = new PercnetBean();
        // Then writes the same percent, course and position into every stored row whose videoId
        // matches, so all of them agree for the next onPrepared lookup.
        percnetBeanUpdate.setPercent(percent);
        percnetBeanUpdate.setPerCourseId(courseId);
        percnetBeanUpdate.setCurrentPosVideo(position);
        percnetBeanUpdate.updateAll("videoId = ? ", videoId + "");
    }

    @Override
    public void onDestroy() {
        // Releases the player and clears the field, so the null checks in onStop, onResume and
        // onKeyDown skip it afterwards.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }

        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Records whether the video was playing, so that onResume restarts playback only if it
            // was running when the activity stopped.
            if (mAliyunVodPlayerView.isPlaying()) {
                autoPlay = true;
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
            } else {
                autoPlay = false;
            }

        }
    }

    /**
     * Starts true, so the first onResume lets the player auto-play.
     */
    public boolean autoPlay = true;

    @Override
    public void onResume() {
        super.onResume();
        // The layout is refreshed before the player resumes or pauses.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            if (autoPlay) {
                mAliyunVodPlayerView.setAutoPlay(true);
                mAliyunVodPlayerView.onResume();
            } else {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.pause();
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 先交给播放器处理按键
        if (mAliyunVodPlayerView != null) {
            // When the player returns false, this method returns false at once and super.onKeyDown
            // is skipped. Only keys the player returns true for reach the base Activity.
            boolean backResult = mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if (!backResult) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}

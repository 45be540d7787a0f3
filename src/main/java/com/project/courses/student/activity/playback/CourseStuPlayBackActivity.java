/*
 * Plays back a recorded live session in the Aliyun VOD player view and manages an offline download
 * of the same video. initViews reads the intent extras, loads saved progress rows from LitePal,
 * copies an encryption asset, wires the player and the download manager, starts the watch-time
 * timer and builds the emoji keyboard, and initData requests the session info. Every playback or
 * download action first posts courseLive's Aliyun video id for a play auth, and the reply goes to
 * a separate callback class chosen by the caller. The static accessors let those outside listeners
 * and callbacks read and set this activity's state and reach its private request methods. The
 * player's back image and the back key report watch time, and the back key also saves the percent
 * watched so that a later onPrepared can resume from it.
 */
package com.project.courses.student.activity.playback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.aliyun.vodplayerview.view.tipsview.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.ALYConstants;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.ShareDialog;
import com.project.base.utils.ToastUtils;
import com.project.base.view.CircleProgressBar;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.R;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.bean.CourseLiveBean;
import com.project.courses.student.fragment.LiveCommentFragment;
import com.project.courses.student.fragment.PlayBackDescriptionFragment;

import app.user.AppPreferences;
import app.user.ShareResultCallback;
import app.player.control.VodPlayerHelper;
import app.course.playback.PlaybackTimerTask;
import app.course.playback.DownloadServiceCallback;
import app.course.playback.BackVideoToggleListener;
import app.course.playback.VideoAuthCallback;
import app.course.playback.EmotionPageChangeListener;
import app.course.playback.VideoDownloadPrepareCallback;
import app.course.playback.QualityDownloadCallback;
import app.course.playback.PlaybackInfoCallback;
import app.course.playback.LiveDetailsCallback;
import app.course.playback.PlaybackPraiseCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Student playback screen: player lifecycle, live details, Aliyun auth,
 * comment/emoji input, praise and download management.
 */
public class CourseStuPlayBackActivity extends BaseActivity {

    /**
     * Read from the "courseId" extra, 0 when absent; it goes into the progress reports, the
     * course-by-id request and each saved progress row.
     */
    public int courseId;
    public String wareType;

    /**
     * Set to null in onDestroy, which is why onResume, onStop and onKeyDown check it for null
     * before use.
     */
    @BindView(R.id.player_view)
    public AliyunVodPlayerView mVodPlayer;

    public String name;
    public int mapFlag;
    /** The course's labels, "a | b", from its live details. */
    public String liveSessionId;

    // tab strings
    public String[] tabTitles = new String[]{"介绍", "评论"};

    public AppPreferences userSession;

    /**
     * Starts true and is flipped before each praise request, so the first tap on iv_prise sends
     * the cancel request (choose 0) unless setPraised has changed it first.
     */
    public boolean praised = true;

    public ErrorInfo errorInfo = ErrorInfo.Normal;

    public int lastBrightness = 0;

    /**
     * Whole-number percent of the current position over the duration, from 0 to 100, refreshed by
     * the info listener and written to a progress row in onBackPressed.
     */
    public int progressPercent = 0;
    public int lastPosition;
    public VidAuth vidAuth = new VidAuth();
    public LiveDetailsBean liveDetails;
    /**
     * Holds every PercnetBean row as loaded once in initViews, so rows saved by onBackPressed
     * during this run are not seen by onPrepared until the activity is created again.
     */
    public List<PercnetBean> percentBeans = new ArrayList<>();

    public ShareResultCallback shareInfo;
    /**
     * Built lazily on the first share tap and reused, so initialize receives shareInfo as it stood
     * at that first tap.
     */
    public ShareDialog shareDialog;

    // back-video layer showing
    public boolean backVideoShowing = false;

    // watched seconds, counted by the timer task
    public int watchTimeSeconds = 0;

    // ---- emotion keyboard ----
    public EmotionKeyboard emotionKeyboard;

    /**
     * Pager for the emoji panel; initEmotionKeyboard gives it a single emoji fragment.
     */
    @BindView(R.id.vp_emotionview_layout)
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;

    @BindView(R.id.bar_edit_text)
    public ClearEditText barEditText;

    @BindView(R.id.bar_btn_send)
    public Button barBtnSend;

    @BindView(R.id.emotion_button)
    public ImageView emotionButton;

    @BindView(R.id.ll_emotion_layout)
    public LinearLayout llEmotionLayout;

    @BindView(R.id.ll_emotion)
    public LinearLayout ll_emotion;

    /**
     * Content view handed to the emotion keyboard alongside the emoji panel.
     */
    @BindView(R.id.ll_content_view)
    public LinearLayout ll_content_view;

    // ---- UI binding ----
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_prise)
    public ImageView ivPrise;
    @BindView(R.id.tv_prise)
    public TextView tvPriseCount;
    @BindView(R.id.tab)
    public XTabLayout tab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_people)
    public TextView tvPeople;

    /**
     * One of the views that a touch may hit without hiding the soft input.
     */
    @BindView(R.id.ll_input)
    public LinearLayout ll_input;
    @BindView(R.id.ll_content)
    public ConstraintLayout container;  // root container

    /**
     * Hidden, and backVideoShowing cleared, when tv_back_video is clicked.
     */
    @BindView(R.id.ll_back_video)
    public LinearLayout ll_back_video;
    /**
     * Its state and percent are driven by updateInfo; a click on it starts, pauses or resumes the
     * download.
     */
    @BindView(R.id.cp_progress)
    public CircleProgressBar cpProgress; // download progress ring

    /**
     * Passed into LiveCommentFragment together with the comment input views.
     */
    @BindView(R.id.iv_niming)
    public ImageView iv_niming;                // "anonymous" toggle
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.ll_teacher)
    public LinearLayout llTeacher;

    // ---- state ----
    public int playPosition;
    /**
     * Read from the "id" extra, 0 when absent; it keys the session request, praise, comments,
     * progress reports and saved progress rows.
     */
    public int liveBroadcastId;
    /**
     * Offset in milliseconds that onPrepared seeks to; it stays 0 when no usable progress row
     * exists, so playback starts at the beginning.
     */
    public int startPosition;
    /**
     * Must be set before buildFragments, a cp_progress click or any auth request, since each of
     * these dereferences it.
     */
    public CourseLiveBean courseLive;  // current live/playback bean
    /**
     * Filled in by onPrepared through setVideoDuration.
     */
    public long totalDuration;                // video duration in ms

    // download manager
    public AliyunDownloadManager downloadManager;
    public AlivcShowMoreDialog moreDialog;
    public DownloadDataProvider downloadDataProvider;
    /**
     * Download records restored from the data provider, in the order they were returned.
     */
    public List<AliyunDownloadMediaInfo> downloadMediaInfos = new ArrayList<>();
    /**
     * Keyed by the video item id as a string; a cp_progress click finds an entry only when
     * courseLive's id matches that item id, and a later put for the same id replaces the earlier
     * record.
     */
    public HashMap<String, AliyunDownloadMediaInfo> downloadInfoMap = new HashMap<>();
    /**
     * Restored records wrapped for display, each inserted at index 0, so this list ends up in
     * reverse order of the restore.
     */
    public ArrayList<AlivcDownloadMediaInfo> alivcDownloadInfos = new ArrayList<>();
    /**
     * Kept so the comment tab created in buildFragments stays reachable after the pager is set up.
     */
    public LiveCommentFragment commentFragment;

    // ---- accessors used by the listeners and callbacks ----

    public static int getWatchTime(CourseStuPlayBackActivity activity) {
        return activity.watchTimeSeconds;
    }

    /**
     * Post-increment, so the count before the tick is returned: with 5 seconds counted it returns
     * 5 and leaves the field at 6.
     */
    public static int incrementWatchTime(CourseStuPlayBackActivity activity) {
        return activity.watchTimeSeconds++;
    }

    public static boolean isBackVideoShowing(CourseStuPlayBackActivity activity) {
        return activity.backVideoShowing;
    }

    public static int getPlayPosition(CourseStuPlayBackActivity activity) {
        return activity.playPosition;
    }

    public static HashMap<String, AliyunDownloadMediaInfo> getDownloadInfoMap(CourseStuPlayBackActivity activity) {
        return activity.downloadInfoMap;
    }

    /**
     * Lets outside callbacks start the private course-by-id request.
     */
    public static void requestLiveCourse(CourseStuPlayBackActivity activity) {
        activity.loadLiveCourse();
    }

    /**
     * Lets outside callbacks build the tabs once courseLive has been set.
     */
    public static void setupFragments(CourseStuPlayBackActivity activity) {
        activity.buildFragments();
    }

    public static LiveDetailsBean getLiveDetails(CourseStuPlayBackActivity activity) {
        return activity.liveDetails;
    }

    public static int getStartPosition(CourseStuPlayBackActivity activity) {
        return activity.startPosition;
    }

    public static int getLiveBroadcastId(CourseStuPlayBackActivity activity) {
        return activity.liveBroadcastId;
    }

    public static AliyunDownloadManager getDownloadManager(CourseStuPlayBackActivity activity) {
        return activity.downloadManager;
    }

    public static DownloadDataProvider getDownloadDataProvider(CourseStuPlayBackActivity activity) {
        return activity.downloadDataProvider;
    }

    public static CourseLiveBean getCourseLive(CourseStuPlayBackActivity activity) {
        return activity.courseLive;
    }

    public static String getName(CourseStuPlayBackActivity activity) {
        return activity.name;
    }

    public static int getProgressPercent(CourseStuPlayBackActivity activity) {
        return activity.progressPercent;
    }

    public static int getLastPosition(CourseStuPlayBackActivity activity) {
        return activity.lastPosition;
    }

    /**
     * Like the other setters below, it stores the value and returns it unchanged so the caller can
     * use it in the same expression.
     */
    public static int setPlayPosition(CourseStuPlayBackActivity activity, int position) {
        activity.playPosition = position;
        return position;
    }

    public static int setLastPosition(CourseStuPlayBackActivity activity, int position) {
        activity.lastPosition = position;
        return position;
    }

    public static boolean setBackVideoShowing(CourseStuPlayBackActivity activity, boolean showing) {
        activity.backVideoShowing = showing;
        return showing;
    }

    public static boolean setPraised(CourseStuPlayBackActivity activity, boolean praised) {
        activity.praised = praised;
        return praised;
    }

    public static LiveDetailsBean setLiveDetails(CourseStuPlayBackActivity activity, LiveDetailsBean bean) {
        activity.liveDetails = bean;
        return bean;
    }

    public static long setVideoDuration(CourseStuPlayBackActivity activity, long duration) {
        activity.totalDuration = duration;
        return duration;
    }

    /**
     * Forwards to recordLearningProgress so code outside the activity can send a progress report
     * with the same arguments used on leaving the page.
     */
    public static void reportLearningProgress(CourseStuPlayBackActivity activity, String userId, String liveId,
            String type, String courseId, String position, long watchTime, int duration) {
        activity.recordLearningProgress(userId, liveId, type, courseId, position, watchTime, duration);
    }

    /**
     * Forwards to the private requestDownloadAuth; choose is 1 for a running download and 0
     * otherwise, as chosen in onClick.
     */
    public static void startDownloadAuth(CourseStuPlayBackActivity activity, AliyunDownloadMediaInfo downloadMediaInfo,
            int choose) {
        activity.requestDownloadAuth(downloadMediaInfo, choose);
    }

    public static CourseLiveBean setCourseLive(CourseStuPlayBackActivity activity, CourseLiveBean bean) {
        activity.courseLive = bean;
        return bean;
    }

    public static String setLiveSessionId(CourseStuPlayBackActivity activity, String liveSessionId) {
        activity.liveSessionId = liveSessionId;
        return liveSessionId;
    }

    public static String getLiveSessionId(CourseStuPlayBackActivity activity) {
        return activity.liveSessionId;
    }

    public static String setName(CourseStuPlayBackActivity activity, String name) {
        activity.name = name;
        return name;
    }

    @Override
    public void initViews() {
        // Each int extra falls back to 0 when it is missing from the intent.
        courseId = getIntent().getIntExtra("courseId", 0);      //课程id
        wareType = getIntent().getStringExtra("wareType");   //视频类型
        liveBroadcastId = getIntent().getIntExtra("id", 0);             //直播id
        mapFlag = getIntent().getIntExtra("isMap", 0);
        userSession = new AppPreferences(this);
        // Reads every saved progress row; onPrepared filters them by liveBroadcastId.
        percentBeans = LitePal.findAll(PercnetBean.class);      //本地数据库
        copyAssets();
        initAliyunPlayerView();                                 //初始化直播播放器
        // The first tick of the watch-time task runs one second from now; onDestroy removes any
        // pending post of it.
        mAlivcHandler.postDelayed(mGiveUpWatchRunnable, 1000L);  // 计时记录观看时长
        initEmotionKeyboard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_stu_playback;
    }

    @Override
    public void initData() {
        loadDetailsList();
    }

    @Override
    public void initListeners() {
        // Attached to the tab pager for the intro and comment pages, not to the emoji pager.
        viewPager.addOnPageChangeListener(new EmotionPageChangeListener(this));
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    /**
     * Records the video duration and seeks to the start position once the player is prepared.
     */
    class PreparedListener implements IPlayer.OnPreparedListener {
        /**
         * A weak reference, so the player view holding this listener does not keep the activity
         * alive.
         */
        public WeakReference<CourseStuPlayBackActivity> weakReference;

        public PreparedListener(CourseStuPlayBackActivity playActivity) {
            weakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void onPrepared() {
            CourseStuPlayBackActivity activity = weakReference.get();
            // Stops when the referenced activity has been collected.
            if (activity == null) return;
            // Duration in milliseconds, saved through the setter so outside callbacks can read it.
            setVideoDuration(CourseStuPlayBackActivity.this, mVodPlayer.getDuration()); // 收集时长
            // Resumes at the latest saved share of the length, unless the replay was nearly finished.
            for (PercnetBean bean : percentBeans) {
                // Later matching rows overwrite earlier ones, and a row at 98 or above is skipped
                // without resetting, so the last matching row below 98 wins. Example: percent 40
                // on a 600000 ms video gives 0.4 × 600000 = 240000 ms.
                if (bean.getVideoId() == liveBroadcastId && bean.getPercent() < 98) {
                    startPosition = (int) (bean.getPercent() / 100.0f * mVodPlayer.getDuration());
                }
            }
            // Seeks even when startPosition is still 0, starting from the beginning.
            mVodPlayer.realySeekToFunction(getStartPosition(CourseStuPlayBackActivity.this));
        }
    }

    /**
     * 监听器
     */
    private class PlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        /**
         * Weak reference, as in PreparedListener, so the player view does not hold the activity.
         */
        public WeakReference<CourseStuPlayBackActivity> activityWeakReference;

        public PlayViewClickListener(CourseStuPlayBackActivity playActivity) {
            this.activityWeakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType, ImageView iv) {
            // Clicks within 1000 ms of the previous one are dropped.
            if (AppUtil.isFastClick(1000)) {
                return;
            }
            // The watched seconds are multiplied by 1000 to send milliseconds, with "2-" as the
            // type, the same values onBackPressed reports.
            if (viewType == AliyunVodPlayerView.PlayViewType.ImageBack) {
                //离开页面上报观看时长
                recordLearningProgress(AppPreferences.getUserId(), String.valueOf(getLiveBroadcastId(CourseStuPlayBackActivity.this)),
                        "2-", String.valueOf(courseId), String.valueOf(getPlayPosition(CourseStuPlayBackActivity.this)),
                        getWatchTime(CourseStuPlayBackActivity.this) * 1000, mVodPlayer.getDuration());
            } else if (viewType == AliyunVodPlayerView.PlayViewType.ImageSmallMore) {
                // The small "more" image only shows a toast here.
                ToastUtils.showText("优化中");
            }
        }
    }

    private static class PlayerErrorListener implements IPlayer.OnErrorListener {
        public WeakReference<CourseStuPlayBackActivity> activityWeakReference;

        public PlayerErrorListener(CourseStuPlayBackActivity playActivity) {
            this.activityWeakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo1) {
            CourseStuPlayBackActivity activity = this.activityWeakReference.get();
        }
    }

    private void initAliyunPlayerView() {
        // 初始化数据库
        DatabaseManager.getInstance().createDataBase(this);
        // Each user gets a separate download folder under ALYConstants.COURSE_DIR. mkdirs also
        // creates missing parent folders before the path is handed to the download manager.
        String basePath = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        File downloadDir = new File(basePath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // Uses the application context so the shared manager does not hold this activity.
        downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        downloadManager.setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
        // Downloads go into the per-user folder created just above.
        downloadManager.setDownloadDir(basePath);

        downloadDataProvider = DownloadDataProvider.getSingleton(getApplicationContext());
        // The download listener is attached only inside the restore callback, after the saved
        // records are loaded.
        restoreDownloadList();

        // Must exist before onConfigurationChanged, onWindowFocusChanged or onResume run, since
        // all three call adjustLayoutForOrientation on it.
        vodPlayerHelper = new VodPlayerHelper(this, mVodPlayer);

        mVodPlayer.setOnPreparedListener(new PreparedListener(this));  //视频准备监听
        mVodPlayer.setNetConnectedListener(new VodPlayerHelper.NetConnectedListener(this));
        mVodPlayer.setmOnPlayerViewClickListener(new PlayViewClickListener(this));
        mVodPlayer.setOnShowMoreClickListener(new VodPlayerHelper.ShowMoreClickListener(this));// 显示更多
        mVodPlayer.setOnScreenBrightness(new VodPlayerHelper.ScreenBrightnessListener(this));// 屏幕亮度调节
        mVodPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() { //信息监听
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only position updates are handled; every other info code is ignored.
                if (InfoCode.CurrentPosition == infoBean.getCode()) {
                    // Skipped while the duration is still 0, which would make the division
                    // meaningless.
                    if (mVodPlayer.getDuration() != 0) {
                        // Divides as floats before scaling and truncating: 150000 ms of 600000 ms
                        // gives 0.25 × 100 = 25.
                        progressPercent = (int) (((float) mVodPlayer.getCurrentPostion() / (float) mVodPlayer.getDuration()) * 100);
                        AppUtil.setPlayProgress(progressPercent);
                    }
                }
            }
        });
        mVodPlayer.setCoverResource(R.mipmap.video_default);// 设置封面页
        // BackVideoToggleListener receives the player's "hear" click and owns the back-video layer
        // toggle.
        mVodPlayer.setOnShowHearClickListener(new BackVideoToggleListener(this));
        mVodPlayer.isSeekBarTouchViews(false);
        getMarquee(mVodPlayer);
    }

    private void initEmotionKeyboard() {
        List<Fragment> fragments = new ArrayList<>();
        // The builder links the emoji panel, the content view it resizes against, the text box and
        // the toggle button into one keyboard controller.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();

        //表情适配器
        EmotiomComplateFragment beautyFragment = (EmotiomComplateFragment) FragmentFactory.getInstance().getFragment(1);
        // Only one emoji page is added, taken from FragmentFactory with key 1.
        fragments.add(beautyFragment);
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(adapter);
        //绑定表情输入框
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // Routes emoji picks from the shared click manager into the comment text box.
        globalOnItemClickManager.setClearEditText(barEditText);
    }

    /**
     * 不需要隐藏输入法的View
     */
    private List<View> getExcludeTouchHideInputViews() {
        // Built anew on each call, and dispatchTouchEvent calls it for every touch.
        List<View> excludeViews = new ArrayList<>();
        excludeViews.clear();
        excludeViews.add(barBtnSend);
        excludeViews.add(emotionButton);
        excludeViews.add(ll_input);
        excludeViews.add(llEmotionLayout);
        return excludeViews;
    }

    //计时
    public Handler mAlivcHandler = new Handler();
    /**
     * The Handler is created when the activity object is constructed, so it posts to the looper of
     * that thread; this task is the runnable initViews posts and onDestroy removes.
     */
    public Runnable mGiveUpWatchRunnable = new PlaybackTimerTask(this);

    public void loadDetailsList() {
        // GET tagged with the activity; PlaybackInfoCallback handles the reply for this session
        // and user.
        OkGo.<String>get(UrlPaths.getCoursewareLiveBroadcast).tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("liveBroadcastId", String.valueOf(liveBroadcastId))        //liveId
                .execute(new PlaybackInfoCallback(this));
    }

    /**
     * Requests the course by courseId for this user; LiveDetailsCallback handles the reply.
     */
    private void loadLiveCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(courseId));
        params.put("userid", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params, new LiveDetailsCallback(this));
    }

    private void buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Concatenating with an empty string turns a null introduce into the text "null" instead
        // of passing null.
        fragments.add(PlayBackDescriptionFragment.newInstance(courseLive.getIntroduce() + ""));
        // The comment fragment gets the shared input views, so sending comments uses the
        // activity's own text box, send button and anonymous toggle.
        commentFragment = new LiveCommentFragment(courseLive.getUserid(), liveBroadcastId, barEditText, barBtnSend, iv_niming, courseLive.getCourseid());
        fragments.add(commentFragment);
        // Fragment order must match tabTitles: description first, comments second.
        BaseTitleFragmentAdapter adapter1 = new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter1);
        tab.setupWithViewPager(viewPager);
        // 设置预加载的page的个数
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    /**
     * Copies the encryption file from the assets to storage.
     */
    private void copyAssets() {
        // The copy result goes to DownloadServiceCallback.
        Common.getInstance(getApplicationContext()).
                copyAssetsToSD("encrypt", "h3c").setFileOperateCallback(new DownloadServiceCallback(this));
    }

    /**
     * Created in initAliyunPlayerView; null before that.
     */
    public VodPlayerHelper vodPlayerHelper;

    /**
     * 设置播放源
     */
    public void setPlaySource() {
        // Playback starts only once VideoAuthCallback receives the auth for courseLive's video id.
        requestPlaybackAuth();
    }

    @OnClick({R.id.iv_prise, R.id.tv_back_video, R.id.cp_progress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_prise:
                // The flag is flipped before the request goes out, and the callback gets the icon
                // and choose value for the new state.
                praised = !praised;
                if (praised) {
                    sendPraiseRequest(1, R.mipmap.icon_prise, UrlPaths.praiseCoursewareLiveBroadcast);
                } else {
                    sendPraiseRequest(0, R.mipmap.icon_unprise, UrlPaths.cancelPraiseCoursewareLiveBroadcast);
                }
                break;
            case R.id.tv_back_video:
                // Clearing the flag lets onStop pause the player again.
                backVideoShowing = false;
                ll_back_video.setVisibility(View.GONE);
                break;
            case R.id.cp_progress:
                // Taps within 1000 ms of the last one are dropped so a double tap cannot send two
                // auth requests.
                if (AppUtil.isFastClick(1000)) {
                    return;
                }
                // Looks up a record restored or reported earlier for this course's id.
                AliyunDownloadMediaInfo downloadMediaInfo = downloadInfoMap.get(String.valueOf(courseLive.getId()));
                if (downloadMediaInfo != null) {
                    AliyunDownloadMediaInfo.Status status = downloadMediaInfo.getStatus();
                    // Refreshes the ring from the record and stores it back in the map before the
                    // action is chosen.
                    updateInfo(downloadMediaInfo);
                    if (status == AliyunDownloadMediaInfo.Status.Start) {
                        // A running download that has reached 100 percent is treated as complete,
                        // the same rule updateInfo applies.
                        if (downloadMediaInfo.getProgress() == 100) {
                            downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                            status = AliyunDownloadMediaInfo.Status.Complete;
                        }
                    }
                    // A running download gets choose 1, while a stopped one and every other status
                    // not named below get choose 0; for example an Error status reaches the last
                    // branch with 0.
                    if (status == AliyunDownloadMediaInfo.Status.Start) {
                        requestDownloadAuth(downloadMediaInfo, 1);
                    } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                        requestDownloadAuth(downloadMediaInfo, 0);
                    } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                        ToastUtils.showText("视频已经下载完成");
                    } else if (status == AliyunDownloadMediaInfo.Status.File) {
                        ToastUtils.showText("视频文件正在合成");
                    } else {
                        requestDownloadAuth(downloadMediaInfo, 0);
                    }
                } else {
                    // With no record yet, the ring is reset to loading at 0 and the first download
                    // begins with a fresh auth.
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                    cpProgress.setProgress(0);
                    requestPlayAuth(); // 获取VideoId的凭证
                }
                break;
        }
    }

    /**
     * 发送点赞请求
     *
     * @param choose     1是点赞
     * @param imageResid 点赞后的图标
     */
    private void sendPraiseRequest(int choose, int imageResid, String url) {
        // Both the praise and the cancel URLs get the same user and session parameters; only the
        // URL and callback data differ.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppPreferences.getUserId());
        params.put("liveBroadcastId", String.valueOf(liveBroadcastId));
        HttpManager.getInstance().postRequest(url, CourseStuPlayBackActivity.this, params, new PlaybackPraiseCallback(this, imageResid, choose));
    }

    /**************   需要拿到VideoID后才能操作下载 ***************/

    private void requestPlayAuth() {
        // The three auth requests send the same JSON body, {"aliyunVideoId": ...}, to the same URL
        // and differ only in the callback; this one starts a new download through
        // VideoDownloadPrepareCallback.
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseLive.getAliyunVideoId());
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this,
                jsonObject.toString(), new VideoDownloadPrepareCallback(this));
    }

    // 重新获取凭证后处理下载
    private void requestDownloadAuth(AliyunDownloadMediaInfo downloadMediaInfo, int choose) {
        // Gets a new auth for an existing record; QualityDownloadCallback receives the record and
        // the choose value to act on.
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseLive.getAliyunVideoId());
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this,
                jsonObject.toString(), new QualityDownloadCallback(this, downloadMediaInfo, choose));
    }

    /**************   需要拿到VideoID后才能播放以前直播  ***************/

    private void requestPlaybackAuth() {
        // Auth for playing the replay; VideoAuthCallback receives it.
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseLive.getAliyunVideoId());
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, jsonObject.toString(),
                new VideoAuthCallback(this));
    }

    public void updateInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        // Progress and status are set back to their own values, and the record is stored under its
        // item id, replacing any earlier entry for that id.
        if (downloadMediaInfo != null) {
            downloadMediaInfo.setProgress(downloadMediaInfo.getProgress());
            downloadMediaInfo.setStatus(downloadMediaInfo.getStatus());
            downloadInfoMap.put(downloadMediaInfo.getVideoItemId() + "", downloadMediaInfo);
        }
        if (downloadMediaInfo != null) {
            AliyunDownloadMediaInfo.Status status = downloadMediaInfo.getStatus();
            if (status == AliyunDownloadMediaInfo.Status.Start) {
                // A running download at 100 percent is marked Complete on the record itself, so
                // later reads see Complete.
                if (downloadMediaInfo.getProgress() == 100) {
                    downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                    status = AliyunDownloadMediaInfo.Status.Complete;
                }
            }

            switch (status) {
                // Prepare resets the ring to loading at 0 and then falls into Wait, so it ends up
                // showing Waiting.
                case Prepare:
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                    cpProgress.setProgress(0);
                    // falls through to the waiting state
                case Wait:
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Waiting);
                    break;
                case Start:
                    // Only a running download moves the ring's percent.
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                    cpProgress.setProgress(downloadMediaInfo.getProgress());
                    break;
                case Stop:
                    // A toast is shown each time a stopped record passes through here, including
                    // on cp_progress clicks.
                    ToastUtils.showText("暂停中");
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Pause);
                    break;
                case Complete:
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
                    break;
                case Error:
                    ToastUtils.showText("下载出错");
                    cpProgress.setStatus(CircleProgressBar.ProgressState.Error);
                    break;
                // File leaves the ring as it is.
                case File:
                    break;
                default:
                    break;
            }
        }
    }

    private class DownloadListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Only the first prepared item is started; the rest of the list is not used here.
            if (getDownloadManager(CourseStuPlayBackActivity.this) != null && infos != null) {
                AliyunDownloadMediaInfo downloadMediaInfo = infos.get(0);
                getDownloadManager(CourseStuPlayBackActivity.this).startDownload(downloadMediaInfo);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // A finished download is also added to the data provider, as onAdd does.
            updateInfo(aliyunDownloadMediaInfo);
            getDownloadDataProvider(CourseStuPlayBackActivity.this).addDownloadMediaInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String msg, String requestId) {
            // The toast shows the message and error code joined by ",,,".
            ToastUtils.showText(msg + ",,," + errorCode);
            updateInfo(aliyunDownloadMediaInfo);
            // Only an unknown network error triggers a new auth with choose 0; other errors just
            // update the ring.
            if (errorCode.getValue() == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                requestDownloadAuth(aliyunDownloadMediaInfo, 0);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            updateInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // Each added download is stored in the data provider.
            getDownloadDataProvider(CourseStuPlayBackActivity.this).addDownloadMediaInfo(aliyunDownloadMediaInfo);
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        }

        @Override
        public void onDeleteAll() {
        }

    }

    private void restoreDownloadList() {
        // The loop and map fill run in the provider's callback, not at the time
        // restoreDownloadList is called.
        downloadDataProvider.restoreMediaInfo(aliyunDownloadMediaInfos -> {
            for (int i = 0; i < aliyunDownloadMediaInfos.size(); i++) {
                AlivcDownloadMediaInfo alivcDownloadMediaInfo = new AlivcDownloadMediaInfo();
                alivcDownloadMediaInfo.setAliyunDownloadMediaInfo(aliyunDownloadMediaInfos.get(i));
                // Inserting at index 0 reverses the order in the display list, while
                // downloadMediaInfos keeps the original order.
                alivcDownloadInfos.add(0, alivcDownloadMediaInfo);
                downloadMediaInfos.add(aliyunDownloadMediaInfos.get(i));
            }
            if (downloadMediaInfos.size() != 0) {
                for (AliyunDownloadMediaInfo info : downloadMediaInfos) {
                    // Keys records by item id, so a later record with the same id replaces an
                    // earlier one.
                    downloadInfoMap.put(info.getVideoItemId() + "", info);
                }
            }
            // Attached after the map is filled, so download events are handled against the
            // restored records.
            downloadManager.setDownloadInfoListener(new DownloadListener());
        });
    }

    // hides the soft input when touching outside the input views
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before normal dispatch, and always passes the event on.
        DisplayUtils.hideInputOnTouchOutside(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }


    // ---- lifecycle ----
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relays the layout to the new orientation through the helper.
        vodPlayerHelper.adjustLayoutForOrientation();
    }

    @Override
    public void onBackPressed() {
        // Close the open input/emotion panel first, otherwise exit.
        if (!emotionKeyboard.onBackPressed()) {
            // The report and the progress row below still run when the back key only closed the
            // panel.
            super.onBackPressed();
        }
        //离开页面上报观看时长
        recordLearningProgress(AppPreferences.getUserId(), String.valueOf(liveBroadcastId), "2-", String.valueOf(courseId),
                String.valueOf(playPosition), watchTimeSeconds * 1000, mVodPlayer.getDuration());
        //存储播放进度 (the latest row of this replay is the one resumed)
        PercnetBean bean = new PercnetBean();
        bean.setVideoId(liveBroadcastId);
        bean.setPerCourseId(courseId);
        bean.setPercent(progressPercent);
        bean.save();

    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        super.onWindowFocusChanged(isFocus);
        // Recomputes the layout whenever focus changes, as on resume and rotation.
        vodPlayerHelper.adjustLayoutForOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        vodPlayerHelper.adjustLayoutForOrientation();
        if (mVodPlayer != null) {
            // Autoplay is turned back on before resuming, undoing the setting from onStop.
            mVodPlayer.setAutoPlay(true);
            mVodPlayer.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the back-video layer is showing the player is neither stopped nor has autoplay
        // turned off.
        if (mVodPlayer != null && !backVideoShowing) {
            mVodPlayer.setAutoPlay(false);
            mVodPlayer.onStop();
        }
    }


    @Override
    public void onDestroy() {
        if (mVodPlayer != null) {
            // The player view is destroyed and dropped before super.onDestroy runs.
            mVodPlayer.onDestroy();
            mVodPlayer = null;
        }
        super.onDestroy();
        if (mAlivcHandler != null) {
            // Removes any pending post of the watch-time task.
            mAlivcHandler.removeCallbacks(mGiveUpWatchRunnable);
        }
        downloadManager = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When the player view does not handle the key, false is returned and the activity's own
        // key handling is skipped; with no player the activity handles it.
        if (mVodPlayer != null && !mVodPlayer.onKeyDown(keyCode, keyEvent)) {
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 分享功能
     */
    public void TextPopUpWindow(Context mContext, View view) {
        // Created with the anchor view as content, then given rootView as content before it is
        // shown.
        PopupWindow popUp_window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popUp_window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        View rootView = android.view.View.inflate(mContext, R.layout.pop_course, null);
        LinearLayout llCollection = rootView.findViewById(R.id.ll_1);
        LinearLayout llShare = rootView.findViewById(R.id.ll_2);
        TextView tvCollection = rootView.findViewById(R.id.tv_collection);
        ImageView ivCollection = rootView.findViewById(R.id.iv_collection);
        llShare.setOnClickListener(view1 -> {
            popUp_window.dismiss();
            // The dialog is created and initialized once, then reused on later taps.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
                shareDialog.initialize(shareInfo);
            }
            shareDialog.show(CourseStuPlayBackActivity.this);
        });

        // 使其聚集 （要想监听菜单里控件的事件就必须要调用此方法）
        popUp_window.setFocusable(true);
        // 设置允许在外点击消失
        popUp_window.setOutsideTouchable(true);
        popUp_window.setContentView(rootView);
        // Drops below the anchor view, shifted 17 pixels to the right, with no gravity set.
        popUp_window.showAsDropDown(view, 17, 0, 0);
        popUp_window.update();
    }

}

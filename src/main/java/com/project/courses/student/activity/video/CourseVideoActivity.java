/*
 * Plays one courseware group video for a student, resumes it from the stored watch percentage,
 * shows its introduction and comment tabs, and drives its offline download through a progress
 * ring. initViews reads the intent ids and the LitePal play history, then builds the player, the
 * download manager and the emotion keyboard; initData sends the details request. The static
 * accessors let the callback classes read and set the activity's state, and trigger the tab,
 * play-auth and course-detail steps. During playback the info listener keeps percent current.
 * Leaving saves a PercnetBean row and reports the watched span, while updateInfo maps download
 * states onto the ring.
 */
package com.project.courses.student.activity.video;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.ALYConstants;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.ShareDialog;
import com.project.base.utils.ToastUtils;
import com.project.base.view.CircleProgressBar;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.R;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.FileCommentFragment;

import org.json.JSONObject;
import org.litepal.LitePal;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.courses.video.callback.CourseGroupInfoCallback;
import app.courses.video.callback.DownloadStatusSwitchMap;
import app.courses.video.callback.EmotionPageChangeListener;
import app.courses.video.callback.LiveDetailsCallback;
import app.courses.video.callback.VideoDownloadPathCallback;
import app.courses.video.callback.VideoDownloadPrepareCallback;
import app.courses.video.callback.VideoPlayAuthCallback;
import app.courses.video.callback.VideoQualityDownloadCallback;
import app.player.control.VodPlayerHelper;
import app.user.AppPreferences;
import app.user.ShareResultCallback;

/**
 * 课件 视频 (学员端): plays a course's group video, resumes from the saved position, keeps its
 * comments and lets the student download it.
 */
public class CourseVideoActivity extends BaseActivity {

    /**
     * Tab titles in the same order as the pages added in initViewPager: description first,
     * comments second.
     */
    public String[] titles = {"介绍", "评论"};
    public XTabLayout tab;
    public ViewPager viewPager;
    /**
     * Created in initViewPager, so it stays null until the course group has been loaded.
     */
    public FileCommentFragment commentFragment;
    public ClearEditText barEditText;
    public Button barBtnSend;
    public AliyunVodPlayerView mAliyunVodPlayerView;
    public TextView tvName;
    public TextView tvTeacherName;
    public ImageView ivTeacherHead;
    public TextView tvLabel;
    public CircleProgressBar cpProgress; // 下载进度
    /**
     * These layout views are handed to EmotionKeyboard, and several of them also go into the list
     * of views whose touches keep the soft input open.
     */
    public LinearLayout ll_content_view;
    public LinearLayout ll_input;
    public LinearLayout ll_emotion;
    public LinearLayout llEmotionLayout;
    public ImageView emotionButton;
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public ImageView iv_niming;
    public EmotionKeyboard emotionKeyboard;

    /**
     * Both default to 0 when the intent lacks the extra; videoId keys the play history, the
     * download map and every request about this video.
     */
    public int courseId;
    public int videoId;
    public String wareType;
    public int mapFlag;
    /**
     * Set by loadSpeakerAvatar and read by initViewPager and reportWatchRecord, so each of them
     * sees whatever value it holds at the moment it runs.
     */
    public int sectionId;
    /**
     * Null until a callback stores it through setCourseGroup; the ring click returns early while
     * it is null, and the auth requests and the tab setup dereference it.
     */
    public CourseGroupBean courseGroup;
    public LiveDetailsBean liveDetails;
    /** The course's labels, "a | b", from its live details. */
    public String labelText = "";

    /**
     * Position handed to savePlayPosition when the screen is left; starts at 0.
     */
    public int playPosition = 0;
    /**
     * Watched share of the video, 0 to 100, refreshed on each CurrentPosition info event; for
     * example, position 300 of 1200 gives 25.
     */
    public int percent = 0;
    /**
     * Resume point chosen in onPrepared; reportWatchRecord subtracts it from the position at exit.
     */
    public int lastPosition;
    public long duration;
    public VidAuth vidAuth = new VidAuth();
    //播放历史
    public List<PercnetBean> percentBeans = new ArrayList<>();
    /**
     * True at first, so the first onResume plays; afterwards onStop records whether playback was
     * running.
     */
    public boolean autoPlay = true;

    // 下载
    public AliyunDownloadManager downloadManager;
    public DownloadDataProvider downloadDataProvider;
    /**
     * Keyed by the video item id as a string, filled by restoreDownloadList and updateInfo, and
     * looked up in onClick with String.valueOf(videoId).
     */
    public HashMap<String, AliyunDownloadMediaInfo> downloadInfoMap = new HashMap<>();

    public ShareDialog shareDialog;
    /**
     * Read only when shareDialog is first built, so a later change does not reach a dialog that
     * already exists.
     */
    public ShareResultCallback shareConfig;

    // ---- accessors used by the callbacks ----

    public static CourseGroupBean getCourseGroup(CourseVideoActivity activity) {
        return activity.courseGroup;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static CourseGroupBean setCourseGroup(CourseVideoActivity activity, CourseGroupBean courseGroup) {
        activity.courseGroup = courseGroup;
        return courseGroup;
    }

    public static LiveDetailsBean getLiveDetails(CourseVideoActivity activity) {
        return activity.liveDetails;
    }

    public static LiveDetailsBean setLiveDetails(CourseVideoActivity activity, LiveDetailsBean liveDetails) {
        activity.liveDetails = liveDetails;
        return liveDetails;
    }

    /**
     * Updates both the field and the label view, so tvLabel must already be bound.
     */
    public static void setLabelText(CourseVideoActivity activity, String labelText) {
        activity.labelText = labelText;
        activity.tvLabel.setText(labelText);
    }

    public static AliyunDownloadManager getDownloadManager(CourseVideoActivity activity) {
        return activity.downloadManager;
    }

    /** The download record's video item: this courseware video. */
    public static int getCourseCover(CourseVideoActivity activity) {
        return activity.videoId;
    }

    /** The download record's label: the course's labels. */
    public static String getCourseIcon(CourseVideoActivity activity) {
        return activity.labelText;
    }

    /** How far the video has been watched, in percent. */
    public static int getCurrentPosition(CourseVideoActivity activity) {
        return activity.percent;
    }

    /** The lecturer's comments section is his id (as on the lecturer's screen); his avatar shows beside his name. */
    public static void loadSpeakerAvatar(CourseVideoActivity activity, int speakerId) {
        activity.sectionId = speakerId;
        // The avatar URL comes from courseGroup, so this must run after setCourseGroup, or it
        // dereferences null.
        GlideUtils.getInstance().loadWithoutOptions(activity, activity.courseGroup.getHeadimg(), activity.ivTeacherHead);
    }

    /**
     * These three wrappers expose private steps to the callback classes; initViewPager and
     * requestPlayAuth both read courseGroup, so it must be set first.
     */
    public static void initCourseGroupView(CourseVideoActivity activity) {
        activity.initViewPager();
    }

    public static void setupPlayer(CourseVideoActivity activity) {
        activity.requestPlayAuth();
    }

    public static void loadLiveDetails(CourseVideoActivity activity) {
        activity.loadCourseDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_group_activity_video;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // Missing int extras become 0 and a missing wareType becomes null.
        courseId = getIntent().getIntExtra("courseId", 0);
        videoId = getIntent().getIntExtra("id", 0);
        wareType = getIntent().getStringExtra("wareType");
        mapFlag = getIntent().getIntExtra("isMap", 0);
        // Play history, read in onPrepared to pick the resume position.
        percentBeans = LitePal.findAll(PercnetBean.class);
        // copyAssets and initAliyunPlayerView both run before initEmotionKeyboard; the player
        // setup also creates the download manager the ring relies on.
        copyAssets();
        initAliyunPlayerView();
        initEmotionKeyboard();
    }

    @Override
    public void initListeners() {
        // Page changes of the introduction/comment pager go to EmotionPageChangeListener, which is
        // given this activity.
        viewPager.addOnPageChangeListener(new EmotionPageChangeListener(this));
    }

    @Override
    public void initData() {
        // First network step; the rest of the screen's data follows from its callback chain.
        loadDetailsList();
    }

    /** The encryption file the download service needs, copied from the assets. */
    private void copyAssets() {
        // Copies an asset folder to external storage; VideoDownloadPathCallback receives the
        // outcome of the copy.
        Common.getInstance(getApplicationContext()).copyAssetsToSD("encrypt", "h3c")
                .setFileOperateCallback(new VideoDownloadPathCallback(this));
    }

    private void initAliyunPlayerView() {
        // The player library's database is created before the download manager and data provider
        // are used.
        DatabaseManager.getInstance().createDataBase(this);
        // Downloads go into one folder per logged-in user name under COURSE_DIR, so different
        // accounts on one device keep separate files.
        String basePath = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        File downloadDir = new File(basePath);
        // The folder is created if missing before its path is given to setDownloadDir.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        downloadManager.setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
        downloadManager.setDownloadDir(basePath);
        downloadDataProvider = DownloadDataProvider.getSingleton(getApplicationContext());
        // Runs after downloadDataProvider is assigned, because restoring reads from it; it also
        // attaches the download listener.
        restoreDownloadList();

        // The helper is built with this activity and the player view; its nested listener classes
        // are attached just below.
        new VodPlayerHelper(this, mAliyunVodPlayerView);
        mAliyunVodPlayerView.setOnPreparedListener(new PreparedListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new VodPlayerHelper.NetConnectedListener(this));
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new PlayerViewClickListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new VodPlayerHelper.ShowMoreClickListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new VodPlayerHelper.ScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnInfoListener(bean -> {
            if (bean.getCode() == InfoCode.CurrentPosition) {
                // The zero check avoids dividing by an unknown length before the video is
                // prepared.
                if (mAliyunVodPlayerView.getDuration() != 0) {
                    // Float division, then truncation: position 599 of 1000 gives 59.9, stored as
                    // 59.
                    percent = (int) (((float) mAliyunVodPlayerView.getCurrentPostion() / (float) mAliyunVodPlayerView.getDuration()) * 100);
                }
            }
        });
        mAliyunVodPlayerView.setCoverResource(R.mipmap.video_default);
        mAliyunVodPlayerView.setVisHearBack();
        mAliyunVodPlayerView.isSeekBarTouchViews(false);
        getMarquee(mAliyunVodPlayerView);
    }

    /** Seeks to the saved position once the player knows the video's length. */
    static class PreparedListener implements IPlayer.OnPreparedListener {
        /**
         * A weak reference, so the listener held by the player does not keep a finished activity
         * alive.
         */
        public WeakReference<CourseVideoActivity> activityRef;

        PreparedListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            CourseVideoActivity activity = activityRef.get();
            // Nothing to seek once the activity is collected or onDestroy has cleared the player
            // view.
            if (activity == null || activity.mAliyunVodPlayerView == null) {
                return;
            }
            activity.duration = activity.mAliyunVodPlayerView.getDuration();
            // Reset first so a video without history starts at 0.
            activity.lastPosition = 0;
            for (PercnetBean bean : activity.percentBeans) {
                // percentBeans was read once in initViews, so rows saved during this visit are not
                // seen; with several rows for the video the last one wins. Percent 40 and duration
                // 500 give 200; 98 or more restarts at 0.
                if (bean.getVideoId() == activity.videoId) {
                    // Below 98 percent, resume at the stored share of the length; else from the start.
                    activity.lastPosition = bean.getPercent() < 98 ? (int) ((bean.getPercent() / 100.0f) * activity.duration) : 0;
                }
            }
            // Seeks even when the target is 0.
            activity.mAliyunVodPlayerView.realySeekToFunction(activity.lastPosition);
        }
    }

    /**
     * Handles the player's back and small-more icons and drops taps that AppUtil.isFastClick(1000)
     * flags.
     */
    private class PlayerViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        public WeakReference<CourseVideoActivity> activityRef;

        PlayerViewClickListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType, ImageView imageView) {
            if (AppUtil.isFastClick(1000)) {
                return;
            }
            if (viewType == AliyunVodPlayerView.PlayViewType.ImageBack) {
                // The back icon stores progress and reports watch time, the same two steps
                // onBackPressed runs.
                savePlayPosition(playPosition);
                reportWatchRecord();
            } else if (viewType == AliyunVodPlayerView.PlayViewType.ImageSmallMore) {
                // The small-more icon opens the same share popup as the share text, anchored at
                // the icon.
                TextPopUpWindow(CourseVideoActivity.this, imageView);
            }
        }
    }

    private void initEmotionKeyboard() {
        List<Fragment> fragments = new ArrayList<>();
        // Binds the panel, the content it pushes, the input it types into and its toggle button in
        // one builder chain.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        // Only one emotion page is built, which is why the pager holding it does not need
        // horizontal swiping.
        EmotiomComplateFragment f1 = (EmotiomComplateFragment) FragmentFactory.getInstance().createFragment(1);
        fragments.add(f1);
        vpEmotionviewLayout.setAdapter(new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments));
        // The shared item-click manager is pointed at barEditText.
        GlobalOnItemClickManagerUtils.getInstance(this).setClearEditText(barEditText);
    }

    /** 视频详情 */
    public void loadDetailsList() {
        // All values are sent as strings; the JSON body goes to CourseGroupInfoCallback.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseid", courseId + "");
        map.put("id", videoId + "");
        map.put("loginUserId", AppPreferences.getUserId());
        JSONObject object = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupVideoDetails, this, object.toString(),
                new CourseGroupInfoCallback(this));
    }

    /** 课程详情 (讲师、标签) */
    private void loadCourseDetails() {
        // Course details are fetched with a GET request, unlike the POST requests for video
        // details and auth.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(courseId));
        params.put("userid", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params, new LiveDetailsCallback(this));
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(CourseDescriptionFragment.newInstance(courseGroup.getCoursewareVideoDes() + ""));
        // The comment tab gets the group's user id, the "2-" prefix that reportWatchRecord also
        // sends, the sectionId current right now, and the bar views so it can wire sending and
        // anonymity.
        commentFragment = new FileCommentFragment(String.valueOf(courseGroup.getUserId()), courseId, videoId, "2-", sectionId, barEditText, barBtnSend, iv_niming);
        list.add(commentFragment);
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), list, titles));
        tab.setupWithViewPager(viewPager);
        // With two pages the limit is 1, so neither page is destroyed when the other is shown.
        viewPager.setOffscreenPageLimit(list.size() - 1);
    }

    /** 播放凭证 */
    private void requestPlayAuth() {
        // The three auth requests send the same body to the same URL and differ only in the
        // callback that handles the result.
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseGroup.getCoursewareAliyunVideoId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, new JSONObject(map).toString(),
                new VideoPlayAuthCallback(this));
    }

    /** 下载凭证: a fresh auth, then the download is prepared. */
    private void requestDownloadPrepare() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseGroup.getCoursewareAliyunVideoId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, new JSONObject(map).toString(),
                new VideoDownloadPrepareCallback(this));
    }

    /** A fresh auth for a known download; action 1 stops it, any other starts it. */
    private void requestDownloadAuth(AliyunDownloadMediaInfo mediaInfo, int action) {
        // The action is passed through to the callback unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("aliyunVideoId", courseGroup.getCoursewareAliyunVideoId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, new JSONObject(map).toString(),
                new VideoQualityDownloadCallback(this, mediaInfo, action));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cp_progress) {
            // The auth requests need courseGroup's video id, so taps before the details arrive are
            // ignored.
            if (AppUtil.isFastClick(1000) || courseGroup == null) {
                return;
            }
            AliyunDownloadMediaInfo mediaInfo = downloadInfoMap.get(String.valueOf(videoId));
            if (mediaInfo != null) {
                AliyunDownloadMediaInfo.Status status = mediaInfo.getStatus();
                // A download reported as started but at 100 percent is treated as complete, as
                // updateInfo also does.
                if (status == AliyunDownloadMediaInfo.Status.Start && mediaInfo.getProgress() == 100) {
                    mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                    status = AliyunDownloadMediaInfo.Status.Complete;
                }
                // Running downloads are stopped with action 1; complete or merging files only show
                // a toast; every other state is restarted with action 0.
                if (status == AliyunDownloadMediaInfo.Status.Start) {
                    requestDownloadAuth(mediaInfo, 1);
                } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
                    ToastUtils.showText("视频已经下载完成");
                } else if (status == AliyunDownloadMediaInfo.Status.File) {
                    ToastUtils.showText("视频文件正在合成");
                } else {
                    requestDownloadAuth(mediaInfo, 0);
                }
            } else {
                // With no record, the ring shows loading at 0 until the prepare callback's result
                // reaches DownloadListener.onPrepared.
                cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                cpProgress.setProgress(0);
                requestDownloadPrepare();
            }
        } else if (id == R.id.tv_share) {
            TextPopUpWindow(this, view);
        } else if (id == R.id.ll_teacher) {
            // The lecturer's row leads to the introduction.
            viewPager.setCurrentItem(0);
        }
    }

    /** Keeps the download under this video's id and shows its state on the ring. */
    public void updateInfo(AliyunDownloadMediaInfo mediaInfo) {
        // A null info leaves both the map and the ring unchanged.
        if (mediaInfo == null) {
            return;
        }
        // Keyed by the info's own video item id, and it replaces any earlier entry for the same
        // item.
        downloadInfoMap.put(mediaInfo.getVideoItemId() + "", mediaInfo);
        AliyunDownloadMediaInfo.Status status = mediaInfo.getStatus();
        if (status == AliyunDownloadMediaInfo.Status.Start && mediaInfo.getProgress() == 100) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            status = AliyunDownloadMediaInfo.Status.Complete;
        }
        // The switch map turns the status ordinal into cases 1 to 6; any other value leaves the
        // ring as it is.
        switch (DownloadStatusSwitchMap.STATUS_SWITCH_MAP[status.ordinal()]) {
            case 1:
                cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                cpProgress.setProgress(0);
                // falls through to the waiting state
            case 2:
                cpProgress.setStatus(CircleProgressBar.ProgressState.Waiting);
                break;
            case 3:
                cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
                // The ring shows the reported progress, for example 42.
                cpProgress.setProgress(mediaInfo.getProgress());
                break;
            case 4:
                ToastUtils.showText("暂停中");
                cpProgress.setStatus(CircleProgressBar.ProgressState.Pause);
                break;
            case 5:
                cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
                break;
            case 6:
                ToastUtils.showText("下载出错");
                cpProgress.setStatus(CircleProgressBar.ProgressState.Error);
                break;
            default:
                break;
        }
    }

    /**
     * Attached only after stored records are restored; its start, progress, stop, completion,
     * error and wait events all pass through updateInfo.
     */
    private class DownloadListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            if (downloadManager != null && infos != null && !infos.isEmpty()) {
                // Only the first prepared entry is started; any others in the list are ignored.
                downloadManager.startDownload(infos.get(0));
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            updateInfo(info);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            updateInfo(info);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            updateInfo(info);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            updateInfo(info);
            // Completed downloads are also stored in the data provider.
            downloadDataProvider.addDownloadMediaInfo(info);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
            updateInfo(info);
            // Only the unknown-network error retries, with a fresh auth and action 0; other errors
            // just show the error state.
            if (errorCode.getValue() == ErrorCode.ERROR_NETWORK_UNKNOWN.getValue()) {
                requestDownloadAuth(info, 0);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            updateInfo(info);
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
            // Newly added downloads are stored so restoreDownloadList can find them next time.
            downloadDataProvider.addDownloadMediaInfo(info);
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDeleteAll() {
        }
    }

    private void restoreDownloadList() {
        // The map is filled before the listener is attached, so events arrive after the stored
        // records are in place.
        downloadDataProvider.restoreMediaInfo(infos -> {
            for (AliyunDownloadMediaInfo info : infos) {
                downloadInfoMap.put(info.getVideoItemId() + "", info);
            }
            if (downloadManager != null) {
                downloadManager.setDownloadInfoListener(new DownloadListener());
            }
        });
    }

    /** 更多操作弹框: share. */
    public void TextPopUpWindow(Context context, View view) {
        // The popup is anchored at the given view; its layout is replaced by setContentView
        // further down.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, together with outside-touchable, lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        View content = View.inflate(context, R.layout.pop_course, null);
        LinearLayout llShare = content.findViewById(R.id.ll_2);
        llShare.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The dialog is built once and reused on later shares.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
                shareDialog.initialize(shareConfig);
            }
            shareDialog.show(this);
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(content);
        popupWindow.showAsDropDown(view, Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    /** 记录学习进度 */
    private void reportWatchRecord() {
        // Span watched since the resume point: resumed at 200 and left at 500 gives 300; abs keeps
        // the value positive after a seek back before the start.
        int study = Math.abs((int) mAliyunVodPlayerView.getCurrentPostion() - lastPosition);
        // Sends the user, video, "2-" type, course and section ids, followed by the watched span
        // and the full duration.
        recordLearningProgress(AppPreferences.getUserId(), String.valueOf(videoId), "2-", String.valueOf(courseId), String.valueOf(sectionId),
                study, mAliyunVodPlayerView.getDuration());
    }

    /** 存储播放进度: a row for this video, then every row of it gets the same progress. */
    private void savePlayPosition(int position) {
        // save inserts a new row on every call, and updateAll then sets every row of this video to
        // the same values; after two visits the video has two rows that both hold the latest
        // percent.
        PercnetBean bean = new PercnetBean();
        bean.setPercent(percent);
        bean.setCurrentPosVideo(position);
        bean.setVideoId(videoId);
        bean.setPerCourseId(courseId);
        bean.save();

        PercnetBean update = new PercnetBean();
        update.setPercent(percent);
        update.setPerCourseId(courseId);
        update.setCurrentPosVideo(position);
        update.updateAll("videoId = ? ", videoId + "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches outside the excluded views hide the soft input before normal dispatch continues.
        DisplayUtils.hideSoftInputOnTouch(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touches on these views leave the keyboard and emotion panel open.
     */
    private List<View> getExcludeTouchHideInputViews() {
        List<View> excludeViews = new ArrayList<>();
        excludeViews.add(barBtnSend);
        excludeViews.add(emotionButton);
        excludeViews.add(ll_input);
        excludeViews.add(llEmotionLayout);
        return excludeViews;
    }

    @Override
    public void onBackPressed() {
        // The emotion keyboard gets the back press first, for example to close its panel; only
        // when it does not consume it does the activity go back and save progress.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
            savePlayPosition(playPosition);
            reportWatchRecord();
        }
    }

    /** 竖屏 16:9, 横屏全屏 */
    private void updatePlayerViewMode() {
        // Guards against calls that arrive after onDestroy has cleared the view.
        if (mAliyunVodPlayerView == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
            // Portrait keeps a 16:9 box: a width of 1080 gives a height of 607.5, stored as 607.
            params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mAliyunVodPlayerView.setTitle("");
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Devices that isStrangePhone flags keep the system bars in landscape; the player
            // still fills the screen.
            if (!isStrangePhone()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mAliyunVodPlayerView.setTitle(courseGroup != null ? courseGroup.getName() : "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also run on focus and configuration changes, so the layout always follows the current
        // orientation.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(autoPlay);
            if (autoPlay) {
                mAliyunVodPlayerView.onResume();
            } else {
                mAliyunVodPlayerView.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Playback restarts on resume only if it was running.
            autoPlay = mAliyunVodPlayerView.isPlaying();
            if (autoPlay) {
                // Auto-play is switched off before stopping, so the player does not start again by
                // itself.
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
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
        // The player sees the key first; when it returns false the activity reports the key as not
        // handled.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before super.onDestroy, and the field is nulled so the null
        // guards in later callbacks return early.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
        downloadManager = null;
    }
}

/*
 * Loads a recorded course by courseId through the presenter; showCourseDetailsList fills the
 * header and builds the four tabs once. The 目录 fragment then delivers its sections through
 * onFragmentOnList and its taps through onFragment. A tap asks the presenter for play
 * authorization, and showVideoPlayAuth hands it to the player and starts the timer task on
 * handler. playIndex, currentPosition and watchTime are the shared playback state: the player's
 * listeners keep currentPosition current, nextWatchTime counts watched seconds, and
 * recordPlayProgress turns them into a percent. That percent is stored in LitePal and sent to the
 * server. Praise and collect post JSON directly and leave the result to their callbacks.
 */
package com.project.courses.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.CourseSectionBean;
import com.project.base.bean.NameIdBean;
import com.project.base.bean.PercnetBean;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.ALYConstants;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.Fragment.CourseCommentFragment;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.Fragment.CourseDetailsFragment;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.R;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.bean.LiveDetailsBean;

import app.course.detail.presenter.CourseDetailsPresenter;
import app.courses.callback2.CourseCollectCallback;
import app.courses.callback2.CourseDetailsPageChangeListener;
import app.courses.callback2.CourseDetailsRefreshTask;
import app.courses.callback2.CoursePraiseCallback;
import app.user.AppPreferences;
import courses.view.contract.CourseDetailView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 课程详情 (录播课): course header, praise, collect and join; tabs 介绍 / 目录 / 评论; a section plays
 * in the player and its progress is recorded every ten seconds watched and at its end.
 */
@Route(path = "/courses/activitys/CourseDetailsActivity")
public class CourseDetailsActivity extends BaseActivity implements CourseDetailView, CourseDetailsFragment.FragmentListener {
    public ViewPager viewPager;
    public AliyunVodPlayerView mAliyunVodPlayerView;
    public TextView tvTeacherName;
    public TextView tv_fenshu;
    public TextView tv_people;
    public ImageView iv_prise;
    public TextView circle_button;
    public TextView tv_biaoqian;
    public LinearLayout ll_teacher;
    public LinearLayout ll_layout;
    public LinearLayout ll_back_video;
    public TextView tv_back_video;
    public LinearLayout ll_titlebar;
    public TextView tv_prise_count;
    public AppBarLayout appbar;
    public TextView toobar_title;
    public Toolbar toolbar;
    public ImageView toobar_small_more;
    public ImageView toobar_back;
    public ImageView iv_conver_view;
    public TextView tv_name;
    public XTabLayout tab_high;
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public LinearLayout llEmotionLayout;
    public Button barBtnSend;
    public ImageView emotionButton;
    public ClearEditText barEditText;
    public LinearLayout ll_input;
    public ImageView iv_niming;
    public LinearLayout ll_content_view;
    public LinearLayout ll_emotion;

    /**
     * Read from the courseId extra in initViews; it is 0 when the extra is absent.
     */
    public int courseId;
    public CourseDetailsPresenter<CourseDetailsActivity> presenter;
    public CourseDetailsBean detailsBean;
    //是否加入课程 1已加入
    public int isHave = 0;
    public int praiseCount = 0;
    /**
     * Flipped on tap before the request is sent, so it reflects the requested state rather than a
     * confirmed one.
     */
    public boolean isPraised = false;
    //收藏状态 1已收藏
    public int collectState = 0;
    //当前选中的tab
    public int userRole = 0;
    public NameIdBean shareInfo;
    //观看计时(秒)
    public int watchTime = 0;
    public Handler handler = new Handler();
    public Runnable refreshTask = new CourseDetailsRefreshTask(this);
    /**
     * One title per tab fragment, in the order initTabs adds them; index 3 is 评论.
     */
    public String[] titles = {"介绍", "目录", "积件", "评论"};
    public CourseDetailsFragment detailsFragment;
    public CourseCommentFragment commentFragment;
    public CourseFileFragment fileFragment;
    /**
     * Empty until the 目录 fragment delivers its list; onFragment ignores taps outside its bounds.
     */
    public List<CourseSectionBean> sectionList = new ArrayList<>();
    //正在播放的章节
    public int playIndex = -1;
    public VidAuth vidAuth;
    /**
     * Last known play position, in the player's own units. The info listener updates it, the
     * prepared listener seeds it from a saved row, the completion listener sets it to the
     * duration, and onFragment resets it to 0 for each section.
     */
    public long currentPosition = 0;

    /**
     * initViews reads the id back from the same courseId extra key.
     */
    public static void startActivityColumn(Context context, int courseId) {
        context.startActivity(new Intent(context, CourseDetailsActivity.class).putExtra("courseId", courseId));
    }

    public int getIsHave() {
        return isHave;
    }

    /**
     * Each of these static accessors reads or stores one field; the setters return the value they
     * stored.
     */
    public static int getHaveFlag(CourseDetailsActivity activity) {
        return activity.isHave;
    }

    public static int getPraiseCount(CourseDetailsActivity activity) {
        return activity.praiseCount;
    }

    public static int setPraiseCount(CourseDetailsActivity activity, int praiseCount) {
        activity.praiseCount = praiseCount;
        return praiseCount;
    }

    public static int setCollectState(CourseDetailsActivity activity, int collectState) {
        activity.collectState = collectState;
        return collectState;
    }

    public static NameIdBean setShareInfo(CourseDetailsActivity activity, NameIdBean shareInfo) {
        activity.shareInfo = shareInfo;
        return shareInfo;
    }

    public static int setUserRole(CourseDetailsActivity activity, int userRole) {
        activity.userRole = userRole;
        return userRole;
    }

    /**
     * One tick of the watch timer: counts a second while the video plays.
     */
    public static void nextWatchTime(CourseDetailsActivity activity) {
        // Ticks that come before the player exists or while it is paused add nothing, so watchTime
        // counts only playing time. Progress is recorded on every tenth counted second, e.g. when
        // watchTime reaches 10, 20 or 30.
        if (activity.mAliyunVodPlayerView != null && activity.mAliyunVodPlayerView.isPlaying()) {
            activity.watchTime++;
            if (activity.watchTime % 10 == 0) {
                activity.recordPlayProgress();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        courseId = getIntent().getIntExtra("courseId", 0);
        presenter = new CourseDetailsPresenter<>(this);
        // With auto-play on, the player starts on its own once the source set in showVideoPlayAuth
        // is prepared.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setOnPreparedListener(() -> {
            //从上次观看的位置继续
            PercnetBean saved = findPercent(sectionList.get(playIndex).getId());
            // A section saved at 100 percent starts over from the beginning; any other saved row
            // resumes at its position. currentPosition is seeded so that a record made before the
            // next position update does not write 0.
            if (saved != null && saved.getPercent() < 100) {
                mAliyunVodPlayerView.realySeekToFunction(saved.getCurrentPosVideo());
                currentPosition = saved.getCurrentPosVideo();
            }
        });
        mAliyunVodPlayerView.setOnInfoListener(infoBean -> {
            // Only position updates are used; every other info code is ignored.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                currentPosition = infoBean.getExtraValue();
            }
        });
        mAliyunVodPlayerView.setOnCompletionListener(() -> {
            // Setting the position to the full duration makes the recorded percent exactly 100 for
            // a finished section.
            currentPosition = mAliyunVodPlayerView.getDuration();
            recordPlayProgress();
        });
    }

    @Override
    public void initData() {
        presenter.loadCourseDetails(String.valueOf(courseId), AppPreferences.getUserId());
    }

    @Override
    public void initListeners() {
        //评论输入框: 评论页(第4页)且已加入课程
        viewPager.addOnPageChangeListener(new CourseDetailsPageChangeListener(this));
    }

    /**
     * Builds the tabs from detailsBean, so it can run only after details arrive;
     * showCourseDetailsList calls it only while detailsFragment is still null.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseDescriptionFragment.newInstance(detailsBean.getCourseDesc()));
        // All saved progress rows are read once here and handed to the 目录 fragment.
        List<PercnetBean> percents = LitePal.findAll(PercnetBean.class);
        // The cache folder is per user: COURSE_DIR, a separator, then the user name.
        String cacheDir = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        detailsFragment = new CourseDetailsFragment(courseId, AppPreferences.getUserId(), cacheDir,
                detailsBean.getCourseName(), percents, detailsBean.getCourseImg(), detailsBean.getCourseDesc());
        fragments.add(detailsFragment);
        //积件: the course's lecturer opens the lecturer screens (userType 1)
        int userType = String.valueOf(detailsBean.getSpeakerId()).equals(AppPreferences.getLecturerId()) ? 1 : 2;
        fileFragment = new CourseFileFragment(courseId, detailsBean.getSpeakerId(), userType,
                String.valueOf(detailsBean.getUserId()), isHave);
        fragments.add(fileFragment);
        commentFragment = new CourseCommentFragment(1, courseId, barEditText, barBtnSend, iv_niming,
                String.valueOf(detailsBean.getUserId()), 1);
        fragments.add(commentFragment);
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab_high.setupWithViewPager(viewPager);
        // A limit of size - 1, which is 3 for four pages, keeps every page alive, so the fragment
        // fields stay usable while their page is off screen.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    /**
     * 章节列表 (only for a joined course).
     */
    @Override
    public void onFragmentOnList(Object object) {
        // The object is cast to the section list and replaces the previous list.
        sectionList = (List<CourseSectionBean>) object;
    }

    /**
     * 点击章节: plays the section at this position.
     */
    @Override
    public void onFragment(Object bean) {
        // The tapped position arrives boxed as an Integer; positions outside the list are ignored.
        int position = (int) bean;
        if (position < 0 || position >= sectionList.size()) {
            return;
        }
        // The old section is recorded first, while playIndex and currentPosition still describe
        // it; doing this after the update would file its progress under the new section. Tapping
        // the same section again skips the record and keeps watchTime.
        if (playIndex >= 0 && playIndex != position) {
            recordPlayProgress();
            watchTime = 0;
        }
        playIndex = position;
        currentPosition = 0;
        detailsFragment.refreshAdapter(position);
        // The section id is sent as a string to get play authorization; playback starts in
        // showVideoPlayAuth.
        presenter.loadVideoPlayAuth(String.valueOf(sectionList.get(position).getId()));
    }

    /**
     * 记录播放进度: the percent of the section played and the seconds watched go to the server, and
     * the position is kept on the phone for the next time the section plays.
     */
    public void recordPlayProgress() {
        // Nothing is recorded before a section is chosen or while the duration is 0 or unknown;
        // this check also keeps the division below from dividing by zero.
        if (playIndex < 0 || mAliyunVodPlayerView.getDuration() <= 0) {
            return;
        }
        // Long arithmetic, then truncation: position 45000 of duration 180000 gives 4500000 /
        // 180000 = 25, and 179999 of 180000 gives 99, so only the completion listener's full
        // duration reaches 100.
        int percent = (int) (currentPosition * 100 / mAliyunVodPlayerView.getDuration());
        int sectionId = sectionList.get(playIndex).getId();
        // An existing row for the section is updated; otherwise a new row is created for this
        // section and course, and save() inserts it.
        PercnetBean saved = findPercent(sectionId);
        if (saved == null) {
            saved = new PercnetBean();
            saved.setVideoId(sectionId);
            saved.setPerCourseId(courseId);
        }
        saved.setPercent(percent);
        saved.setCurrentPosVideo((int) currentPosition);
        saved.save();
        detailsFragment.updatePercent(percent, playIndex);
        // watchTime is the running count for the current section, not the time since the last
        // record.
        presenter.loadUpdateUserVP(AppPreferences.getUserId(), String.valueOf(sectionId), String.valueOf(courseId),
                String.valueOf(percent), String.valueOf(watchTime));
    }

    /**
     * Scans every saved row and returns the first one with this section id, or null; the cost
     * grows with the number of rows.
     */
    private PercnetBean findPercent(int sectionId) {
        for (PercnetBean saved : LitePal.findAll(PercnetBean.class)) {
            if (saved.getVideoId() == sectionId) {
                return saved;
            }
        }
        return null;
    }

    public void onClick(View v) {
        int id = v.getId();
        // The local flag flips before the request, and the requested value (1 to praise, 0 to
        // undo) goes to the callback together with its icon.
        if (id == R.id.iv_prise) {
            if (isPraised) {
                isPraised = false;
                updatePraise(0, R.mipmap.icon_unprise);
            } else {
                isPraised = true;
                updatePraise(1, R.mipmap.icon_prise);
            }
        } else if (id == R.id.circle_button) {
            //加入学习
            presenter.loadBuyCourse(AppPreferences.getUserId(), String.valueOf(courseId), "1", "join");
        } else if (id == R.id.ll_teacher) {
            // Ignored until details have loaded.
            if (detailsBean != null) {
                ClassCommentUtils.navigateToPersonPage(detailsBean.getLecturerType(), detailsBean.getUserId(), "1", detailsBean.getSpeakerId());
            }
        } else if (id == R.id.tv_back_video) {
            ll_back_video.setVisibility(View.GONE);
        } else if (id == R.id.toobar_small_more) {
            TextPopUpWindow(this, toobar_small_more);
        } else if (id == R.id.toobar_back) {
            // The toolbar back button does not pass through onBackPressed, so progress is recorded
            // here as well before finishing.
            recordPlayProgress();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Progress is recorded before the activity goes away, while the player can still report
        // its duration.
        recordPlayProgress();
        super.onBackPressed();
    }

    @Override
    public void showCourseDetailsList(CourseDetailsBean courseDetailsBean) {
        // A null reply leaves the page as it was.
        if (courseDetailsBean == null) {
            return;
        }
        detailsBean = courseDetailsBean;
        tv_name.setText(courseDetailsBean.getCourseName());
        toobar_title.setText(courseDetailsBean.getCourseName());
        GlideUtils.getInstance().loadBitmap(this, courseDetailsBean.getCourseImg(), iv_conver_view);
        if (courseDetailsBean.getSpeakerName() != null) {
            tvTeacherName.setText(courseDetailsBean.getSpeakerName());
        }
        // A score of 3 shows as 3.0学分.
        tv_fenshu.setText(courseDetailsBean.getCourseScore() + ".0学分");
        tv_people.setText(courseDetailsBean.getClickCount() + "人学习");
        if (courseDetailsBean.getKcCourseLabelCheckboxVoList() != null) {
            // Labels are joined with a bar, e.g. A and B give A | B; without a list, the label
            // text is left unchanged.
            StringBuilder labels = new StringBuilder();
            for (CourseDetailsBean.LabelCheckboxBean label : courseDetailsBean.getKcCourseLabelCheckboxVoList()) {
                if (labels.length() > 0) {
                    labels.append(" | ");
                }
                labels.append(label.getName());
            }
            tv_biaoqian.setText(labels.toString());
        }
        // Praise count, praise state, collect state and join state are all taken from the reply; a
        // join state of 1 hides the join button.
        praiseCount = courseDetailsBean.getPraiseCnt();
        tv_prise_count.setText(praiseCount + "");
        isPraised = courseDetailsBean.isPraise() == 1;
        iv_prise.setImageResource(isPraised ? R.mipmap.icon_prise : R.mipmap.icon_unprise);
        collectState = courseDetailsBean.isCollect();
        isHave = courseDetailsBean.isHave();
        circle_button.setVisibility(isHave == 1 ? View.GONE : View.VISIBLE);
        // Tabs are built on the first reply only; later replies refresh just the header.
        if (detailsFragment == null) {
            initTabs();
        }
    }

    @Override
    public void showBuyCourse() {
        // Joining sets the local flag and tells the 积件 tab; the comment input appears at once only
        // if the 评论 page, index 3, is showing.
        isHave = 1;
        if (fileFragment != null) {
            fileFragment.setJoinStatus(1);
        }
        circle_button.setVisibility(View.GONE);
        ToastUtils.showText("加入成功");
        if (viewPager.getCurrentItem() == 3) {
            ll_emotion.setVisibility(View.VISIBLE);
        }
        //重新请求章节, 已加入的课程才会交给播放
        detailsFragment.initViewModel();
    }

    @Override
    public void showLiveCourseDetail(LiveDetailsBean courseDetailsBean) {
    }

    @Override
    public void showVideoPlayAuth(VideoPlayAuthBean authBean) {
        if (authBean == null) {
            return;
        }
        // The player's title is the name of the section at playIndex, which onFragment set before
        // the request.
        vidAuth = new VidAuth();
        vidAuth.setVid(authBean.getAliyunVideoId());
        vidAuth.setPlayAuth(authBean.getPlayAuth());
        vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
        vidAuth.setTitle(sectionList.get(playIndex).getVideoName());
        // The cover image is hidden once a video is handed to the player.
        iv_conver_view.setVisibility(View.GONE);
        mAliyunVodPlayerView.setAuthInfo(vidAuth);
        // Any pending tick is removed before posting, so switching sections does not queue a
        // second tick next to a pending one.
        handler.removeCallbacks(refreshTask);
        // The first tick runs one second after the authorization arrives.
        handler.postDelayed(refreshTask, 1000);
    }

    @Override
    public void showRefreshUpdateUserVP() {
    }

    private void updatePraise(int isPraise, int iconRes) {
        // The body is a JSON object of three string values (userId, courseId, ispraise); updating
        // the UI is left to the callback, which gets the icon and the requested flag.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("ispraise", String.valueOf(isPraise));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserPraiseCourseIspraise, this,
                new JSONObject(params).toString(), new CoursePraiseCallback(this, iconRes, isPraise));
    }

    private void updateCollect(int isCollect, int iconRes, ImageView imageView, TextView textView, String text, int colorRes) {
        // Same request shape as praise, with iscollect; the popup's views, icon, text and colour
        // go to the callback along with the requested flag.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("iscollect", String.valueOf(isCollect));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserCollectCourseIscollect, this,
                new JSONObject(params).toString(), new CourseCollectCallback(this, imageView, iconRes, textView, colorRes, text, isCollect));
    }

    /**
     * 收藏弹窗
     */
    public void TextPopUpWindow(Context context, View view) {
        // The lambda reads collectState each time it is called, so the popup shows and toggles the
        // current value rather than one captured here.
        CollectPopup.show(context, view, () -> collectState, this::updateCollect);
    }

    @Override
    public void onDestroy() {
        // The pending tick is removed so it cannot run against a destroyed page, and the player is
        // released before the base class finishes.
        handler.removeCallbacks(refreshTask);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
        }
        super.onDestroy();
    }
}

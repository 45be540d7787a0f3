/*
 * Shows one course's detail page. initData starts three requests for learning progress, course
 * details and the continue-learning position, and hands each response to a callback object built
 * with this activity. The static accessors and setters let any code holding the activity read and
 * write its state. callInitTabs builds the three tab fragments from detailsBean, so it may run
 * only after detailsBean is set. The page also holds a comment input bar with an emotion panel and
 * toggles praise and collect through POST requests. It sends learning records when the page is
 * left by the system back key or the toolbar back button.
 */
package com.project.courses.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.Fragment.CourseCommentFragment;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.R;
import com.project.courses.activitys.StudyDataActivity;
import com.project.courses.bean.LiveDetailsBean;

import app.core.base.helper.UserPrefs;
import app.course.detail.callback.ProgressTicker;
import app.course.detail.callback.LearningProgressCallback;
import app.course.detail.callback.CourseMapDetailsCallback;
import app.course.detail.callback.EmotionPageChangeListener;
import app.course.detail.callback.JoinCourseCallback;
import app.course.detail.callback.StudyProgressCallback;
import app.course.detail.callback.PraiseCallback;
import app.course.detail.callback.CollectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Opened through ARouter by this path string, so any caller must use the same string to reach this
 * page.
 */
@Route(path = "/courses/student/activity/CourseMapDetailsActivity")
public class CourseMapDetailsActivity extends BaseActivity {
    /**
     * ARouter may inject this value, but initViews reads the "courseId" intent extra again and
     * overwrites it. A missing extra leaves 0.
     */
    @Autowired public int courseId;
    public EmotionKeyboard emotionKeyboard;
    public String courseName;
    @BindView(2131427445) public AppBarLayout appbar;
    @BindView(2131427468) public Button barBtnSend;
    @BindView(2131427469) public ClearEditText barEditText;
    @BindView(2131427556) public ConstraintLayout container;
    @BindView(2131427579) public TextView course_name;
    @BindView(2131427624) public ImageView emotionButton;
    @BindView(2131427745) public ImageView iv_blue;
    @BindView(2131427773) public ImageView iv_img;
    @BindView(2131427784) public ImageView iv_niming;
    @BindView(2131427791) public ImageView iv_prise;
    @BindView(2131427840) public ProgressBar lineProgressView;
    @BindView(2131427886) public LinearLayout llEmotionLayout;
    @BindView(2131427879) public LinearLayout ll_content_view;
    @BindView(2131427885) public LinearLayout ll_emotion;
    @BindView(2131427891) public LinearLayout ll_input;
    public CourseFileFragment fileFragment;
    public CourseCommentFragment commentFragment;
    public float scrollRatio;
    @BindView(2131428256) public XTabLayout tab;
    @BindView(2131428303) public ImageView toobar_small_more;
    @BindView(2131428304) public TextView toobar_title;
    @BindView(2131428305) public Toolbar toolbar;
    @BindView(2131428473) public TextView tvTeacherName;
    @BindView(2131428344) public TextView tv_biaoqian;
    @BindView(2131428378) public TextView tv_fenshu;
    @BindView(2131428395) public TextView tv_join;
    @BindView(2131428400) public TextView tv_line_progress;
    @BindView(2131428419) public TextView tv_people;
    @BindView(2131428431) public TextView tv_prise_count;
    @BindView(2131428467) public TextView tv_studyed;
    /**
     * Read when the tabs are built, where it goes to CourseFileFragment. It is also read when the
     * page is left, where it is sent as the group-learning position.
     */
    public int studyPosition;
    @BindView(2131428532) public ViewPager viewPager;
    @BindView(2131428540) public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public String chapterId;
    public int courseDuration;
    public LiveDetailsBean detailsBean;
    /**
     * Tab labels used by BaseTitleFragmentAdapter. Their order must match the order in which
     * initTabs adds the description, file and comment fragments.
     */
    public String[] titles = {"介绍", "目录", "评论"};
    /**
     * Starts as true, so the first tap on iv_prise flips it to false and sends ispraise 0 with the
     * unpraised icon.
     */
    public boolean isPraised = true;
    /**
     * Read each time the popup opens. Only 1 shows the collected icon and label; any other value
     * shows the uncollected state.
     */
    public int collectState = 0;
    public int joinState = 0;
    public int requiredState = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * for an activity is the main thread.
     */
    public Handler handler = new Handler();
    public int timerCount = 0;
    public String watchRecordInfo = "";
    public int learnState = 0;
    public boolean isCollected = true;
    /**
     * Built during field initialization and handed this activity before any view is bound. Views
     * are only usable by it once initViews has run.
     */
    public Runnable progressRunnable = new ProgressTicker(this);

    /**
     * Static accessors that take the activity as an argument. They give code holding the activity
     * a static way to read these fields.
     */
    public static Handler getHandler(CourseMapDetailsActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(CourseMapDetailsActivity activity) {
        return activity.progressRunnable;
    }

    public static String getCourseName(CourseMapDetailsActivity activity) {
        return activity.courseName;
    }

    public static int getLearnState(CourseMapDetailsActivity activity) {
        return activity.learnState;
    }

    public static int getTimerCount(CourseMapDetailsActivity activity) {
        return activity.timerCount;
    }

    public static void callInitTabs(CourseMapDetailsActivity activity) {
        activity.initTabs();
    }

    /**
     * Each setter stores the value on the given activity and returns that same value, so a call
     * can also be used as an expression.
     */
    public static int setCourseDuration(CourseMapDetailsActivity activity, int courseDuration) {
        activity.courseDuration = courseDuration;
        return courseDuration;
    }

    public static String setCourseName(CourseMapDetailsActivity activity, String courseName) {
        activity.courseName = courseName;
        return courseName;
    }

    public static int setLearnState(CourseMapDetailsActivity activity, int learnState) {
        activity.learnState = learnState;
        return learnState;
    }

    public static int setTimerCount(CourseMapDetailsActivity activity, int timerCount) {
        activity.timerCount = timerCount;
        return timerCount;
    }

    public static String setWatchRecordInfo(CourseMapDetailsActivity activity, String watchRecordInfo) {
        activity.watchRecordInfo = watchRecordInfo;
        return watchRecordInfo;
    }

    public static int setCollectState(CourseMapDetailsActivity activity, int collectState) {
        activity.collectState = collectState;
        return collectState;
    }

    public static String setChapterId(CourseMapDetailsActivity activity, String chapterId) {
        activity.chapterId = chapterId;
        return chapterId;
    }

    public static boolean setPraised(CourseMapDetailsActivity activity, boolean isPraised) {
        activity.isPraised = isPraised;
        return isPraised;
    }

    /**
     * Passes all ten arguments through to the inherited sendUMengMessage in the same order.
     * Callers must supply them in exactly this sequence.
     */
    public static void callSendUMengMessage(CourseMapDetailsActivity activity, String userid, String messageTemplateName,
            String type, String courseid, String coursewareId, String livebroadcastId, String circleId,
            String followUserId, String isAnonymous, String showCommentFlag) {
        activity.sendUMengMessage(userid, messageTemplateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, showCommentFlag);
    }

    @Override public int getLayoutId() {
        return R.layout.course_activity_map_details;
    }

    @Override public void initViews() {
        // Runs before initData, so all three requests in initData see the id read here.
        this.courseId = getIntent().getIntExtra("courseId", 0);
        // Tints the icon_right image with ThemeColor and sets it on iv_blue.
        AppUtil.setImageTint(this.iv_blue, this, R.mipmap.icon_right, R.color.ThemeColor);
        // Must run here, before any back press or touch, because onBackPressed and
        // dispatchTouchEvent both call emotionKeyboard.
        initEmotionKeyboard();
        ClassCommentUtils.setMode(1);
    }

    @Override public void initData() {
        // The three requests are started one after another without waiting for each other, so
        // their callbacks can arrive in any order.
        loadLearningProgress();
        loadCourseDetails();
        loadContinueLearning();
    }

    @Override public boolean isContentPageEnabled() {
        return false;
    }

    @Override public void initListeners() {
        // i is 0 when the app bar is fully expanded and equals minus the total scroll range when
        // it is fully collapsed.
        this.appbar.addOnOffsetChangedListener(
            (AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                int iOffsetY = appbar.getTotalScrollRange();
                // At the two ends, the course name moves between the header and the toolbar title.
                // Between the ends only colors change, so whichever text was set last stays.
                if (i == 0) {
                    course_name.setText(courseName);
                    toobar_title.setText("");
                } else if (i == -iOffsetY) {
                    course_name.setText("");
                    toobar_title.setText(courseName);
                } else {
                    // The alpha is the scrolled fraction. For example, a range of 300 with i =
                    // -150 gives 150 / 300 = 0.5, making the title and toolbar half opaque. A
                    // range of 0 never reaches this branch, because i is then 0 and the first
                    // branch handles it.
                    toobar_title.setTextColor(
                        AppUtil.changeAlpha(getResources().getColor(R.color.color_333),
                            (1.0f * Math.abs(i)) / appBarLayout.getTotalScrollRange()));
                    toolbar.setBackgroundColor(
                        AppUtil.changeAlpha(getResources().getColor(R.color.color_fff),
                            (1.0f * Math.abs(i)) / appBarLayout.getTotalScrollRange()));
                }
            });
        // Page changes on the tab ViewPager are handled by EmotionPageChangeListener, which
        // receives this activity.
        this.viewPager.addOnPageChangeListener(new EmotionPageChangeListener(this));
    }

    @Override public void onBackPressed() {
        if (!this.emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
            // These two requests run only when the page closes, not when a press only closes the
            // emotion panel.
            recordCoursewareGroupLearning(UserPrefs.getUserId(), String.valueOf(courseId), String.valueOf(studyPosition));
            loadAddUserWatchRecord(courseName, watchRecordInfo);
        }
    }

    @Override public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Hides the soft input and emotion panel when a touch falls outside the excluded views.
        // The event is always passed on to super, so normal touch handling continues.
        DisplayUtils.hideInputOnTouchOutside(this, motionEvent, getExcludeTouchHideInputViews(),
            this.emotionKeyboard);
        return super.dispatchTouchEvent(motionEvent);
    }

    @OnClick({2131427791, 2131427914, 2131428466, 2131428303, 2131428302, 2131428395})
    public void onClick(View v) {
        int id = v.getId();
        // The flag flips before the request is sent, and the chosen 1 or 0 and its icon are handed
        // to PraiseCallback to apply with the response.
        if (id == R.id.iv_prise) {
            this.isPraised = !this.isPraised;
            if (this.isPraised) {
                updatePraise(1, R.mipmap.icon_prise);
            } else {
                updatePraise(0, R.mipmap.icon_unprise);
            }
        } else if (id == R.id.ll_teacher) {
            // Relies on detailsBean having been set by the details response. A null user id
            // navigates with 0 instead of parsing one.
            if (detailsBean.getUserid() != null) {
                ClassCommentUtils.navigateToPersonPage(detailsBean.getSpeakerType(),
                        Integer.parseInt(detailsBean.getUserid()), "1",
                        detailsBean.getSpeakerId());
            } else {
                ClassCommentUtils.navigateToPersonPage(detailsBean.getSpeakerType(), 0, "1",
                        detailsBean.getSpeakerId());
            }
        } else if (id == R.id.tv_study_data) {
            startActivity(
                new Intent(this, StudyDataActivity.class).putExtra("courseId", this.courseId));
        } else if (id == R.id.toobar_small_more) {
            // Opens the collect popup anchored under the toolbar's more icon.
            TextPopUpWindow(this, this.toobar_small_more);
        } else if (id == R.id.toobar_back) {
            // Unlike the system back path, this path sends only the group-learning record before
            // finishing.
            recordCoursewareGroupLearning(UserPrefs.getUserId(), String.valueOf(courseId),
                String.valueOf(studyPosition));
            finish();
        } else if (id == R.id.tv_join) {
            joinCourse();
        }
    }

    private void loadCourseDetails() {
        Map<String, String> hashMap = new HashMap<>();
        // Sent as query parameters of a GET request, with "id" holding the course id. The response
        // goes to CourseMapDetailsCallback.
        hashMap.put("id", String.valueOf(this.courseId));
        hashMap.put("userid", UserPrefs.getUserId());
        HttpManager.getInstance()
                .getRequest(UrlPaths.getLiveBroadcastCourseById, this, hashMap,
                        new CourseMapDetailsCallback(this));
    }

    private void initTabs() {
        List<Fragment> arrayList = new ArrayList<>();
        // Fragments are added in the same order as titles: description, then files, then comments.
        arrayList.add(CourseDescriptionFragment.newInstance(detailsBean.getCourseDesc()));
        // studyPosition and learnState are copied at this moment, so later changes to those fields
        // do not reach this fragment.
        fileFragment = new CourseFileFragment(courseId, studyPosition, 2, detailsBean.getUserid(), learnState);
        arrayList.add(fileFragment);
        // The comment fragment receives the activity's own input bar views, so the bar at the
        // bottom of the page serves the comment tab.
        commentFragment = new CourseCommentFragment(3, courseId, barEditText, barBtnSend, iv_niming,
            detailsBean.getUserid(), 3);
        arrayList.add(commentFragment);
        BaseTitleFragmentAdapter baseTitleFragmentAdapter =
            new BaseTitleFragmentAdapter(getSupportFragmentManager(), arrayList, this.titles);
        this.viewPager.setAdapter(baseTitleFragmentAdapter);
        this.tab.setupWithViewPager(this.viewPager);
        // The limit is size minus 1, here 3 - 1 = 2. This keeps both other pages alive from any
        // page, so all three fragments stay created.
        this.viewPager.setOffscreenPageLimit(arrayList.size() - 1);
    }

    private void loadLearningProgress() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The key is lowercase "courseid" here, while joinCourse, updatePraise and updateCollect
        // send "courseId". Each request keeps its keys exactly as written.
        hashMap.put("courseid", String.valueOf(this.courseId));
        hashMap.put("userId", UserPrefs.getUserId());
        JSONObject obj = new JSONObject(hashMap);
        HttpManager.getInstance()
                .postRequestUpJson(UrlPaths.coursewareGroupLearningprogress, this, obj.toString(),
                        new LearningProgressCallback(this));
    }

    private void loadContinueLearning() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("courseid", String.valueOf(this.courseId));
        hashMap.put("userId", UserPrefs.getUserId());
        JSONObject obj = new JSONObject(hashMap);
        HttpManager.getInstance()
                .postRequestUpJson(UrlPaths.coursewareContinueLearning, this, obj.toString(),
                        new StudyProgressCallback(this));
    }

    private void joinCourse() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", UserPrefs.getUserId());
        hashMap.put("courseId", String.valueOf(this.courseId));
        // Joining always marks the course as required and the source as "join".
        hashMap.put("isrequired", "1");
        hashMap.put("sourceform", "join");
        JSONObject obj = new JSONObject(hashMap);
        HttpManager.getInstance()
                .postRequestUpJson(UrlPaths.addKcUserCourseJoin, this, obj.toString(),
                        new JoinCourseCallback(this));
    }

    /**
     * Posts the praise flag as a JSON string. The icon is not changed here; iconRes and isPraise
     * go to PraiseCallback to apply.
     */
    private void updatePraise(int isPraise, int iconRes) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", UserPrefs.getUserId());
        hashMap.put("courseId", String.valueOf(this.courseId));
        hashMap.put("ispraise", String.valueOf(isPraise));
        JSONObject obj = new JSONObject(hashMap);
        HttpManager.getInstance()
                .postRequestUpJson(UrlPaths.updateKcUserPraiseCourseIspraise, this, obj.toString(),
                        new PraiseCallback(this, iconRes, isPraise));
    }

    /**
     * The popup's icon and label views and the target text, color and icon are handed to
     * CollectCallback, which gets them with the response.
     */
    private void updateCollect(int isCollect, int iconRes, ImageView imageView, TextView textView, String text,
            int colorRes) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", UserPrefs.getUserId());
        hashMap.put("courseId", String.valueOf(this.courseId));
        hashMap.put("iscollect", String.valueOf(isCollect));
        JSONObject obj = new JSONObject(hashMap);
        HttpManager.getInstance()
                .postRequestUpJson(UrlPaths.updateKcUserCollectCourseIscollect, this, obj.toString(),
                        new CollectCallback(this, imageView, iconRes, textView, colorRes, text, isCollect));
    }

    /**
     * 收藏点击
     */
    public void TextPopUpWindow(Context context, View view) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and true makes the
        // window focusable. The anchor passed here is replaced as content by setContentView below.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        View inflate = View.inflate(context, R.layout.pop_course, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_1);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_2);
        View findViewById = inflate.findViewById(R.id.view1);
        // Only the collect row stays visible; the second row and the view1 divider are hidden.
        linearLayout2.setVisibility(View.GONE);
        findViewById.setVisibility(View.GONE);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_collection);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_collection);
        // isCollected is reset from collectState on every opening, so a toggle made in an earlier
        // popup counts only if collectState has since been updated.
        if (collectState == 1) {
            isCollected = true;
            imageView.setImageResource(R.mipmap.icon_course_collec);
            textView.setText("已收藏");
            textView.setTextColor(getResources().getColor(R.color.ThemeColor));
        } else {
            isCollected = false;
            imageView.setImageResource(R.mipmap.icon_uncourse_collec);
            textView.setText("收藏");
            textView.setTextColor(getResources().getColor(R.color.color_fff));
        }
        linearLayout.setOnClickListener(view2 -> {
            // Each tap flips the local flag first and then sends the matching request. The message
            // through sendUMengMessage is sent only when the tap collects.
            isCollected = !isCollected;
            if (isCollected) {
                sendUMengMessage(UserPrefs.getUserId(), "知识地图被收藏（讲师）", "3", String.valueOf(courseId),
                    "", "", "", "", "0", "");
                updateCollect(1, R.mipmap.icon_course_collec, imageView, textView, "已收藏", R.color.ThemeColor);
            } else {
                updateCollect(0, R.mipmap.icon_uncourse_collec, imageView, textView, "收藏", R.color.color_fff);
            }
        });
        linearLayout2.setOnClickListener(view2 -> popupWindow.dismiss());
        popupWindow.setFocusable(true);
        // Together with the non-null transparent background set above, this lets a touch outside
        // the window dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);
        // Drops below the anchor shifted 17 pixels to the right with no vertical offset.
        popupWindow.showAsDropDown(view, 17, 0, 0);
        popupWindow.update();
    }

    private void initEmotionKeyboard() {
        // Ties the emotion panel, the content area, the edit text and the toggle button together.
        this.emotionKeyboard = EmotionKeyboard.create(this)
            .setPanelView(this.llEmotionLayout)
            .setContentView(this.ll_content_view)
            .bindEditText(this.barEditText)
            .bindToggleView(this.emotionButton)
            .resetInput();
        List<Fragment> arrayList = new ArrayList<>();
        // The emotion ViewPager has a single page, the fragment the factory returns for 1.
        arrayList.add((EmotiomComplateFragment) FragmentFactory.getInstance().getFragment(1));
        this.vpEmotionviewLayout.setAdapter(new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(),
            arrayList));
        // Registers barEditText with the shared click manager singleton.
        GlobalOnItemClickManagerUtils.getInstance(this).setClearEditText(this.barEditText);
    }

    private List<View> getExcludeTouchHideInputViews() {
        // A new list is built on each call. Touches on these views do not hide the input, so
        // sending, toggling emotions or typing keeps the keyboard or panel open.
        List<View> arrayList = new ArrayList<>();
        arrayList.clear();
        arrayList.add(this.barBtnSend);
        arrayList.add(this.emotionButton);
        arrayList.add(this.ll_input);
        arrayList.add(this.llEmotionLayout);
        return arrayList;
    }
}

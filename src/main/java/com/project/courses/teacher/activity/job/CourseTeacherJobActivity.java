/*
 * Lecturer screen for one homework. It reads the course id, courseware id and isMap from the
 * intent, posts a JSON request for the homework's details, and passes the reply to
 * CourseTeacherJobLoadCallback. courseGroup, homeworkType and speakerId are stored from outside
 * through the static setters. initPages and loadSpeakerInfo read those values, so they must be
 * stored before either runs. The comment bar, emotion panel and anonymous toggle are owned here
 * and lent to FileCommentFragment, and back and touch handling go through the EmotionKeyboard.
 */
package com.project.courses.teacher.activity.job;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.WebViewUtils;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.R;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.FileCommentFragment;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.AppPreferences;
import teacher.job.listener.CourseTeacherJobLoadCallback;
import teacher.job.listener.CourseTeacherJobPageListener;
import teacher.job.listener.CourseTeacherJobWebViewClient;

/**
 * 讲师作业: the homework's requirement, the students' submissions (scored from their details) and
 * the comments.
 */
@Route(path = "/courses/teacher/activity/job/CourseTeacherJobActivity")
public class CourseTeacherJobActivity extends BaseActivity {
    public ImageView alivcTitleBack;
    public TextView tv_title;
    public TextView tvName;
    public TextView tvTeacherName;
    public LinearLayout llTeacher;
    public WebView webview;
    public XTabLayout tab;
    public ViewPager viewPager;
    public LinearLayout ll_emotion;
    public LinearLayout ll_content_view;
    public LinearLayout ll_input;
    public LinearLayout llEmotionLayout;
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public ClearEditText barEditText;
    public Button barBtnSend;
    public ImageView emotionButton;
    public ImageView iv_niming;

    public int courseId;  // 课程id
    public int coursewareId;  // 课件id
    public int isMap;
    /**
     * Null until setCourseGroup is called; loadSpeakerInfo dereferences it and the teacher-row
     * click checks it.
     */
    public CourseGroupBean courseGroup;
    /**
     * Passed to TeacherCourseJobFragment in initPages, so it must be set before the tabs are
     * built.
     */
    public String homeworkType;
    /**
     * Stays 0 unless setSpeakerId is called; it is passed to FileCommentFragment.
     */
    public int speakerId;
    public EmotionKeyboard emotionKeyboard;
    /**
     * Two titles for the two fragments of initPages, in the same order.
     */
    public String[] tabTitles = {"学员作业", "评论"};

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_teacher_job;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        courseId = getIntent().getIntExtra("courseId", 0);
        // The courseware id comes from the intent extra named id, or 0 when that extra is absent.
        coursewareId = getIntent().getIntExtra("id", 0);
        isMap = getIntent().getIntExtra("isMap", 0);
        // Ties the panel, content area, edit box and toggle button together. Back and touch
        // handling below depend on it existing before the first event.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        List<Fragment> emotionPages = new ArrayList<>();
        emotionPages.add(FragmentFactory.getInstance().getFragment(1));
        vpEmotionviewLayout.setAdapter(new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), emotionPages));
        GlobalOnItemClickManagerUtils.getInstance(this).setClearEditText(barEditText);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Numbers go as JSON strings; the user is sent as loginUserId and the course under the
        // lower-case key courseid.
        params.put("courseid", String.valueOf(courseId));
        params.put("id", String.valueOf(coursewareId));
        params.put("loginUserId", AppPreferences.getUserId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkDetails, this,
                new JSONObject(params).toString(), new CourseTeacherJobLoadCallback(this));
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new CourseTeacherJobPageListener(this));
    }

    /**
     * 学员作业列表和评论
     */
    private void initPages() {
        List<Fragment> fragments = new ArrayList<>();
        // homeworkType is read at this point, so a later setHomeworkType does not reach a tab that
        // already exists.
        fragments.add(new TeacherCourseJobFragment(coursewareId, homeworkType));
        // The comment tab is keyed by courseId, coursewareId and the type string "1-", with the
        // current user id and speakerId, and it shares this activity's input widgets.
        fragments.add(new FileCommentFragment(AppPreferences.getUserId(), courseId, coursewareId, "1-", speakerId,
                barEditText, barBtnSend, iv_niming));
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // No offscreen limit is set; ViewPager's default of 1 already keeps the other of the two
        // tabs alive.
        tab.setupWithViewPager(viewPager);
    }

    /**
     * 讲师信息和作业要求
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadSpeakerInfo() {
        // Precondition: courseGroup is non-null when this runs.
        tvTeacherName.setText(courseGroup.getNickname());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Attached before loadDataWithBaseURL so the client sees this load.
        webview.setWebViewClient(new CourseTeacherJobWebViewClient(this));
        // A null requirement becomes an empty body rather than the text null.
        String content = courseGroup.getHomeworkRequire() == null ? "" : courseGroup.getHomeworkRequire();
        // Every <img tag gets an inline width:100% and height:auto so images fit the screen width.
        String html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>"
                + content.replace("<img", "<img style=\"height:auto; width:100%\"") + "</body></html>";
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alivc_title_back) {
            finish();
        } else if (id == R.id.ll_teacher && courseGroup != null) {
            // Does nothing until courseGroup is set.
            ClassCommentUtils.navigateToPersonPage(courseGroup.getLecturerType(), 0, "1", courseGroup.getSpeakerId());
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard helper handles back first; the activity's normal back handling runs only
        // when the helper returns false.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rebuilt on every touch; touches on these four views are passed as exclusions to the
        // hide-input check.
        List<View> exclude = new ArrayList<>();
        exclude.add(barBtnSend);
        exclude.add(emotionButton);
        exclude.add(ll_input);
        exclude.add(llEmotionLayout);
        DisplayUtils.hideInputOnTouchOutside(this, ev, exclude, emotionKeyboard);
        // Always passes the event on, so closing the input never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These static accessors let the listener and callback classes in teacher.job.listener read
     * and write this activity's state and reach the private initPages and loadSpeakerInfo.
     */
    public static void setCourseGroup(CourseTeacherJobActivity activity, CourseGroupBean courseGroup) {
        activity.courseGroup = courseGroup;
    }

    public static CourseGroupBean getCourseGroup(CourseTeacherJobActivity activity) {
        return activity.courseGroup;
    }

    public static void setHomeworkType(CourseTeacherJobActivity activity, String homeworkType) {
        activity.homeworkType = homeworkType;
    }

    public static String getHomeworkType(CourseTeacherJobActivity activity) {
        return activity.homeworkType;
    }

    public static void setSpeakerId(CourseTeacherJobActivity activity, int speakerId) {
        activity.speakerId = speakerId;
    }

    public static void initPages(CourseTeacherJobActivity activity) {
        activity.initPages();
    }

    public static void loadSpeakerInfo(CourseTeacherJobActivity activity) {
        activity.loadSpeakerInfo();
    }
}

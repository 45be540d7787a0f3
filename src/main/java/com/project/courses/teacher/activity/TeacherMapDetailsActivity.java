/*
 * Lecturer-side detail screen for a knowledge map. It reads courseId from the intent and fetches
 * the map's details with a GET request. initPages, reached from outside through its static helper,
 * then builds the description, courseware and comment tabs from detailsBean, so it can run only
 * once detailsBean is filled. The bottom comment bar, emotion panel and anonymous toggle belong to
 * this activity and are lent to the comment fragment. Back presses and touches go through the
 * EmotionKeyboard, so the input panel is dealt with first.
 */
package com.project.courses.teacher.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.Fragment.CourseCommentFragment;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.R;
import com.project.courses.bean.LiveDetailsBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.AppPreferences;
import teacher.mapdetails.listener.TeacherMapDetailsAppBarListener;
import teacher.mapdetails.listener.TeacherMapDetailsLoadCallback;
import teacher.mapdetails.listener.TeacherMapDetailsPageListener;
import teacher.mapdetails.listener.TeacherMapPraiseCallback;

/**
 * 知识地图详情 (讲师端): the lecturer's own map, with its description, courseware and comments.
 */
@Route(path = "/courses/teacher/activity/TeacherMapDetailsActivity")
public class TeacherMapDetailsActivity extends BaseActivity {
    public AppBarLayout appbar;
    public Toolbar titlebar;
    public ImageView alivc_title_back;
    public TextView alivc_title_title;
    public ImageView iv_img;
    public TextView tv_fenshu;
    public TextView tv_teacher_name;
    public TextView tv_biaoqian;
    public TextView tv_people;
    public ImageView iv_prise;
    public TextView tv_prise_count;
    public LinearLayout ll_teacher;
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

    /**
     * Read from the intent in initViews, or 0 when the extra is missing, and sent as-is in both
     * the details and praise requests.
     */
    public int courseId;
    public int speakerId;
    public int praiseCount;
    /**
     * Local praise state, flipped on each tap before the request is sent; setPraised lets outside
     * code overwrite it.
     */
    public boolean isPraised;
    /**
     * Null until set from outside; initPages dereferences it and the teacher-row click checks it.
     */
    public LiveDetailsBean detailsBean;
    public EmotionKeyboard emotionKeyboard;
    public CourseFileFragment fileFragment;
    public CourseCommentFragment commentFragment;
    /**
     * Tab titles in the same order as the fragments added in initPages; keep the count and order
     * in step.
     */
    public String[] titles = {"介绍", "目录", "评论"};

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_teacher_map_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        courseId = getIntent().getIntExtra("courseId", 0);
        //讲师端打开的积件为讲师页面
        ClassCommentUtils.setMode(1);
        // Ties the panel, content area, edit box and toggle button together. onBackPressed and
        // dispatchTouchEvent both use it, so it must exist before any touch or back event arrives.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        List<Fragment> emotionPages = new ArrayList<>();
        emotionPages.add(FragmentFactory.getInstance().getFragment(1));
        vpEmotionviewLayout.setAdapter(new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), emotionPages));
        // Registers barEditText with the shared click manager so that manager has an input box to
        // work on.
        GlobalOnItemClickManagerUtils.getInstance(this).setClearEditText(barEditText);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(courseId));
        params.put("userid", AppPreferences.getUserId());
        // The user id goes under the lower-case key userid here, unlike userId in the praise
        // request.
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params,
                new TeacherMapDetailsLoadCallback(this));
    }

    @Override
    public void initListeners() {
        appbar.addOnOffsetChangedListener(new TeacherMapDetailsAppBarListener(this));
        viewPager.addOnPageChangeListener(new TeacherMapDetailsPageListener(this));
    }

    /**
     * 介绍、目录(讲师端积件)、评论
     */
    private void initPages() {
        List<Fragment> fragments = new ArrayList<>();
        // Requires detailsBean to be non-null; its course description feeds the first tab.
        fragments.add(CourseDescriptionFragment.newInstance(detailsBean.getCourseDesc()));
        //userType 1: 讲师; 讲师的地图视为已加入
        fileFragment = new CourseFileFragment(courseId, speakerId, 1, detailsBean.getUserid(), 1);
        fragments.add(fileFragment);
        commentFragment = new CourseCommentFragment(3, courseId, barEditText, barBtnSend, iv_niming,
                detailsBean.getUserid(), 3);
        fragments.add(commentFragment);
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setupWithViewPager(viewPager);
        // With three fragments the limit is 2, so every tab stays created and the comment tab
        // keeps its state while the user views the description.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_prise) {
            // The flag is toggled before the request, so the new state is what gets sent: false
            // becomes true and ispraise 1 is posted with the praised icon.
            isPraised = !isPraised;
            if (isPraised) {
                updatePraise(1, R.mipmap.icon_prise);
            } else {
                updatePraise(0, R.mipmap.icon_unprise);
            }
        } else if (id == R.id.ll_teacher && detailsBean != null) {
            // Ignored until detailsBean is set, so a tap before the details arrive does nothing.
            ClassCommentUtils.navigateToPersonPage(detailsBean.getSpeakerType(), 0, "1", detailsBean.getSpeakerId());
        } else if (id == R.id.alivc_title_back) {
            finish();
        }
    }

    /**
     * Hands both the icon and the numeric state to TeacherMapPraiseCallback, so it has both when
     * the reply arrives.
     */
    private void updatePraise(int isPraise, int iconRes) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("ispraise", String.valueOf(isPraise));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserPraiseCourseIspraise, this,
                new JSONObject(params).toString(), new TeacherMapPraiseCallback(this, iconRes, isPraise));
    }

    @Override
    public void onBackPressed() {
        // The keyboard helper gets the first chance; the activity's normal back handling runs only
        // when the helper returns false.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The list is rebuilt on every touch; the send button, emotion toggle, input row and
        // emotion panel are passed as views excluded from the hide-input check.
        List<View> exclude = new ArrayList<>();
        exclude.add(barBtnSend);
        exclude.add(emotionButton);
        exclude.add(ll_input);
        exclude.add(llEmotionLayout);
        DisplayUtils.hideInputOnTouchOutside(this, ev, exclude, emotionKeyboard);
        // Always passes the event on, so hiding the input never swallows a touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These static helpers give listener and callback classes in other packages access to
     * isPraised and the private initPages.
     */
    public static void setPraised(TeacherMapDetailsActivity activity, boolean praised) {
        activity.isPraised = praised;
    }

    public static void initPages(TeacherMapDetailsActivity activity) {
        activity.initPages();
    }
}

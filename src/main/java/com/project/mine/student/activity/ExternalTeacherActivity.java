/*
 * Shows an outside lecturer's profile page: the lecturer id comes from the launching intent,
 * initData requests that lecturer's info, and showContent later builds a single teaching page in
 * the pager. The follow and like controls post an add or a delete request chosen from the current
 * state, passing type 1 for add and 2 for remove to the response callbacks. Every request is
 * tagged with this activity. The callbacks are given this activity, and the state that setupTabs
 * and onClick read (mteacherinfo, teacherContent, isFollow) sits in public fields.
 */
package com.project.mine.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.fragment.TeacheringPersonalFragment;

import app.user.AppPreferences;
import mine.student.callback.ExternalTeacherInfoCallback;
import mine.student.callback.FollowCallback;
import mine.student.callback.PraiseCallback;

import java.util.ArrayList;

@Route(path = "/mine/student/activity/ExternalTeacherActivity")
public class ExternalTeacherActivity extends BaseActivity {
    @BindView(R2.id.ll_header)
    public LinearLayout ll_header;
    @BindView(R2.id.tab_high)
    public XTabLayout tab_highTeacher;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.iv_header_image)
    public ImageView ivHeaderImage;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R2.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R2.id.tv_edit)
    public TextView tv_edit;
    @BindView(R2.id.img_back)
    public ImageView img_back;
    @BindView(R2.id.tv_labname)
    public TextView tv_labname;
    @BindView(R2.id.iv_teacher_gradeRule)
    public ImageView iv_teacher_gradeRule;
    @BindView(R2.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R2.id.tv_teacher_level)
    public TextView tv_teacher_level;
    @BindView(R2.id.tv_get_count)
    public TextView tv_get_count;
    @BindView(R2.id.iv_prise)
    public ImageView iv_prise;


    @Autowired
    public String lecturerId;
    /**
     * The adapter is built from this list, so it shows one page per entry.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    public String userName = "";
    /**
     * Titles pair with mFragments by index, so this single title labels the single teaching page.
     */
    public String[] tabTitles = {"教学"};

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_external_teacher;
    }

    @Override
    public void initViews() {
        // This read repeats the router injection, so lecturerId is set even if injection did not
        // run. It is null when the extra is absent.
        lecturerId = getIntent().getStringExtra("lecturerid");
    }

    /**
     * Preconditions: mteacherinfo must be set and lecturerId must be numeric, or this throws before
     * any page is added. Each call appends another fragment to mFragments.
     */
    private void setupTabs() {
        // The lecturer id goes to the page as an int and the speaker id as a string. For example,
        // "42" becomes 42.
        mFragments.add(TeacheringPersonalFragment.newInstance(teacherContent, Integer.parseInt(lecturerId), String.valueOf(mteacherinfo.getSpeakerUserId())));
        BaseTitleFragmentAdapter viewPagerAdp = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        viewPager.setAdapter(viewPagerAdp);
        tab_highTeacher.setupWithViewPager(viewPager);
        // With only one page the tab strip is hidden, and the pager alone shows the content.
        tab_highTeacher.setVisibility(View.GONE);
    }

    public MineVideoBean mteacherinfo;
    public int examCount;
    public String teacherContent;
    public int videoCount;
    /**
     * Only the value 1 counts as followed in onClick; any other value, including the default 0,
     * sends the add request.
     */
    public int isFollow;/*1  关注*/

    /**
     * 获取信息
     */
    public void getSeeInfoByUserid(final int needEoBRefresh) {
        // needEoBRefresh is passed to the callback unchanged. String.valueOf turns a null
        // lecturerId into the text "null" rather than throwing.
        OkGo.<String>get(UrlPaths.getLecturerInfoById)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("lecturerid", String.valueOf(lecturerId))
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new ExternalTeacherInfoCallback(this,needEoBRefresh));
    }


    /**
     * 讲师简介: shown in the teaching tab once the first info answer has filled teacherContent.
     */
    public void showContent() {
        setupTabs();
    }

    @Override
    public void initData() {
        // The first load passes 0 as the refresh flag.
        getSeeInfoByUserid(0);
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.img_back, R2.id.tv_edit, R2.id.iv_prise})
    public void onClick(View view) {
        // Clicks are matched by identity against the bound views, so only the three ids in the
        // annotation reach a branch.
        if (view == img_back) {
            finish();
        } else if (view == tv_edit) {//关注该老师
            // With isFollow 1 the delete URL is posted with type 2; with 0 the add URL is posted
            // with type 1.
            if (isFollow == 1) {//取消
                requestFollowLecturer(UrlPaths.deleteMyFollowLecturer, 2);//取消
            } else {
                requestFollowLecturer(UrlPaths.addMyFollowLecturer, 1);
            }
        } else if (view == iv_prise) {//点赞老师
            // The like state is kept in the image's selected flag. Selected sends deleteUserPraise
            // with type 2, otherwise addUserPraise with type 1.
            if (iv_prise.isSelected()) {//已点赞 取消
                requestPraise(UrlPaths.deleteUserPraise, 2);
            } else {//去点赞
                requestPraise(UrlPaths.addUserPraise, 1);
            }
        }
    }

    /**
     * 是否关注当前老师
     */
    private void requestFollowLecturer(String url, final int type) {
        // The same URL-and-type pair picked in onClick reaches FollowCallback, so the callback can
        // tell a follow from an unfollow.
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("lecturerid", lecturerId)
                .execute(new FollowCallback(ExternalTeacherActivity.this, this, type));
    }

    /**
     * 点赞老师
     */
    private void requestPraise(String url, final int type) {
        // Both constructor arguments are this same activity, passed once as the outer instance and
        // once as this.
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("lecturerid", String.valueOf(lecturerId))
                .execute(new PraiseCallback(ExternalTeacherActivity.this, this, type));
    }
}

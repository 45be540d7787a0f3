/*
 * Shows a user's profile page, which is either the signed-in user's own page or someone else's. It
 * reads the viewed user id and a source code from the launching intent, and then asks the view
 * model to load the profile. Three LiveData observers do the rest. The profile observer fills the
 * header and builds the tabs once. The praise observer flips the like icon and adjusts a local
 * counter. The follow observer reloads the profile after each follow change. onClick picks an
 * action by which bound view was tapped. Some actions apply only on the viewer's own profile, and
 * some only on another user's.
 */
package com.project.mine.student.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineOtherUserBean;
import com.project.mine.model.StudentpersonVM;
import com.project.mine.student.fragment.StudentPersonalFragment;
import com.project.mine.student.fragment.TeacheringPersonalFragment;

import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

//内部讲师个人详情
@Route(path = "/mine/student/activity/StudentPersonActivity")
public class StudentPersonActivity extends BaseActivity<StudentpersonVM> {
    @BindView(R.id.ll_header)
    public LinearLayout ll_header;
    @BindView(R.id.tab_high)
    public XTabLayout tab_highTeacher;
    /**
     * Filled only by setupTabs, which appends without clearing; setupTabs runs only while
     * needRefresh is still 0.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_header_image)
    public ImageView ivHeaderImage;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_gradeRule)
    public ImageView ivGradeRule;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_attention_count)
    public TextView tvAttentionCount;
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_labname)
    public TextView tv_labname;//讲师标签
    @BindView(R.id.iv_teacher_gradeRule)
    public ImageView iv_teacher_gradeRule;
    @BindView(R.id.tv_teacher_level)
    public TextView tv_teacher_level;
    @BindView(R.id.ll_like)
    public LinearLayout  ll_like;
    @BindView(R.id.tv_get_count)
    public TextView tv_get_count;//被点赞
    @BindView(R.id.iv_prise)
    public ImageView iv_prise;//是否已经点赞
    @BindView(R.id.ll_teacher_levenl)
    public LinearLayout ll_teacher_levenl; //讲师等级布局


    /**
     * Lecturer content copied from the loaded bean; it is handed to the teaching tab, so it must
     * be set before setupTabs runs.
     */
    public String content = "";
    /**
     * Tab titles stay empty until setupTabs picks a set by user type; for a type other than "2" or
     * "5" they stay empty and the adapter gets no pages.
     */
    public String titles[] = {};
    /**
     * initViews reassigns this from the intent extra, so the intent value wins over the injected
     * one.
     */
    @Autowired(name = "userId")
    public String userId; //被查看用户id
    public int lecturerId ;
    /**
     * The "2" default is restored in initViews whenever the intent has no "source" extra.
     */
    @Autowired(name = "source")
    public String source = "2";
    public MineOtherUserBean userBean;
    /**
     * Holds exactly one entry, the current avatar URL, and is passed to the big-image viewer at
     * index 0.
     */
    public List<String> headImages = new ArrayList<>();
    /**
     * Set only when viewing another user; onClick reads it to decide whether tapping the button
     * unfollows (0 or 1) or follows (-1).
     */
    public int followStatus; //关注状态
    /**
     * Seeded from the server on each load; praise results change it locally without a reload.
     */
    public int praiseCount;
    /**
     * Stays 0 until the first follow result arrives; once it is 1, reloads update only the
     * counters and the follow label, not the header or the tabs.
     */
    public int needRefresh=0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_student_personal;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initListeners() {
        viewModel.getLiveData().observe(this, userBean -> {
            refreshUI(true);
            this.userBean = userBean;
            // Only userStatus "1" counts as an active account; anything else hides the header and
            // the action button and shows a toast.
            if(this.userBean.getUserStatus().equals("1")){
                // Lecturer status 1 or -1 shows the profile; any other value is treated as a
                // deregistered lecturer.
                if(this.userBean.getLecturerStatus()==1||this.userBean.getLecturerStatus()==-1) {
                    tvAttentionCount.setText(String.valueOf(this.userBean.getFollowCnt()));
                    // tvLikeCount shows the follower count and tvCourseCount shows the praise
                    // count, whatever the view names suggest.
                    tvLikeCount.setText(String.valueOf(this.userBean.getFollowMeCnt()));
                    praiseCount = this.userBean.getPraiseCnt();
                    tvCourseCount.setText(String.valueOf(praiseCount));
                    // On your own profile the button becomes "edit profile", the praise toggle is
                    // hidden, and the received-praise label is shown instead.
                    if (userId.equals(AppPreferences.getUserId())) {
                        tv_edit.setText("编辑资料");
                        iv_prise.setVisibility(View.GONE);
                        tv_get_count.setVisibility(View.VISIBLE);
                    } else {
                        followStatus = this.userBean.getIsFollow();
                        //-1没关系 0 是自己关注他了 1 是相互关注
                        if (followStatus == 0) {
                            tv_edit.setText("已关注");
                        } else if (followStatus == -1) {
                            tv_edit.setText("关注");
                        } else if (followStatus == 1) {
                            tv_edit.setText("相互关注");
                        }
                        iv_prise.setVisibility(View.VISIBLE);
                        tv_get_count.setVisibility(View.GONE);
                    }
                    // This gate keeps a follow-triggered reload from rebuilding the header and
                    // calling setupTabs again, which would append a second set of fragments.
                    if(needRefresh==0){
                        //判断是否已经点赞
                        if (this.userBean.getIsPraise() == 0) {
                            iv_prise.setSelected(false);
                            iv_prise.setImageResource(R.mipmap.icon_unprise);
                        } else {
                            iv_prise.setSelected(true);
                            iv_prise.setImageResource(R.mipmap.icon_prise);

                        }
                        //讲师标签
                        if (!TextUtils.isEmpty(this.userBean.getLecturerLabelName())) {
                            tv_labname.setText(this.userBean.getLecturerLabelName());
                        }

                        GlideUtils.getInstance().loadFromActivity(this, this.userBean.getHeadimg(), ivHeaderImage,R.color.color_f5);
                        // Cleared first so the list always holds only the newest avatar.
                        if (headImages.size() != 0) {
                            headImages.clear();
                        }
                        headImages.add(this.userBean.getHeadimg());
                        tvName.setText(this.userBean.getNickname());
                        if (!TextUtils.isEmpty(this.userBean.getGradeRuleImg())) {
                            GlideUtils.getInstance().loadBitmap(this, this.userBean.getGradeRuleImg(), ivGradeRule);
                            ivGradeRule.setVisibility(View.VISIBLE);
                        } else {
                            ivGradeRule.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(this.userBean.getGradeRuleName())) {
                            tvLevel.setText(this.userBean.getGradeRuleName());
                            tvLevel.setVisibility(View.VISIBLE);
                        } else {
                            tvLevel.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(this.userBean.getLGradeRuleImg())) {
                            GlideUtils.getInstance().loadBitmap(this, this.userBean.getLGradeRuleImg(), iv_teacher_gradeRule);
                            iv_teacher_gradeRule.setVisibility(View.VISIBLE);
                        } else {
                            iv_teacher_gradeRule.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(this.userBean.getLGradeRuleName())) {
                            tv_teacher_level.setText(this.userBean.getLGradeRuleName());
                            tv_teacher_level.setVisibility(View.VISIBLE);
                        } else {
                            tv_teacher_level.setVisibility(View.GONE);
                        }
                        // Both values must be assigned before setupTabs, because the teaching tab
                        // is created from them.
                        content = this.userBean.getContent();
                        lecturerId = this.userBean.getLecturerid();
                        setupTabs();
                    }
                }else {
                    ToastUtils.showText("该内部讲师已注销");
                    ll_header.setVisibility(View.GONE);
                    tv_edit.setVisibility(View.GONE);
                }
            }else {
                ToastUtils.showText("该用户已注销");
                ll_header.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            }
        });

        // A result of 1 marks the toggle as praised and adds one; any other value unmarks it and
        // subtracts one, floored at zero. For example, 3 becomes 4 on 1 and back to 3 on 2, while
        // 0 stays 0.
        viewModel.getIsZanData().observe(this, integer -> {
            if ((int)integer==1) {
                iv_prise.setSelected(true);
                iv_prise.setImageResource(R.mipmap.icon_prise);
                praiseCount++;
                tvCourseCount.setText("" + praiseCount);
            } else {
                iv_prise.setSelected(false);
                iv_prise.setImageResource(R.mipmap.icon_unprise);
                if (praiseCount > 0) {
                    praiseCount--;
                    tvCourseCount.setText("" + praiseCount);
                }
            }
        });
        // A result of 1 means followed and 2 means unfollowed. Either way the profile is reloaded
        // with needRefresh set to 1, so followStatus and the counts come back from the server
        // without rebuilding the tabs.
        viewModel.getIsAenData().observe(this,integer->{
            if(integer ==1){
                tv_edit.setText("已关注");
                ToastUtils.showText("关注成功");
                sendUMengMessageNoCommit("被关注","15","","","","",userId);
            }else if(integer ==2){
                tv_edit.setText("关注");
                ToastUtils.showText("取消关注成功");
            }
            needRefresh=1;
            viewModel.loadData(userId,source,this);

        });
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // Reads the extras directly, so userId must be present here before initData triggers the
        // load.
        userId = getIntent().getStringExtra("userId");
        source = getIntent().getStringExtra("source");
        if(source == null){
            source = "2";
        }
    }


    /**
     * For type "2" it creates three personal tabs with indexes 1 to 3. For type "5" it adds a
     * fourth teaching tab built from content and lecturerId, and shows the lecturer level row.
     */
    private void setupTabs() {
        if(String.valueOf(userBean.getType()).equals("2")) {
            ll_teacher_levenl.setVisibility(View.GONE);
            titles = new String[]{"动态", "话题", "活动"};
            for (int i = 0; i < titles.length; i++) {
                mFragments.add(StudentPersonalFragment.newInstance(i + 1, userId));
            }

        }else if(String.valueOf(userBean.getType()).equals("5")){
            ll_teacher_levenl.setVisibility(View.VISIBLE);
            titles = new String[]{"动态", "话题", "活动","教学"};
            for (int i = 0; i < titles.length; i++) {
                if(i<3){
                    mFragments.add(StudentPersonalFragment.newInstance(i + 1, userId));
                }else {
                    mFragments.add(TeacheringPersonalFragment.newInstance(content ,lecturerId,userId));
                }

            }

        }

        BaseTitleFragmentAdapter adapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
        tab_highTeacher.setupWithViewPager(viewPager);
        // Keeps every page alive: 3 tabs give a limit of 2 and 4 tabs give 3. With no pages the
        // value is -1, which ViewPager replaces with its default of 1.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
    }

    @Override
    public void initData() {
        viewModel.loadData(userId,source,this);
    }


    @OnClick({R.id.ll_attention, R.id.img_back, R.id.tv_edit, R.id.ll_like, R.id.iv_prise,R.id.iv_header_image})
    public void onClick(View view) {
        // Dispatches by comparing the tapped view with the bound fields, so each branch relies on
        // the bindings still being set.
        if (view==llAttention){
            // The follow list opens only on your own profile, and it reads userBean, so the
            // profile must already have loaded.
            if(AppPreferences.getUserId().equals(userId)) {
                startActivity(new Intent(this, MineStudentATActivity.class).putExtra("userId", userId).putExtra("userName", userBean.getNickname()));
            }
        }else if (view== img_back){
            finish();
        }else if(view== tv_edit){  //编辑个人资料跳转 自己可编辑自己的 只能关注其他人
            if(userId.equals(AppPreferences.getUserId())){
                ARouter.getInstance()
                        .build("/mine/activity/PersonMsgActivity")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            }else{
                // Status 0 or 1 means the viewer already follows this user, so the tap sends an
                // unfollow with code 2; status -1 sends a follow with code 1.
                if(followStatus==1||followStatus==0){
                    viewModel.loadAttention(UrlPaths.deleteMyFollowLecturer,2,userId);
                }else{
                    viewModel.loadAttention(UrlPaths.addMyFollowLecturer,1,userId);
                }

            }
        }else if(view == ll_like){  //跳转关注列表
            if(AppPreferences.getUserId().equals(userId)) {
                ARouter.getInstance()
                        .build("/mine/teacher/activity/TeacherFollowActivity")
                        .withString("userId", userId)
                        .withString("userName", userBean.getNickname())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            }

        }else if(view == iv_prise){
            // The selected state, kept in sync by both observers, decides whether the tap removes
            // the praise (code 2) or adds it (code 1).
            if(iv_prise.isSelected()){//取消点赞
                viewModel.isPrise(UrlPaths.deleteUserPraise, 2,userId);
            }else {//点赞
                viewModel.isPrise(UrlPaths.addUserPraise, 1,userId);
            }
        } else if (view == ivHeaderImage) {
            BigImageActivity.startActivityBigImg(this,headImages, 0);
        }
    }

}

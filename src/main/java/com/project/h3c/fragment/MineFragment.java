/*
 * Builds the signed-in user's personal page. It binds the page's views and fills a four-column
 * grid menu whose taps open activities chosen by each item's type string. Taps on the fixed header
 * and teacher-section views go through a single onClick switch. Data comes from several GET
 * requests sent through OkGo, each answered by its own callback object that is handed this
 * fragment; two static helpers give outside code access to the message badge and the credit value.
 * initView must run before initData because initMenuItems refreshes the adapter created there, and
 * every onResume re-requests data and redraws the name, avatar and role-dependent sections from
 * stored preferences.
 */
package com.project.h3c.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.ARouter.ActivityRouter;
import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseFragment;
import com.project.base.bean.MineitemModel;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AppUtil;
import com.project.base.utils.GlideUtils;
import com.project.circles.mine.MineReleaseActivity;
import com.project.courses.activitys.MyDownloadActivity;
import com.project.h3c.R;
import com.project.h3c.adapter.MineItemRecycleAdapter;
import com.project.h3c.student.activity.StudentLiveActivity;
import com.project.h3c.student.activity.StudentVideoActivity;
import com.project.h3c.teacher.activity.TeacherHistoryActivity;
import com.project.h3c.teacher.activity.TeacherLiveActivity;
import com.project.h3c.teacher.activity.TeacherVideoActivity;
import com.project.mine.activity.MineConversionActivity;
import com.project.mine.activity.MineJobActivity;
import com.project.mine.activity.MineMsgActivity;
import com.project.mine.activity.MineShareActivity;
import com.project.mine.activity.MyEventTopicActivity;
import com.project.mine.activity.PlatformStudentCourseActivity;
import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.student.activity.MineKnowMapActivity;
import com.project.mine.student.activity.MineStudentATActivity;
import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

import app.user.AppPreferences;
import app.h3c.fragment.support.MineMessageCountCallback;
import app.h3c.fragment.support.OtherUserGradeCallback;
import app.h3c.fragment.support.MineCreditCallback;
import app.h3c.fragment.support.MineFollowStatsCallback;
import app.h3c.fragment.support.TeacherHistoryCallback;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment {

    @BindView(R.id.ll_release)
    public LinearLayout llRelease;
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    @BindView(R.id.ll_edit)
    public LinearLayout ll_edit;
    @BindView(R.id.img_msg)
    public ImageView imgMsg;
    @BindView(R.id.img_setting)
    public ImageView imgSetting;
    @BindView(R.id.rcv_menu)
    public RecyclerView rcvMenu;
    @BindView(R.id.tv_attention_count)
    public TextView tvAttentionCount;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R.id.iv_blue)
    public ImageView iv_blue;
    @BindView(R.id.ll_map)
    public LinearLayout llMap;
    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.ll_job)
    public LinearLayout llJob;
    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.ll_teacher_history)
    public LinearLayout ll_teacher_history;
    @BindView(R.id.ll_teacher_manager)
    public LinearLayout ll_teacher_manager;
    @BindView(R.id.ll_person_teacher)
    public LinearLayout llPersonTeacher;
    @BindView(R.id.ll_more_teacher_history)
    public LinearLayout llMoreTeacherHistory;
    @BindView(R.id.mine_scrollview)
    public NestedScrollView mineScrollview;
    @BindView(R.id.ll_credit)
    public LinearLayout ll_credit;
    @BindView(R.id.ll_send)
    public LinearLayout ll_msg;
    @BindView(R.id.ll_credit_shop)
    public LinearLayout ll_credit_shop;
    @BindView(R.id.ll_zan)
    public LinearLayout llZan;
    @BindView(com.easefun.polyv.cloudclassdemo.R.id.tv_name)
    public TextView tvName;
    @BindView(com.easefun.polyv.cloudclassdemo.R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_teacher_level)
    public TextView tv_teacher_level;
    @BindView(R.id.iv_header_image)
    public ImageView ivHeaderImage;
    @BindView(R.id.iv_gradeRule)
    public ImageView ivGradeRule;
    @BindView(R.id.iv_teacher_gradeRule)
    public ImageView iv_teacher_gradeRule;
    @BindView(com.project.circles.R.id.tv_1)
    public TextView tv1;
    @BindView(com.project.circles.R.id.tv_2)
    public TextView tv2;
    @BindView(com.project.mine.R.id.tv_3)
    public TextView tv3;

    /**
     * Created in initView from menuItems; initMenuItems later fills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    public MineItemRecycleAdapter menuAdapter;
    public List<MineitemModel> menuItems = new ArrayList<>();
    public MineItemRecycleAdapter.OnItemClickListener itemClickListener;
    /**
     * Role code read from preferences in initView; updateUserView compares it with "2" and "5".
     */
    public String userRole;
    public QBadgeView msgBadge;//消息的badge提示
    /**
     * Credit balance, 0 until setCredits stores a value; the ll_credit_shop tap sends whatever it
     * holds at that moment as the myXueFen extra.
     */
    public int credits = 0;
    /**
     * Starts as "0" and is replaced only when preferences hold a non-null speak id; sent to the
     * teacher map and job screens.
     */
    public String speakId = "0";

    @Override
    public void initView(View rootView) {
        // Read once per view creation, so a role stored later is not picked up until initView runs
        // again.
        userRole = AppPreferences.getUserRole();

        // Resolves the tapped item by its position in menuItems and dispatches on its type string;
        // a type with no matching case does nothing. For example, position 5 in the list built by
        // initMenuItems is "mycollection", which navigates by route path instead of by an Intent.
        itemClickListener = (view, position) -> {
            switch (menuItems.get(position).getType()) {
                case "live":
                    startActivity(new Intent(getActivity(), StudentLiveActivity.class));
                    break;
                case "video":
                    startActivity(new Intent(getActivity(), StudentVideoActivity.class));
                    break;
                case "map":
                    startActivity(new Intent(getActivity(), MineKnowMapActivity.class));
                    break;
                case "job":
                    // jobType 0 marks entry from the menu grid; the ll_job click sends 1 instead,
                    // together with the speak id.
                    startActivity(new Intent(getActivity(), MineJobActivity.class).putExtra("jobType", 0));
                    break;
                case "mybixiuke":
                    startActivity(new Intent(getActivity(), PlatformStudentCourseActivity.class));
                    break;
                case "mydownload":
                    startActivity(new Intent(getActivity(), MyDownloadActivity.class));
                    break;
                case "mycollection":
                    ARouter.getInstance().build("/mine/activity/MyCollectionActivity")
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                    break;
                case "myactivity":
                    startActivity(new Intent(getActivity(), MyEventTopicActivity.class));
                    break;
            }
        };
        // Four columns, so the eight items from initMenuItems fill two rows.
        rcvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new MineItemRecycleAdapter(getActivity(), menuItems, itemClickListener);
        rcvMenu.setAdapter(menuAdapter);
        // With nested scrolling and focus turned off, the outer NestedScrollView scrolls the whole
        // page and the grid cannot take focus and shift the scroll position when it lays out.
        rcvMenu.setNestedScrollingEnabled(false);
        rcvMenu.setFocusableInTouchMode(false);
        rcvMenu.setFocusable(false);
        AppUtil.setImageTint(iv_blue, getActivity(), R.mipmap.icon_right, R.color.ThemeColor);
        // Keeps the default "0" when no speak id is stored.
        if (AppPreferences.getSpeakId() != null) {
            speakId = AppPreferences.getSpeakId();
        }
        // Badge attached to ll_msg and anchored at its top end corner; text size and padding are
        // given in dp because the second argument is true.
        msgBadge = new QBadgeView(getActivity());
        msgBadge.bindTarget(ll_msg);
        msgBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        msgBadge.setBadgeTextSize(10.0F, true);
        msgBadge.setBadgePadding(4.0F, true);
    }

    @Override
    public void initData() {
        // initMenuItems depends on menuAdapter from initView; the two requests run independently,
        // and their responses are handled by their own callbacks.
        initMenuItems();
        loadMyCredit();
        loadLecturerRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    /**
     * Asks for user info by passing the signed-in user's id as both userid and seeUserid, with
     * source "2". Tagging with this fragment groups the request so OkGo can cancel it by tag.
     * OtherUserGradeCallback receives this fragment and its activity, and the request is sent
     * again on every onResume.
     */
    public void initViewModel() {
        ((GetRequest) OkGo.get(UrlPaths.getSeeUserInfoByUserid)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("seeUserid", AppPreferences.getUserId())
                .params("source", "2"))
                .execute(new OtherUserGradeCallback(this, getActivity()));
    }

    @Override
    public void addListener() {

    }

    /**
     * One handler serves 17 view ids; ll_conversion and ll_share have no bound field and are bound
     * here for clicks only. Each case opens one screen. Three cases use ARouter paths and one
     * starts an activity by class name, so those targets are resolved only at run time.
     */
    @OnClick({R.id.ll_more_teacher_history, R.id.ll_video, R.id.ll_live,
            R.id.ll_attention, R.id.ll_like,
            R.id.ll_map, R.id.ll_person_teacher, R.id.ll_job,
            R.id.ll_edit, R.id.ll_credit, R.id.ll_credit_shop, R.id.ll_release, R.id.ll_conversion,
            R.id.img_setting, R.id.img_msg, R.id.iv_header_image, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_map:
                startActivity(new Intent(getActivity(), MineTeacherMapActivity.class).putExtra("speakId", speakId));
                break;
            case R.id.ll_job:
                startActivity(new Intent(getActivity(), MineJobActivity.class)
                        .putExtra("jobType", 1)
                        .putExtra("speakId", speakId)
                );
                break;
            case R.id.ll_video:
                startActivity(new Intent(getActivity(), TeacherVideoActivity.class));
                break;
            case R.id.ll_live:
                startActivity(new Intent(getActivity(), TeacherLiveActivity.class));
                break;
            case R.id.ll_person_teacher:
                // Opens the person screen for the signed-in user, with source "2" as in
                // initViewModel.
                startActivity(new Intent(getActivity(), StudentPersonActivity.class)
                        .putExtra("userId", AppPreferences.getUserId())
                        .putExtra("source", "2"));
                break;
            case R.id.ll_more_teacher_history:
                startActivity(new Intent(getActivity(), TeacherHistoryActivity.class));
                break;
            case R.id.ll_release:
                startActivity(new Intent(getActivity(), MineReleaseActivity.class));
                break;
            case R.id.ll_edit:
                ARouter.getInstance().build("/mine/activity/PersonMsgActivity")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case R.id.ll_credit_shop:
                startActivity(new Intent(getActivity(), CreditShopActivity.class)
                        .putExtra("myXueFen", credits));
                break;
            case R.id.ll_credit:
                ARouter.getInstance().build("/mine/activity/MineCreditActivity")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case R.id.img_msg://消息
                startActivity(new Intent(getActivity(), MineMsgActivity.class));
                break;
            case R.id.img_setting://设置
                ActivityRouter.startActivityByName(getActivity(), "com.project.mine.activity.MineSettingActivity");
                break;
            case R.id.iv_header_image:
                // headerImages holds at most the one stored avatar URL, so index 0 opens it.
                BigImageActivity.startActivityBigImg(getActivity(), headerImages, 0);
                break;
            case R.id.ll_conversion:
                startActivity(new Intent(getActivity(), MineConversionActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(getActivity(), MineShareActivity.class));
                break;
            case R.id.ll_attention:
                startActivity(new Intent(getActivity(), MineStudentATActivity.class)
                        .putExtra("userId", AppPreferences.getUserId())
                        .putExtra("userName", AppPreferences.getUserName()));
                break;
            case R.id.ll_like:
                // Passes the same user id and name as the ll_attention case, but as ARouter string
                // extras rather than Intent extras.
                ARouter.getInstance().build("/mine/teacher/activity/TeacherFollowActivity")
                        .withString("userId", AppPreferences.getUserId())
                        .withString("userName", AppPreferences.getUserName())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
        }
    }

    /**
     * Filled only by updateUserView with the stored avatar; left unchanged when none is stored.
     */
    public List<String> headerImages = new ArrayList<>();

    private void updateUserView() {
        // Role "2" hides both teacher sections and "5" shows them; any other code leaves their
        // current visibility as it is.
        if (userRole.equals("2")) {
            ll_teacher_manager.setVisibility(View.GONE);
            ll_teacher_history.setVisibility(View.GONE);
        } else if (userRole.equals("5")) {
            ll_teacher_manager.setVisibility(View.VISIBLE);
            ll_teacher_history.setVisibility(View.VISIBLE);
        }

        if (AppPreferences.getHeaderImage() != null) {
            // Clearing before the add keeps the list at one entry across repeated onResume calls.
            if (headerImages.size() != 0) {
                headerImages.clear();
            }
            headerImages.add(AppPreferences.getHeaderImage());
            GlideUtils.getInstance().loadFromActivity(getActivity(), AppPreferences.getHeaderImage(), ivHeaderImage, R.color.color_f5);
        }
        // Falls back to the login name when no user name is stored.
        if (AppPreferences.getUserName() != null) {
            tvName.setText(AppPreferences.getUserName());
        } else {
            tvName.setText(AppPreferences.getLoginName());
        }
    }

    /**
     * Requests teaching records with days set to "3"; TeacherHistoryCallback receives this
     * fragment and its activity.
     */
    private void loadLecturerRecords() {
        ((GetRequest) OkGo.get(UrlPaths.getLecturerTeachRecord)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("days", "3"))
                .execute(new TeacherHistoryCallback(this, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so profile data and the unread count are re-requested
        // each time; the three requests may answer in any order.
        loadUserInfo();
        updateUserView();
        initViewModel();
        loadUnreadCount();
    }

    /**
     * Appends eight entries whose type strings must match the cases in itemClickListener. Nothing
     * clears the list first, so a second call would duplicate every item.
     */
    private void initMenuItems() {
        menuItems.add(new MineitemModel("直播课程", R.drawable.icon_select_weixin, "live"));
        menuItems.add(new MineitemModel("录播课程", R.drawable.icon_select_zhibo, "video"));
        menuItems.add(new MineitemModel("我的作业", R.drawable.icon_select_edit_job, "job"));
        menuItems.add(new MineitemModel("学习任务", R.drawable.mine_icon_event, "mybixiuke"));
        menuItems.add(new MineitemModel("我的下载", R.drawable.icon_mine_down, "mydownload"));
        menuItems.add(new MineitemModel("我的收藏", R.drawable.mine_icon_collection, "mycollection"));
        menuItems.add(new MineitemModel("活动讲座", R.drawable.icon_mine_teacher_event, "myactivity"));
        menuItems.add(new MineitemModel("知识地图", R.drawable.mine_icon_map, "map"));
        // Needed because the items are added after the adapter was attached to rcvMenu.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessor that returns the badge built in initView, or null if initView has not run on
     * that instance.
     */
    public static QBadgeView getMsgBadge(MineFragment inst) {
        return inst.msgBadge;
    }

    /********************************************************************************
     *   获取消息未读数
     ********************************************************************************/
    private void loadUnreadCount() {
        ((GetRequest) OkGo.get(UrlPaths.getTotalNotReadCnt)
                .tag(this)
                .params("userid", AppPreferences.getUserId()))
                .execute(new MineMessageCountCallback(this));
    }

    /**
     * Stores the value and returns it, as the assignment expression does; this stored value is
     * what ll_credit_shop later sends.
     */
    public static int setCredits(MineFragment inst, int credits) {
        return inst.credits = credits;
    }

    /**
     * Sent once from initData; MineCreditCallback handles the response and is given only this
     * fragment.
     */
    private void loadMyCredit() {
        ((GetRequest) OkGo.get(UrlPaths.getMyCredit)
                .tag(this)
                .params("userid", AppPreferences.getUserId()))
                .execute(new MineCreditCallback(this));
    }

    /**
     * Sent on every onResume rather than once in initData; MineFollowStatsCallback handles the
     * response with this fragment and its activity.
     */
    private void loadUserInfo() {
        ((GetRequest) OkGo.get(UrlPaths.getUserMyPageInfo)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId()))
                .execute(new MineFollowStatsCallback(this, getActivity()));
    }
}

/*
 * Lists the followers of a user, page by page. A follower who is a mutual follow can be unfollowed
 * after a confirm popup, and any other follower is followed back at once. initViews picks the user
 * from the "userId" extra, or the logged-in user when that extra is missing. It also builds the
 * adapter over `followList` and creates the presenter. The presenter loads pages and answers
 * through showFollowTeacherList, which replaces the list, moreFollowTeacherData, which appends to
 * it, and showError. The refresh listener and the follow-action callback reach the page, list,
 * dialog and notice sending through the static accessors.
 */
package com.project.mine.teacher.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;
import com.project.mine.teacher.adapter.TeacherFollowAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mine.mvp.view.FollowTeacherView;
import app.mine.presenter.FollowTeacherPresenter;
import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;
import mine.teacher.callback.TeacherFollowActionCallback;
import mine.teacher.callback.TeacherFollowRefreshListener;

/**
 * 我的粉丝: who follows the user, paged; a follower not yet followed back can be followed back,
 * a mutual follow can be cancelled, and a row opens the follower's page.
 */
@Route(path = "/mine/teacher/activity/TeacherFollowActivity")
public class TeacherFollowActivity extends BaseActivity implements FollowTeacherView {
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Anchor view for the "是否取消关注?" confirm popup.
     */
    public View rootLayout;
    public TeacherFollowAdapter adapter;
    public FollowTeacherPresenter<TeacherFollowActivity> presenter;
    public List<MineBean> followList = new ArrayList<>();
    /**
     * Holds the most recent confirm popup, so the action callback can reach it through getDialog
     * after the request answers.
     */
    public ActionPopupWindow dialog;
    public String userId;
    /**
     * Starts at 1. Only the refresh listener and callbacks move it, through setPage and
     * incrementPage.
     */
    public int page = 1;
    public int pageSize = 10;

    // 供回调类访问的方法
    public static ActionPopupWindow getDialog(TeacherFollowActivity activity) {
        return activity.dialog;
    }

    public static List<MineBean> getFollowList(TeacherFollowActivity activity) {
        return activity.followList;
    }

    public static int getPage(TeacherFollowActivity activity) {
        return activity.page;
    }

    public static int setPage(TeacherFollowActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static int incrementPage(TeacherFollowActivity activity) {
        return ++activity.page;
    }

    public static int getPageSize(TeacherFollowActivity activity) {
        return activity.pageSize;
    }

    /**
     * Forwards every argument, in the same order, to the inherited sendUMengMessageNoCommit.
     */
    public static void sendNotice(TeacherFollowActivity activity, String messageTemplateName, String type, String courseid,
                                  String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        activity.sendUMengMessageNoCommit(messageTemplateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_teacher_follow;
    }

    @Override
    public void initViews() {
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        // No "userId" extra means the screen shows the logged-in user's own followers.
        if (userId == null) {
            userId = AppPreferences.getUserId();
        }
        // When the ids match, the own-list title is used and userName is not read.
        setTitle(userId.equals(AppPreferences.getUserId()) ? "我的粉丝" : userName + "的粉丝");
        rootLayout = findViewById(R.id.ll_parent);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        adapter = new TeacherFollowAdapter(R.layout.mine_item_user_attention, followList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Created last, because initData calls it right after the views exist.
        presenter = new FollowTeacherPresenter<>(this);
    }

    @Override
    public void initData() {
        // The first load uses `page`, which is still 1 at this point.
        presenter.loadFollowTeacherList(userId, page, pageSize);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new TeacherFollowRefreshListener(this));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The position indexes `followList`, the same list the adapter shows.
            MineBean follower = followList.get(position);
            if (view.getId() == R.id.tv_attention) {
                // isFollow 1 marks a mutual follow. Cancelling it needs confirmation, and the
                // delete request goes out only when the popup's confirm handler runs.
                if (follower.getIsFollow() == 1) {
                    dialog = new ActionPopupWindow(this, rootLayout, "是否取消关注?",
                            v -> requestFollow(UrlPaths.deleteMyFollowLecturer, 1, position));
                } else {
                    // Any other isFollow value follows the user back immediately, with no popup.
                    requestFollow(UrlPaths.addMyFollowLecturer, 2, position);
                }
            } else if (view.getId() == R.id.rl_layout) {
                // Opens the follower's person page by the follower's id. The other arguments are
                // passed as they stand.
                ClassCommentUtils.navigateToPersonPage(1, follower.getId(), "2", 0);
            }
        });
    }

    /** type 1 cancels the follow, type 2 follows back. */
    private void requestFollow(String url, int type, int position) {
        // The follower is always the logged-in user, never `userId`, even when this screen lists
        // someone else's followers. The request is tagged with this activity, and the callback
        // receives the type and position so it can update that row.
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", String.valueOf(followList.get(position).getId()))
                .execute(new TeacherFollowActionCallback(this, type, position));
    }

    @Override
    public void showFollowTeacherList(List<MineBean> list) {
        // Clears and refills the same list instance instead of replacing it, so the adapter and
        // the callbacks keep one shared list. A null list is treated as empty.
        followList.clear();
        if (list != null) {
            followList.addAll(list);
        }
        adapter.setNewData(followList);
        // With no followers the whole refresh layout is hidden, pull-to-refresh included.
        refreshLayout.setVisibility(followList.isEmpty() ? View.GONE : View.VISIBLE);
        refreshLayout.finishRefreshing();
    }

    @Override
    public void moreFollowTeacherData(List<MineBean> list) {
        // A null or empty page appends nothing and only shows the toast. finishLoadmore runs in
        // both cases, so the load-more spinner always stops.
        if (list == null || list.isEmpty()) {
            ToastUtils.showText("暂无更多数据!");
        } else {
            followList.addAll(list);
            adapter.setNewData(followList);
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public <T> void showError(Response<T> response) {
        // Stops both spinners, because the error may answer either a refresh or a load-more.
        refreshErrorUI(false, response);
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }
}

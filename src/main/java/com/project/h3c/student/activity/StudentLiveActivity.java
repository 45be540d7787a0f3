/*
 * Shows the signed-in student's live courses as a paged list with an edit mode for selecting and
 * deleting entries. Every onResume resets to page 1 and reloads. The refresh, load-more, edit and
 * delete callbacks live in other classes and reach this activity's list, adapter and page counter
 * through the public static helpers at the end. The edit hooks inherited from EditableActivity
 * forward to the adapter. A delete first removes the selected entries from the adapter, then posts
 * their ids to the server.
 */
package com.project.h3c.student.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.activity.EditableActivity;
import com.project.base.adapter.TeacherLiveAdapter;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;

import app.user.AppPreferences;
import student.live.callback.StudentLiveRefreshCallback;
import student.live.callback.StudentLiveRefreshListener;
import student.live.callback.StudentLiveEditListener;
import student.live.callback.StudentLiveLoadMoreCallback;
import student.live.callback.StudentLiveDeleteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:我的直播课堂(学生端)
 */
public class StudentLiveActivity extends EditableActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_recycler)
    public LinearLayout ll_recycler;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    public TeacherLiveAdapter adapter; // 直播课程列表适配器

    /**
     * One-based page counter; onResume sets it back to 1, and incrementPage moves it on.
     */
    public int page = 1;

    /**
     * The adapter is built on this same list, and getLiveList hands it to the callbacks.
     */
    public List<HomeLiveBean> liveList = new ArrayList<>();

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_live;
    }

    @Override
    public void initView() {
        setTitle("直播课程");
        // Shows "管理" in the action bar; operationListener comes from EditableActivity.
        setOperation("管理", operationListener);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    }

    @Override
    public void initData() {
        // initListener dereferences adapter, so it relies on this method having run first.
        adapter = new TeacherLiveAdapter(this, liveList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new StudentLiveRefreshListener(this));
        adapter.setOnEventListener(new StudentLiveEditListener(this));
    }

    @Override
    public void onCancelAll() {
        super.onCancelAll();
        // The null checks cover an edit hook arriving before initData has built the adapter; the
        // same guard is used in the hooks below.
        if (adapter != null) adapter.cancelAll();
    }

    @Override
    public void onExitEdit() {
        super.onExitEdit();
        if (adapter != null) adapter.setEditMode(false);
    }

    @Override
    public void onSelectAll() {
        super.onSelectAll();
        if (adapter != null) adapter.selectAll();
    }

    @Override
    public void onEnterEdit() {
        super.onEnterEdit();
        if (adapter != null) adapter.setEditMode(true);
    }

    @Override
    public void onDelete() {
        deleteSelectedCourses();
    }

    /**
     * 删除选中课程
     */
    private void deleteSelectedCourses() {
        if (adapter != null) {
            // 从集合和列表中移除已选中的直播课程
            adapter.deleteSelected();
            // 重置已选项
            setSelectedCount(0);
            // 获取已删除的id集合
            List<String> selectedIdList = adapter.getSelectedIdList();
            // Joins the ids with commas and cuts the last comma; ids "12 " and "15" give "12,15,"
            // and then "12,15".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedIdList.size(); i++) {
                builder.append(selectedIdList.get(i).trim());
                builder.append(",");
            }
            String courseIds = builder.substring(0, builder.length() - 1);
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppPreferences.getUserId());
            params.put("courseid", courseIds);
            // Sent as form parameters; the activity is passed twice, once as the request tag's
            // owner and once to the callback.
            HttpManager.getInstance().postRequest(UrlPaths.deleteJoinCourse, this, params, new StudentLiveDeleteCallback(this,this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载课程列表
        page = 1;
        loadLiveList();
    }

    /**
     * 加载课程列表
     */
    private void loadLiveList() {
        // 网络请求参数
        Map<String, String> params = new HashMap<>();
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userid", AppPreferences.getUserId());
        // Uses the current page field; loadLivePage differs only in taking the page as an argument
        // and using the load-more callback.
        HttpManager.getInstance().getRequest(UrlPaths.getUserLiveBroadcast, this, params, new StudentLiveRefreshCallback(this, this));
    }

    /**
     * 加载指定页的课程列表
     */
    private void loadLivePage(int page) {
        // 网络请求参数
        Map<String, String> params = new HashMap<>();
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userid", AppPreferences.getUserId());
        // The requested page is also handed to the callback, so it knows which page it received.
        HttpManager.getInstance().getRequest(UrlPaths.getUserLiveBroadcast, this, params, new StudentLiveLoadMoreCallback(this, this, page));
    }

    /**
     * Static accessors used by the callback classes to read and change this activity's state.
     */
    public static List<HomeLiveBean> getLiveList(StudentLiveActivity activity) {
        return activity.liveList;
    }

    public static TeacherLiveAdapter getAdapter(StudentLiveActivity activity) {
        return activity.adapter;
    }

    public static int getPage(StudentLiveActivity activity) {
        return activity.page;
    }

    public static void setPage(StudentLiveActivity activity, int page) {
        activity.page = page;
    }

    /** The next page to load: the page counter moves on by one. */
    public static int incrementPage(StudentLiveActivity activity) {
        // Pre-increment: with page 1, this sets the counter to 2 and returns 2.
        return ++activity.page;
    }

    public static void refreshLiveList(StudentLiveActivity activity) {
        // Loads whatever page the field holds without resetting it, so a caller wanting the first
        // page calls setPage(activity, 1) first.
        activity.loadLiveList();
    }

    public static void loadLivePageOf(StudentLiveActivity activity, int page) {
        activity.loadLivePage(page);
    }

    /** Shows the selected count; all of the list selected marks the select-all button. */
    public static void applyState(StudentLiveActivity activity, int count) {
        activity.setSelectedCount(count);
        // The count > 0 test keeps an empty list from marking select-all: 0 of 0 gives false, 3 of
        // 3 gives true.
        activity.setAllSelected(count > 0 && count == activity.liveList.size());
    }

    public static void markNotAllSelected(StudentLiveActivity activity) {
        // Called by the callbacks to clear or set the select-all state directly, without changing
        // the count.
        activity.setAllSelected(false);
    }

    public static void markAllSelected(StudentLiveActivity activity) {
        activity.setAllSelected(true);
    }
}

/*
 * Shows the signed-in lecturer's live-broadcast courses in a pull-to-refresh list that has an edit
 * mode for selecting entries. Each onResume resets pageIndex to 1 and requests the first page,
 * whose response goes to TeacherLiveRefreshCallback; requestPage sends later pages to
 * TeacherLiveLoadMoreCallback along with their page number. The adapter, the listeners and the
 * callbacks share liveList, adapter and pageIndex, and reach them through the static helpers at
 * the end of the class. initListener relies on initData having already created the adapter,
 * because it attaches a listener to it.
 */
package com.project.h3c.teacher.activity;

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
import com.project.h3c.R2;

import app.user.AppPreferences;
import app.teacher.listeners.TeacherLiveRefreshCallback;
import app.teacher.listeners.TeacherLiveRefreshListener;
import app.teacher.listeners.TeacherLiveEditListener;
import app.teacher.listeners.TeacherLiveLoadMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教师直播课程页面
 */
public class TeacherLiveActivity extends EditableActivity {

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    //空页
    @BindView(R2.id.empty_view)
    public LinearLayout emptyView;
    /**
     * Created in initData over liveList. The callbacks reach it through getAdapter.
     */
    public TeacherLiveAdapter adapter;
    /**
     * One-based page number sent as "page". onResume resets it to 1, and incrementPageIndex or
     * setPageIndex move it from outside.
     */
    public int pageIndex = 1;
    /**
     * List handed to the adapter. Callbacks get this same object through getLiveList.
     */
    public List<HomeLiveBean> liveList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_live;
    }
    @Override
    public void initData() {

        adapter = new TeacherLiveAdapter(this, liveList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        //刷新数据，进入页面默认请求第一页数据
        pageIndex = 1;
        requestLiveCourses();
    }

    /**
     * Builds the query from the stored company, lecturer and user ids plus the current pageIndex
     * and Constant.PageSize. The result goes to TeacherLiveRefreshCallback, which receives this
     * activity.
     */
    private void requestLiveCourses() {
        Map<String, String> params = new HashMap<>();
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        params.put("page", String.valueOf(pageIndex));
        params.put("num", String.valueOf(Constant.PageSize));
        //教师id
        params.put("lecturerid", AppPreferences.getLecturerId());
        params.put("userid", AppPreferences.getUserId());
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseList, TeacherLiveActivity.this, params, new TeacherLiveRefreshCallback(TeacherLiveActivity.this, this));
    }

    /**
     * Fetches a given page of the lecturer's lives with the same size, like requestLiveCourses;
     * and the page number is also passed to TeacherLiveLoadMoreCallback.
     */
    private void requestPage(int index) {
        Map<String, String> params = new HashMap<>();
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        params.put("page", String.valueOf(index));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("lecturerid", AppPreferences.getLecturerId());
        params.put("userid", AppPreferences.getUserId());
        // Unlike requestLiveCourses, this neither reads nor changes pageIndex. The page number
        // reaches the callback only through index.
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseList, TeacherLiveActivity.this, params, new TeacherLiveLoadMoreCallback(TeacherLiveActivity.this, this, index));
    }

    @Override
    public boolean isEditEnabled() {
        return false;
    }
    @Override
    public void onDataChanged() {

    }

    @Override
    public void initListener() {
        // Pull gestures go to TeacherLiveRefreshListener and adapter selection events go to
        // TeacherLiveEditListener. Both receive this activity.
        refreshLayout.setOnRefreshListener(new TeacherLiveRefreshListener(this));
        adapter.setOnEventListener(new TeacherLiveEditListener(this));

    }

    @Override
    public void initView() {
        setPageTitle("直播课程");
            //下拉刷新
            refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    }

    //编辑模式
    @Override
    public void onEnterEditMode() {
        super.onEnterEditMode();
        // The null checks cover edit-mode calls that arrive before initData has created the
        // adapter.
        if (adapter != null) {
            adapter.setEditMode(true);
        }
    }

    //退出编辑模式
    @Override
    public void onExitEditMode() {
        super.onExitEditMode();
        if (adapter != null) {
            adapter.setEditMode(false);
        }

    }

    //全部选择
    @Override
    public void onSelectAll() {
        super.onSelectAll();
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    //全部取消
    @Override
    public void onCancelAll() {
        super.onCancelAll();
        if (adapter != null) {
            adapter.cancelAll();
        }
    }

    /**
     * The static helpers let the listener and callback classes read and change this activity's
     * fields. getLiveList hands back the liveList object itself, not a copy.
     */
    public static List<HomeLiveBean> getLiveList(TeacherLiveActivity activity) {
        return activity.liveList;
    }

    public static TeacherLiveAdapter getAdapter(TeacherLiveActivity activity) {
        return activity.adapter;
    }

    public static int getPageIndex(TeacherLiveActivity activity) {
        return activity.pageIndex;
    }

    public static void setPageIndex(TeacherLiveActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    /** The next page to load: the page index moves on by one. */
    public static int incrementPageIndex(TeacherLiveActivity activity) {
        // Pre-increment stores and returns the new value: from pageIndex 1 this returns 2, the
        // next page to request.
        return ++activity.pageIndex;
    }

    /**
     * Refetches with whatever pageIndex holds now. To reload from the start, call
     * setPageIndex(activity, 1) first.
     */
    public static void requestLiveCourses(TeacherLiveActivity activity) {
        activity.requestLiveCourses();
    }

    public static void loadPage(TeacherLiveActivity activity, int index) {
        activity.requestPage(index);
    }

    /** Shows the selected count; all of the list selected marks the select-all button. */
    public static void showPage(TeacherLiveActivity activity, int count) {
        activity.setSelectedCount(count);
        // With 5 items, a count of 5 marks all selected and a count of 3 does not. A count of 0 on
        // an empty list also gives false because of the count > 0 check.
        activity.setAllSelected(count > 0 && count == activity.liveList.size());
    }

    /**
     * These two set the select-all state directly and leave the shown count unchanged.
     */
    public static void markNotAllSelected(TeacherLiveActivity activity) {
        activity.setAllSelected(false);
    }

    public static void markAllSelected(TeacherLiveActivity activity) {
        activity.setAllSelected(true);
    }
}

/*
 * Shows the current user's download history as a paged server list and routes taps to course or
 * live details. onResume resets to page 1 and refetches, so the list is requested again each time
 * the screen returns. The response handlers and the pull-to-refresh listener live in separate
 * classes that receive this activity. They use the static helpers to read and change pageIndex,
 * courseGroups and the adapter.
 */
package com.project.courses.activitys;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.DownLoadRecordAdapter;
import com.project.courses.bean.CourseFileGroupBean;

import app.user.AppPreferences;
import app.courses.callback2.DownloadRecordLoadCallback;
import app.courses.callback2.DownloadRecordRefreshListener;
import app.courses.callback2.DownloadRecordRefreshCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 下载记录界面
 */
public class DownloadRecordActivity extends BaseActivity {

    @BindView(R2.id.ll_layout_empty)
    public LinearLayout ll_layout_empty;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    /**
     * Backing rows for the adapter; getCourseGroups returns this same list, not a copy.
     */
    public List<CourseFileGroupBean> courseGroups = new ArrayList<>();//列表数据
    public DownLoadRecordAdapter adapter;//界面的适配器。
    /**
     * 1-based page number sent by requestHistory; nextPage advances it and setPageIndex overwrites
     * it.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    @Override
    public int getLayoutId() {
        return R.layout.course_activity_download_record;
    }

    @Override
    public void initViews() {
        setTitle("下载记录");
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // The adapter is built here, and initListeners later attaches its click listener to it.
        adapter = new DownLoadRecordAdapter(R.layout.course_item_column, courseGroups);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求网络，获取课程和直播的相关信息
        pageIndex = 1;
        requestHistory();
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new DownloadRecordRefreshListener(this));
        // Taps do nothing on an empty list. A row opens only when its state is 1 and its visible
        // state is not 0. Course type 1 opens course details, 5 opens live details, and any other
        // type is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (courseGroups.size() != 0){
                if (courseGroups.get(position).getState() == 1) {
                    if (courseGroups.get(position).getVisibleState() == 0){
                        ToastUtils.showText(getString(R.string.visibleState_course));
                    }else {
                        if (courseGroups.get(position).getCourseType() == 1) {
                            ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                                    .withInt("courseId", courseGroups.get(position).getId())
                                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                    .navigation();
                        }else if (courseGroups.get(position).getCourseType() == 5){
                            ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                                    .withInt("courseId", courseGroups.get(position).getId())
                                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                    .navigation();
                        }
                    }
                } else {
                    ToastUtils.showText(getString(R.string.state_course));
                }
            }
        });

    }
    /**
     * 列表数据请求
     */
    private void requestHistory() {

        // Sends the stored pageIndex with the user id and page size, all as strings, answered by
        // DownloadRecordLoadCallback; for pageIndex 2 the body carries page "2" and num "10".
        Map paramMap = new HashMap();
        paramMap.put("userId", AppPreferences.getUserId());
        paramMap.put("page", String.valueOf(pageIndex)); // 页码
        paramMap.put("num", String.valueOf(pageSize)); // 每页数量
        JSONObject jsonObject = new JSONObject(paramMap);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcUserCourseDownloadHistoryList, this, jsonObject.toString(), new DownloadRecordLoadCallback(this));
    }
    /**
     * 列表数据请求
     * @param pageIndex
     */
    private void requestHistoryPage(int pageIndex) {
        // Same body as requestHistory but for an explicit page, answered by
        // DownloadRecordRefreshCallback; the stored pageIndex is left untouched.
        Map paramMap = new HashMap();
        paramMap.put("userId", AppPreferences.getUserId());
        paramMap.put("page", String.valueOf(pageIndex)); // 页码
        paramMap.put("num", String.valueOf(pageSize)); // 每页数量
        JSONObject jsonObject = new JSONObject(paramMap);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcUserCourseDownloadHistoryList, this, jsonObject.toString(),
                new DownloadRecordRefreshCallback(this));
    }

    /**
     * Static helpers that let code holding the activity read and change its paging state and
     * trigger requests.
     */
    public static int getPageIndex(DownloadRecordActivity downloadRecordActivity) {
        return downloadRecordActivity.pageIndex;
    }

    public static void reloadHistory(DownloadRecordActivity downloadRecordActivity) {
        downloadRecordActivity.requestHistory();
    }

    public static List getCourseGroups(DownloadRecordActivity downloadRecordActivity) {
        return downloadRecordActivity.courseGroups;
    }

    public static DownLoadRecordAdapter getAdapter(DownloadRecordActivity downloadRecordActivity) {
        return downloadRecordActivity.adapter;
    }

    public static int nextPage(DownloadRecordActivity downloadRecordActivity) {

        // Pre-increment: stores and returns the next page, so a pageIndex of 1 becomes 2 and 2 is
        // returned.
        return ++downloadRecordActivity.pageIndex;
    }

    public static void loadPageOf(DownloadRecordActivity downloadRecordActivity, int pageIndex) {
        downloadRecordActivity.requestHistoryPage(pageIndex);
    }

    /**
     * Returns the stored value, which always equals the argument.
     */
    public static int setPageIndex(DownloadRecordActivity downloadRecordActivity, int pageIndex){
        downloadRecordActivity.pageIndex = pageIndex;
        return downloadRecordActivity.pageIndex;
    }
}

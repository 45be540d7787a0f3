/*
 * Lists the courses the current user has joined, with pull-to-refresh and load-more. Each load
 * posts one JSON request built from the private page index. The kind of callback passed in decides
 * what happens with the reply: StudyChildLoadCallback for a load of the current page,
 * StudyChildLoadMoreCallback for the next page. The callbacks and the refresh listener get the
 * fragment and reach its list, adapter and page index only through the static accessors.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseAllBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.courses.adapter.QualityGoodsAdapter;
import com.project.h3c.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.h3c.fragment.support.StudyChildLoadCallback;
import app.h3c.fragment.support.StudyChildLoadMoreCallback;
import app.h3c.fragment.support.StudyChildRefreshLoadListener;
import app.user.AppPreferences;

/**
 * 学习 / 我的课程: the courses the user joined, page by page.
 */
public class StudyChildFragment extends BaseFragment {

    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Looked up in initView alongside the list; this class itself never changes it.
     */
    public View empty_view;

    private final List<CourseAllBean> courseList = new ArrayList<>();
    /**
     * Built on courseList, so the callbacks update the shown rows by changing that list.
     */
    private QualityGoodsAdapter<CourseAllBean> adapter;
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_child;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        empty_view = view.findViewById(R.id.empty_view);
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        // Type 0 of size 2: course rows.
        adapter = new QualityGoodsAdapter<>(R.layout.item_live_more, courseList, 0, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestCourses(new StudyChildLoadCallback(this));
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new StudyChildRefreshLoadListener(this));
    }

    private void requestCourses(com.lzy.okgo.callback.Callback<?> callback) {
        // All three values are sent as strings. For page 2 the body is a JSON object with
        // "page":"2", "num" set to Constant.PageSize as text, and the user's id.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        // The fragment itself is passed with the request, and the reply goes to the given
        // callback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.requiredChooseLearnCourseV2, this, new JSONObject(params).toString(), callback);
    }

    public static int getPageIndex(StudyChildFragment fragment) {
        return fragment.pageIndex;
    }

    public static void setPageIndex(StudyChildFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static List<CourseAllBean> getCourseList(StudyChildFragment fragment) {
        return fragment.courseList;
    }

    public static QualityGoodsAdapter<CourseAllBean> getAdapter(StudyChildFragment fragment) {
        return fragment.adapter;
    }

    /** The current page; page 1 replaces the list. */
    public static void loadData(StudyChildFragment fragment) {
        // Uses the page index as it stands. To reload from the top, call setPageIndex with 1
        // before this.
        fragment.requestCourses(new StudyChildLoadCallback(fragment));
    }

    /** The next page, appended. */
    public static void loadMore(StudyChildFragment fragment) {
        // Incremented before the request, so from 1 the first load-more asks for page 2. The index
        // keeps that value afterwards.
        fragment.pageIndex++;
        fragment.requestCourses(new StudyChildLoadMoreCallback(fragment));
    }
}

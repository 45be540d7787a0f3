/*
 * Shows the course columns in a pull-to-refresh list. initView wires the refresh header, the list
 * and an adapter over the shared list, then covers the list with a skeleton screen. initData asks
 * the server for the columns once, and a pull-down asks again through refreshData. The reply goes
 * to a CourseListCallback built with this fragment, and the static accessors take the fragment as
 * an argument, so such outside objects can reach the private list, adapter and skeleton handle.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseBeanItem;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.view.CustomSkeletonScreenView;
import com.project.h3c.R;
import com.project.h3c.adapter.CourseAdapter;

import app.h3c.fragment.support.CourseListCallback;
import app.h3c.fragment.support.CourseRefreshListener;
import app.user.AppPreferences;
import app.widget.skeleton.SkeletonScreenHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程: the tree of course columns, each column with its child columns in a two-column grid.
 */
public class CourseFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Final and created once, so the adapter always holds this same object; it can only be changed
     * in place.
     */
    private final List<CourseBeanItem> list = new ArrayList<>();
    private CourseAdapter adapter;
    private SkeletonScreenHandle skeletonScreen;

    public CourseFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // Only pull-down refresh is offered: the request sends no page, so there is nothing
        // further to load.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // Passes the current handle, null on the first call, and stores the one returned, so the
        // skeleton stays reachable through getSkeletonScreen.
        skeletonScreen = CustomSkeletonScreenView.show(skeletonScreen, recyclerView, adapter,
                R.layout.item_course_skeleton);
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new CourseRefreshListener(this));
    }

    /** 课程栏目 (columnType 1) with their child columns. */
    private void loadColumns() {
        // Every load, the first one or a refresh, comes through here with columnType 1 and the
        // root company id; the tag lets OkGo cancel the request by this fragment.
        OkGo.<String>get(UrlPaths.columnSubByColumnType)
                .tag(this)
                .params("columnType", "1")
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new CourseListCallback(this, getActivity()));
    }

    @OnClick({R.id.ll_serch})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_serch) {
            // The navigation call is given the activity, so the slide-in transition has an
            // activity to run on.
            ARouter.getInstance()
                    .build("/activity/search/SearchActivity")
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation(getActivity());
        }
    }

    public static List<CourseBeanItem> getList(CourseFragment fragment) {
        return fragment.list;
    }

    public static CourseAdapter getAdapter(CourseFragment fragment) {
        return fragment.adapter;
    }

    public static SkeletonScreenHandle getSkeletonScreen(CourseFragment fragment) {
        return fragment.skeletonScreen;
    }

    /**
     * Reloads without clearing the list; clearing or replacing rows is left to whoever handles the
     * reply.
     */
    public static void refreshData(CourseFragment fragment) {
        fragment.loadColumns();
    }
}

/*
 * Shows the live broadcasts the user has joined as a pull-to-refresh list, requested from the
 * server one page at a time. initView builds the list views over liveList, initData starts the
 * first request, and addListener hands the layout's pull gestures to StudyLiveRefreshListener. The
 * request callbacks and that listener are separate classes, so they reach the list, the adapter
 * and the page counter through the static helpers at the bottom rather than through the private
 * fields. Every request shares the parameters built by pageParams, and only the page number
 * differs between them.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.adapter.StudyLiveAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.h3c.fragment.support.StudyLiveLoadMoreCallback;
import app.h3c.fragment.support.StudyLiveLoadCallback;
import app.h3c.fragment.support.StudyLiveRefreshListener;
import app.user.AppPreferences;

/**
 * 学习 / 我的直播: the live courses the user joined, page by page.
 */
public class StudyLiveFragment extends BaseFragment {

    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Final, so getLiveList always returns the same instance that initView passed to the adapter.
     */
    private final List<HomeLiveBean> liveList = new ArrayList<>();
    private StudyLiveAdapter adapter;
    /**
     * Page counter, starting at 1; requestLives always sends this value, and the static setters
     * let other classes reset or advance it.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        // The adapter is created here, so getAdapter returns null until initView has run.
        adapter = new StudyLiveAdapter(getActivity(), liveList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Loads whatever page the counter holds, which is 1 on a fresh fragment.
        requestLives();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new StudyLiveRefreshListener(this));
    }

    /**
     * Builds the query for one page; for example, page 2 gives page=2, num=Constant.PageSize and
     * the user's rootcompanyid and userid. The parameter shadows the field, so the caller chooses
     * the page.
     */
    private Map<String, String> pageParams(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userid", AppPreferences.getUserId());
        return params;
    }

    /** The current page; page 1 replaces the list. */
    private void requestLives() {
        // The load callback gets the fragment and the activity but no page number, unlike the
        // load-more callback.
        HttpManager.getInstance().getRequest(UrlPaths.getUserLiveBroadcast, this, pageParams(page), new StudyLiveLoadCallback(this, getActivity()));
    }

    /** One more page, appended. */
    private void requestLivePage(int page) {
        // The requested page is handed to the callback as well as sent to the server.
        HttpManager.getInstance().getRequest(UrlPaths.getUserLiveBroadcast, this, pageParams(page), new StudyLiveLoadMoreCallback(this, getActivity(), page));
    }

    public static List<HomeLiveBean> getLiveList(StudyLiveFragment fragment) {
        return fragment.liveList;
    }

    public static StudyLiveAdapter getAdapter(StudyLiveFragment fragment) {
        return fragment.adapter;
    }

    public static int getPageIndex(StudyLiveFragment fragment) {
        return fragment.page;
    }

    public static void setPage(StudyLiveFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Pre-increment stores the new value and returns it; for example, page 1 becomes 2 and 2 is
     * returned.
     */
    public static int incrementPage(StudyLiveFragment fragment) {
        return ++fragment.page;
    }

    /**
     * Uses the stored counter, not an argument, so a caller must set the page before calling.
     */
    public static void refreshData(StudyLiveFragment fragment) {
        fragment.requestLives();
    }

    /**
     * The counter is not changed here, so a caller that wants it to follow must call incrementPage
     * or setPage itself.
     */
    public static void loadData(StudyLiveFragment fragment, int page) {
        fragment.requestLivePage(page);
    }
}

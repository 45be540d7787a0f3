/*
 * Lists the coming lives grouped by day, with pull-down refresh and pull-up loading. Replies are
 * kept in two lists: liveList holds whole days as LiveingBean, while sectionList holds the flat
 * rows the adapter draws, a header for each day followed by that day's lives. refreshLives sends
 * the page held in page with a LiveingMoreSectionCallback, and loadLives sends a given page with a
 * LiveingMoreCallback that also carries that number. Both requests hit the same endpoint and are
 * tagged with the fragment. The callbacks and the refresh listener reach page and the lists
 * through the static accessors.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.adapter.LiveingMoreAdapter;
import com.project.h3c.bean.LiveingBean;
import com.project.h3c.bean.SectionLiveMoreEntity;

import app.h3c.fragment.support.LiveingMoreCallback;
import app.h3c.fragment.support.LiveingMoreRefreshListener;
import app.h3c.fragment.support.LiveingMoreSectionCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近直播 (直播 tab): the coming lives, day by day under a header for each day.
 */
public class LiveingMoreFragment extends BaseFragment {

    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** The day of the last live shown, so a next page on the same day adds no second header. */
    public String lastStartTime;

    private final List<LiveingBean> liveList = new ArrayList<>();
    /**
     * The adapter's backing list: the positions passed to the click listener index into it, header
     * rows included.
     */
    private final List<SectionLiveMoreEntity> sectionList = new ArrayList<>();
    private LiveingMoreAdapter adapter;
    /**
     * A 1-based page number; the first load asks for page 1.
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
        adapter = new LiveingMoreAdapter(R.layout.item_main_zhibo, R.layout.item_live_header, sectionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            SectionLiveMoreEntity entity = sectionList.get(position);
            // Header rows are built without a live, so only live rows open the details screen,
            // using the id of the live held in t.
            if (!entity.isHeader) {
                ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                        .withInt("courseId", entity.t.getId())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {
        refreshLives();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new LiveingMoreRefreshListener(this));
    }

    private void refreshLives() {
        OkGo.<String>get(UrlPaths.getLiveBroadcastByDay)
                .tag(this)
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .execute(new LiveingMoreSectionCallback(this, getActivity()));
    }

    /**
     * Sends the page it is given rather than the field, and passes the same number on to its
     * callback.
     */
    private void loadLives(int page) {
        OkGo.<String>get(UrlPaths.getLiveBroadcastByDay)
                .tag(this)
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .execute(new LiveingMoreCallback(this, getActivity(), page));
    }

    public static List<SectionLiveMoreEntity> getSectionList(LiveingMoreFragment fragment) {
        return fragment.sectionList;
    }

    public static List<LiveingBean> getLiveList(LiveingMoreFragment fragment) {
        return fragment.liveList;
    }

    public static LiveingMoreAdapter getAdapter(LiveingMoreFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(LiveingMoreFragment fragment) {
        return fragment.page;
    }

    public static void setPage(LiveingMoreFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Advances page and returns the new value: from 1 it returns 2.
     */
    public static int incrementPage(LiveingMoreFragment fragment) {
        return ++fragment.page;
    }

    /**
     * Fetches the page currently held in page; it neither resets page nor clears either list.
     */
    public static void refreshData(LiveingMoreFragment fragment) {
        fragment.refreshLives();
    }

    public static void loadData(LiveingMoreFragment fragment, int page) {
        fragment.loadLives(page);
    }
}

/*
 * Lists the lives that can be watched again, page by page, with pull-down refresh and pull-up
 * loading. initView finds the views by id and sends item taps to the live details screen; initData
 * fetches the page held in pageIndex, and a LiveBackMoreRefreshListener built with this fragment
 * drives the rest through the static accessors. Two request paths share one endpoint:
 * requestReplays reads pageIndex and uses a LiveBackMoreCallback, while requestReplayPage sends a
 * given page with a LiveBackMorePageCallback that also carries that number.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.adapter.LiveBackAdapter;

import app.h3c.fragment.support.LiveBackMoreCallback;
import app.h3c.fragment.support.LiveBackMorePageCallback;
import app.h3c.fragment.support.LiveBackMoreRefreshListener;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近直播 (回放 tab): the lives that ended or can be watched again.
 */
public class LiveBackMoreFragment extends BaseFragment {

    /**
     * Found by id in initView rather than bound, and public, so code outside the class can reach
     * them.
     */
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * The adapter is built over this list, so rows change only by changing it in place and then
     * notifying the adapter.
     */
    private final List<HomeLiveBean> list = new ArrayList<>();
    private LiveBackAdapter adapter;
    /**
     * A 1-based page number, sent as page; the first load asks for page 1.
     */
    private int pageIndex = 1;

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
        adapter = new LiveBackAdapter(R.layout.item_main_zhibo, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // position indexes list directly, which holds because the adapter shows list with no
        // header rows; each tap opens that live's details by its id.
        adapter.setOnItemClickListener((a, v, position) -> ARouter.getInstance()
                .build("/courses/activitys/LiveDetailsActivity")
                .withInt("courseId", list.get(position).getId())
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation());
    }

    @Override
    public void initData() {
        requestReplays();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new LiveBackMoreRefreshListener(this));
    }

    private void requestReplays() {
        OkGo.<String>get(UrlPaths.getLiveBroadcastBack)
                .tag(this)
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("page", String.valueOf(pageIndex))
                .params("num", String.valueOf(Constant.PageSize))
                .execute(new LiveBackMoreCallback(this, getActivity()));
    }

    /**
     * Takes the page as an argument instead of reading pageIndex, and hands the same number to its
     * callback, so the reply is tied to the page it asked for.
     */
    private void requestReplayPage(int page) {
        OkGo.<String>get(UrlPaths.getLiveBroadcastBack)
                .tag(this)
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .execute(new LiveBackMorePageCallback(this, getActivity(), page));
    }

    public static int getPageIndex(LiveBackMoreFragment fragment) {
        return fragment.pageIndex;
    }

    public static void setPageIndex(LiveBackMoreFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    /**
     * Advances pageIndex and returns the new value: from 1 it returns 2, and the field holds 2
     * afterwards.
     */
    public static int nextPageIndex(LiveBackMoreFragment fragment) {
        return ++fragment.pageIndex;
    }

    public static List<HomeLiveBean> getList(LiveBackMoreFragment fragment) {
        return fragment.list;
    }

    public static LiveBackAdapter getAdapter(LiveBackMoreFragment fragment) {
        return fragment.adapter;
    }

    public static void requestReplays(LiveBackMoreFragment fragment) {
        fragment.requestReplays();
    }

    public static void requestReplayPage(LiveBackMoreFragment fragment, int page) {
        fragment.requestReplayPage(page);
    }
}

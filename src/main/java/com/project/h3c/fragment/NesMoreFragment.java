/*
 * Shows one news column as a paged list with pull-to-refresh and load-more, backed by
 * NewsMorePresenter. Through CourseListPagingView the presenter answers with showNewsList for a
 * first page, moreData for a further page, or showError. initView must run before addListener,
 * because addListener uses the adapter and views that initView prepares. The support listeners get
 * the fragment itself and reach its private page counter only through the static accessors at the
 * end.
 */
package com.project.h3c.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseAllBean;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.activity.news.NewsDetailsActivity;
import com.project.h3c.adapter.NewsMoreAdapter;

import app.h3c.fragment.support.NesMoreRefreshListener;
import app.h3c.fragment.support.NesMoreScrollListener;
import app.news.view.CourseListPagingView;
import app.presenter.NewsMorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯栏目页: one column's news, paged; the arrow (iv_top) scrolls back to the top.
 */
public class NesMoreFragment extends BaseFragment implements CourseListPagingView {

    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.iv_top)
    public ImageView iv_top;

    /**
     * Created in initData and given this fragment as its view.
     */
    public NewsMorePresenter<NesMoreFragment> presenter;
    /**
     * Read from the arguments in initView, or 0 when there are none.
     */
    public int columnId;
    public NewsMoreAdapter adapter;
    /**
     * One list object shared with the adapter. It is only cleared or appended in place, and the
     * same reference is handed back to setNewData.
     */
    public final List<CourseAllBean> newsList = new ArrayList<>();
    /**
     * 1-based page last requested. getNextPageSize moves it forward, and moreData moves it back
     * when a page comes back empty.
     */
    private int pageIndex = 1;

    public NesMoreFragment() {
    }

    /**
     * Puts the column id in the arguments under "columnId", the key initView reads back. Fragment
     * arguments are kept when the system recreates the fragment.
     */
    public static NesMoreFragment newInstance(int columnId) {
        NesMoreFragment fragment = new NesMoreFragment();
        Bundle args = new Bundle();
        args.putInt("columnId", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_more;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        columnId = getArguments() == null ? 0 : getArguments().getInt("columnId");
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        // The adapter is built on newsList, so changes to the list are what it shows.
        adapter = new NewsMoreAdapter(R.layout.item_news_more, newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new NewsMorePresenter<>(this);
        // Reset so that every initData call starts from page 1.
        pageIndex = 1;
        presenter.loadNewsList(columnId, pageIndex);
    }

    @Override
    public void addListener() {
        // Both listeners get this fragment and work on it from outside.
        refreshLayout.setOnRefreshListener(new NesMoreRefreshListener(this));
        recyclerView.addOnScrollListener(new NesMoreScrollListener(this));
        // 资讯详情
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getActivity(), NewsDetailsActivity.class)
                .putExtra("newsId", newsList.get(position).getId())));
    }

    @OnClick(R.id.iv_top)
    public void onClick() {
        // scrollToPosition jumps without animation, and the arrow is hidden once the list is back
        // at the top.
        recyclerView.scrollToPosition(0);
        iv_top.setVisibility(View.GONE);
    }

    @Override
    public void showNewsList(List<CourseAllBean> list) {
        // Ends the header's refresh state, then swaps the whole list. A null result leaves the
        // list empty.
        refreshLayout.finishRefreshing();
        newsList.clear();
        if (list != null) {
            newsList.addAll(list);
        }
        adapter.setNewData(newsList);
    }

    @Override
    public void moreData(List<CourseAllBean> list) {
        // Ends the footer's load state before anything else, so the footer stops even when the
        // page is empty.
        refreshLayout.finishLoadmore();
        if (list == null || list.isEmpty()) {
            // Undoes the step made by getNextPageSize, so the same page is asked again next time.
            // For example, a request for page 3 that comes back empty sets the index back to 2,
            // and the next load-more asks for 3 again.
            pageIndex--;
            ToastUtils.showText("暂无更多数据!");
            return;
        }
        newsList.addAll(list);
        adapter.setNewData(newsList);
    }

    @Override
    public <T> void showError(Response<T> response) {
        // Both states are ended because the failed request may have come from either a refresh or
        // a load-more.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        onRequestError(false, response);
    }

    /**
     * Static accessors let the support listeners read and set the private page index.
     */
    public static void setPageIndex(NesMoreFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static int getPageIndex(NesMoreFragment fragment) {
        return fragment.pageIndex;
    }

    /** The next page to load: the page index moves on by one. */
    public static int getNextPageSize(NesMoreFragment fragment) {
        // Pre-increment stores and returns the same value. From 1 it returns 2 and keeps 2, and an
        // empty page 2 then brings it back to 1 in moreData.
        return ++fragment.pageIndex;
    }
}

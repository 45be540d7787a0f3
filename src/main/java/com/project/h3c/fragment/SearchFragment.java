/*
 * Shows one tab of search results for the keyword held by the hosting SearchActivity, with
 * pull-to-refresh and load-more. Two SearchVM instances feed the same results list: the fragment's
 * default viewModel replaces the list with a fresh first page, and a second instance stored under
 * the key "loadMore" appends further pages. initData starts the first search, and a refresh
 * listener built from this fragment drives later loads through the static accessors. Tapping a
 * course or live result opens its detail page through ARouter.
 */
package com.project.h3c.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.bean.SearchBean;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.adapter.SearchOneAdapter;
import com.project.h3c.model.SearchVM;

import app.h3c.fragment.support.SearchRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页: the results of one tab (综合, 课程, 直播, 讲师, 资讯) for the activity's keyword.
 */
public class SearchFragment extends BaseFragment<SearchVM> {

    /**
     * Tab type passed to every search request; it is restored from the arguments in initView.
     */
    public int searchType;
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SearchOneAdapter adapter;
    /**
     * Final and shared with the adapter, so both observers change this one list in place.
     */
    public final List<SearchBean> results = new ArrayList<>();

    /**
     * pageIndex and searchPage are private, and outside code can reach them only through the
     * static accessors.
     */
    private int pageIndex = 1;
    private int searchPage = 1;
    private SearchVM loadMoreViewModel;

    public SearchFragment() {
    }

    public SearchFragment(int searchType) {
        this.searchType = searchType;
        Bundle args = new Bundle();
        args.putInt("searchType", searchType);
        setArguments(args);
    }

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
        if (getArguments() != null) {
            searchType = getArguments().getInt("searchType");
        }
        // The views are looked up here, so anything that touches them must run after initView.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        adapter = new SearchOneAdapter(results);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> openResult(results.get(position)));
    }

    @Override
    public void initData() {
        // A separate key gives a second SearchVM that is not the default viewModel, so load-more
        // results reach their own observer and never replace the list.
        loadMoreViewModel = new ViewModelProvider(this).get("loadMore", SearchVM.class);
        // A fresh result clears the list and refills it, which resets it to the new first page.
        viewModel.data.observe(this, list -> {
            refreshLayout.finishRefreshing();
            results.clear();
            results.addAll(list);
            adapter.setNewData(results);
        });
        loadMoreViewModel.data.observe(this, list -> {
            // Load-more results are added after the current rows and are not cleared.
            refreshLayout.finishLoadmore();
            results.addAll(list);
            adapter.setNewData(results);
        });
        // Requires the host activity to be a SearchActivity; with any other host, the cast throws.
        viewModel.loadSearch(getActivity(), pageIndex, ((SearchActivity) getActivity()).getSearch(), searchType);
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
    }

    /** 课程 and 直播 open their detail pages. */
    private void openResult(SearchBean bean) {
        // Only type "1" (course) and type "5" (live) open a page, and both pass the result id as
        // "courseId"; a tap on any other type does nothing.
        if ("1".equals(bean.getType())) {
            ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                    .withInt("courseId", bean.getId())
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation();
        } else if ("5".equals(bean.getType())) {
            ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                    .withInt("courseId", bean.getId())
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation();
        }
    }

    public static void setPageIndex(SearchFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static int getPageIndex(SearchFragment fragment) {
        return fragment.pageIndex;
    }

    public static void setSearchPage(SearchFragment fragment, int searchPage) {
        fragment.searchPage = searchPage;
    }

    public static int getSearchPage(SearchFragment fragment) {
        return fragment.searchPage;
    }

    public static SearchVM getSearchViewModel(SearchFragment fragment) {
        return fragment.viewModel;
    }

    public static SearchVM getLoadMoreViewModel(SearchFragment fragment) {
        return fragment.loadMoreViewModel;
    }
}

package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.MainFragment;

public class MainRefreshListener extends RefreshListenerAdapter {
    public final MainFragment fragment;

    public MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // pageNum is reset first because loadHomeRecommendCourse reads it. The view scrolls back to the top
        // while every section reloads.
        fragment.pageNum = 1;
        fragment.scroll_view.smoothScrollTo(0, 0);
        fragment.presenter.loadHomeHeaderBanner();
        fragment.presenter.loadHomeBanner();
        fragment.presenter.loadHomeLive();
        fragment.presenter.loadHomeNewsList();
        fragment.presenter.loadHomeRecommendCourse("1", fragment.pageNum);
        fragment.requestAppProgress();
    }
}

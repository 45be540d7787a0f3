/*
 * Drives pull-to-refresh and load-more for CommentMoreActivity's comment list, using the
 * activity's static load state, page size and page index.
 */
package app.course.listeners.news;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.activity.news.CommentMoreActivity;

public class CommentRefreshListener extends RefreshListenerAdapter {

    private final CommentMoreActivity activity;

    public CommentRefreshListener(CommentMoreActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        //重置加载状态为0后重新加载第一页
        CommentMoreActivity.setLoadState(activity, 0);
        activity.presenter.loadNewsCommentList(CommentMoreActivity.getTargetId(activity), 1, 10);
    }

    /**
     * 底部加载
     */
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Load state 2 means the list was last reloaded in one enlarged request, so the next page
        // follows from pageSize: 30 items give 30 / 10 + 1 = page 4.
        if (CommentMoreActivity.getLoadState(activity) == 2) {
            CommentMoreActivity.setPageIndex(activity, CommentMoreActivity.getPageSize(activity) / 10 + 1);
        } else {
            CommentMoreActivity.setPageIndex(activity, CommentMoreActivity.getNextPageIndex(activity));
        }
        // Resetting the state to 0 makes later loads page normally in steps of 10.
        CommentMoreActivity.setLoadState(activity, 0);
        activity.presenter.loadNewsCommentMore(CommentMoreActivity.getTargetId(activity), CommentMoreActivity.getPageIndex(activity), 10);
    }
}

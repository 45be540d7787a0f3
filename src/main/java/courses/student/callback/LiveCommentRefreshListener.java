/*
 * Connects the pull gestures of a TwinklingRefreshLayout to a LiveCommentFragment. Pulling down
 * reloads from page 1 with refresh type 0. Pulling up works out the next page, sets the refresh
 * type back to 0 and loads more comments.
 */
package courses.student.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.fragment.LiveCommentFragment;

/**
 * @Description: 评论刷新监听
 *
 */
public class LiveCommentRefreshListener extends RefreshListenerAdapter {

    public final LiveCommentFragment fragment;

    public LiveCommentRefreshListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        //刷新第一页
        LiveCommentFragment.setPage(fragment, 1);
        // Refresh type 0 removes any type-2 state from a follow reload before the list is fetched
        // again.
        LiveCommentFragment.setRefreshType(fragment, 0);
        //刷新页面
        LiveCommentFragment.loadComments(fragment);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

        //重新加载过之后，从已加载条数的下一页继续
        if (LiveCommentFragment.getRefreshType(fragment) == 2) {
            // After a type-2 reload the page size covers every loaded row, so loading goes on from
            // page size / 10 + 1. For example, a size of 30 resumes at page 4.
            LiveCommentFragment.setPage(fragment, (LiveCommentFragment.getPageSize(fragment) / 10) + 1);
        } else {//其他，正常加载
            LiveCommentFragment.setPage(fragment, LiveCommentFragment.nextPage(fragment));
        }
        // The type is reset after the page is chosen, so the next pull-up uses nextPage again.
        LiveCommentFragment.setRefreshType(fragment, 0);

        //加载更多
        LiveCommentFragment.loadMoreComments(fragment);
    }
}

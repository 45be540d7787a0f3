/*
 * Connects the pull gestures of a TwinklingRefreshLayout to a JobDetailsComFragment. Pulling down
 * sets page 1 and refresh type 0, then reloads the comments. Pulling up calls nextPage, sets the
 * refresh type back to 0 and loads more. In both paths the page and type are set before the
 * request starts, so the callbacks read the new values.
 */
package courses.student.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.fragment.JobDetailsComFragment;

/**
 * @Description: 作业评论刷新监听
 *
 */

public class JobDetailsRefreshListener extends RefreshListenerAdapter {

    public final JobDetailsComFragment fragment;

    public JobDetailsRefreshListener(JobDetailsComFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        //刷新第一页
        JobDetailsComFragment.setPage(fragment, 1);
        // Refresh type 0 removes any type 2 left by JobFollowCallback, so this reload is treated
        // as a plain first page.
        JobDetailsComFragment.setRefreshType(fragment, 0);
        //刷新页面
        JobDetailsComFragment.loadComments(fragment);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        //加载下一页
        JobDetailsComFragment.nextPage(fragment);
        //重置刷新类型
        JobDetailsComFragment.setRefreshType(fragment, 0);
        //加载更多
        JobDetailsComFragment.loadMoreComments(fragment);
    }
}

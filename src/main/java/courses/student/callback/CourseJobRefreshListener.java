/*
 * Connects the pull gestures of a TwinklingRefreshLayout to a CourseJobFragment. Pulling down sets
 * paging back to page 1 and reloads. Pulling up asks for the page that nextPage returns.
 */
package courses.student.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.fragment.CourseJobFragment;

/**
 * @Description: 作业列表刷新监听
 */

public class CourseJobRefreshListener extends RefreshListenerAdapter {

    public final CourseJobFragment fragment;

    public CourseJobRefreshListener(CourseJobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        //刷新第一页
        CourseJobFragment.setPage(fragment, 1);
        //刷新页面
        CourseJobFragment.loadJobs(fragment);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The value from nextPage goes straight to loadMoreJobs. This listener keeps no page
        // number of its own.
        CourseJobFragment.loadMoreJobs(fragment, CourseJobFragment.nextPage(fragment));
    }
}

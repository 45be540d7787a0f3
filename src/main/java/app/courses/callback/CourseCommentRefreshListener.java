/*
 * Bridges the refresh and load-more gestures of a TwinklingRefreshLayout to the comment fragment's
 * presenter, reading the course id, page and page size through the fragment's static accessors.
 */
package app.courses.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.Fragment.CourseCommentFragment;

public class CourseCommentRefreshListener extends RefreshListenerAdapter {
    public final CourseCommentFragment fragment;

    public CourseCommentRefreshListener(CourseCommentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page counter is reset to 1 before the request, so a refresh always asks the
        // presenter for the first page.
        CourseCommentFragment.setPage(fragment, 1);
        CourseCommentFragment.getPresenter(fragment).loadCourseComment(String.valueOf(CourseCommentFragment.getCourseId(fragment)), CourseCommentFragment.getPage(fragment), CourseCommentFragment.getPageSize(fragment));
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The page sent here is whatever setCurrentPage returns, unlike onRefresh, which reads it
        // with a plain getter.
        CourseCommentFragment.getPresenter(fragment).loadMoreComment(String.valueOf(CourseCommentFragment.getCourseId(fragment)), CourseCommentFragment.setCurrentPage(fragment), CourseCommentFragment.getPageSize(fragment));
    }
}

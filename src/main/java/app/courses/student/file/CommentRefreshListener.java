/*
 * Connects the pull-to-refresh and load-more gestures on the comment list to the file comment
 * activity's paging state and loaders.
 */
package app.courses.student.file;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.activity.file.StudentFileCommentActivity;

public class CommentRefreshListener extends RefreshListenerAdapter {
    public final StudentFileCommentActivity activity;

    public CommentRefreshListener(StudentFileCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and FileCommentListCallback clears the list when the page is
        // 1 before adding results.
        StudentFileCommentActivity.setPage(activity, 1);
        StudentFileCommentActivity.setLoadedCount(activity, 0);
        StudentFileCommentActivity.reloadComments(activity);

    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Resetting the loaded count to 0 keeps the list callback appending. It only clears when
        // the count is 2.
        StudentFileCommentActivity.setLoadedCount(activity, 0);
        StudentFileCommentActivity.loadMoreComments(activity);

    }
}

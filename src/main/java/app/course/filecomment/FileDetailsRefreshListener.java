/*
 * Connects the pull-to-refresh and load-more gestures of a TwinklingRefreshLayout to the paging
 * methods of FileDetailsCommentActivity.
 */
package app.course.filecomment;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;

public class FileDetailsRefreshListener extends RefreshListenerAdapter {
    public final FileDetailsCommentActivity activity;

    public FileDetailsRefreshListener(FileDetailsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Refresh resets the page to 1 before loading so the first page is fetched; load more does
        // not touch the page here and relies on callLoadNextPage.
        FileDetailsCommentActivity.setPage(activity,1);
        FileDetailsCommentActivity.callLoadCurrentPage(activity);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        FileDetailsCommentActivity.callLoadNextPage(activity);
    }
}

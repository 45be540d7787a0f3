/*
 * Connects the refresh layout's gestures to the download record activity. Pull-to-refresh resets
 * paging and reloads the history. Load-more requests the next page.
 */
package app.courses.callback2;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.activitys.DownloadRecordActivity;

public class DownloadRecordRefreshListener extends RefreshListenerAdapter {

    public final DownloadRecordActivity activity;

    public DownloadRecordRefreshListener(DownloadRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Resetting to 1 first matters because page-1 replies are the ones that clear the list
        // before adding groups.
        DownloadRecordActivity.setPageIndex(activity, 1);
        DownloadRecordActivity.reloadHistory(activity);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        DownloadRecordActivity.loadPageOf(activity, DownloadRecordActivity.nextPage(activity));
    }
}

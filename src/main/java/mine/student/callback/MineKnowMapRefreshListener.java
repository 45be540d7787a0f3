/*
 * Drives MineKnowMapActivity's paging from the refresh layout. A pull-down resets currentPage to 1
 * and requests through getHomeApi, and a pull-up advances currentPage and requests through
 * loadData.
 */
package mine.student.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.activity.MineKnowMapActivity;

public class MineKnowMapRefreshListener extends RefreshListenerAdapter {
    public final MineKnowMapActivity activity;

    public MineKnowMapRefreshListener(MineKnowMapActivity activity) {
        this.activity = activity;
    }

    // reload from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        activity.currentPage = 1;
        activity.getHomeApi();
    }

    // load the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // currentPage is raised before loadData, so the page check in MineKnowMapRefreshCallback
        // sees the new value.
        activity.currentPage++;
        activity.loadData();
    }
}

/*
 * Pull-to-refresh handler for the job screen. It sets the activity's page back to 1 through a
 * static accessor, then reads the job type and starts one of the activity's two loads.
 */
package app.mine.listener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.activity.MineJobActivity;

/**
 * Pull to refresh reloads the whole list (the lists come in one page): the student's homework for
 * jobType 0, the lecturer's otherwise.
 */
public class MineJobRefreshListener extends RefreshListenerAdapter {
    public final MineJobActivity activity;

    public MineJobRefreshListener(MineJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        MineJobActivity.setPage(activity, 1);
        if (MineJobActivity.getJobType(activity) == 0) {
            MineJobActivity.doLoadData(activity);
        } else {
            MineJobActivity.doLoadSpeakerData(activity);
        }
    }
}

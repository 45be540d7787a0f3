/*
 * Drives paging of the credit reminder list from pull-to-refresh and load-more gestures. The page
 * counter lives in the activity, and the current user id is passed to the presenter on each
 * request.
 */
package app.mine.listener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.activity.MineCreditActivity;

import app.user.AppPreferences;

public class MineCreditRefreshListener extends RefreshListenerAdapter {
  public final MineCreditActivity activity;

  public MineCreditRefreshListener(MineCreditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    // Refresh resets the shared page counter to 1, so the presenter reloads the list from the
    // first page.
    MineCreditActivity.setPage(activity, 1);
    //加载最新数据
    activity.creditPresenter.loadCreditRemindList(AppPreferences.getUserId(), MineCreditActivity.getPage(activity));
  }

  @Override
  public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    //加载更多
    activity.creditPresenter.loadMoreCreditRemindList(AppPreferences.getUserId(), MineCreditActivity.incrementPage(activity));

  }
}

/*
 * Turns pull gestures into presenter requests for the current user's collection list. Refresh
 * resets the page to 1 and loads, and load-more advances the page through a separate presenter
 * call. Both pass the page size and the fragment's type.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.MyCollectionFragment;

import app.user.AppPreferences;

public class MyCollectionRefreshListener extends RefreshListenerAdapter {
    public final MyCollectionFragment fragment;

    public MyCollectionRefreshListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        MyCollectionFragment.setPage(this.fragment, 1);
        // Concatenating with an empty string turns the type into the String the presenter call
        // takes. The page is read back after setPage, so this request carries page 1.
        this.fragment.presenter.loadCollectionList(AppPreferences.getUserId(), MyCollectionFragment.getPage(this.fragment), MyCollectionFragment.getPageSize(this.fragment), "" + MyCollectionFragment.getType(this.fragment));
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        this.fragment.presenter.loadMoreCollectionList(AppPreferences.getUserId(), MyCollectionFragment.incrementPage(this.fragment), MyCollectionFragment.getPageSize(this.fragment), "" + MyCollectionFragment.getType(this.fragment));
    }
}

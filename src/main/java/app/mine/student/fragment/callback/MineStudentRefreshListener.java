/*
 * Connects pull-to-refresh and load-more gestures to the fragment's presenter, passing the
 * fragment's user id, page, page size and type. Refresh resets the page to 1 before requesting.
 * Load-more asks for the page given by incrementPage.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.MineStudentFragment;

public class MineStudentRefreshListener extends RefreshListenerAdapter {

    public final MineStudentFragment fragment;

    public MineStudentRefreshListener(MineStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        MineStudentFragment.setPage(fragment, 1);
        fragment.presenter.loadTeacherAllList(MineStudentFragment.getUserId(fragment), MineStudentFragment.getPage(fragment), MineStudentFragment.getPageSize(fragment), MineStudentFragment.getType(fragment));
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        // The page argument comes from incrementPage, so issuing this request also moves the
        // fragment's page counter on.
        fragment.presenter.loadMoreTeacherAllList(MineStudentFragment.getUserId(fragment), MineStudentFragment.incrementPage(fragment), MineStudentFragment.getPageSize(fragment), MineStudentFragment.getType(fragment));
    }
}

/*
 * Drives pull-to-refresh and load-more for the file comment fragment. Refresh resets to page 1 and
 * reloads. Load-more chooses the page to request, then clears the load type so any special choice
 * applies to one request only. Load type 2 comes from FileCommentFollowCallback and makes the page
 * follow the stored reload count. Otherwise the fragment's last page is used.
 */
package courses.student.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.student.fragment.FileCommentFragment;

/**
 * 下拉刷新监听
 */
public class FileCommentRefreshListener extends RefreshListenerAdapter {
    public final FileCommentFragment fragment;

    public FileCommentRefreshListener(FileCommentFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {

        // 重置评论状态
        FileCommentFragment.setLoadType(fragment, 0);

        // 重置页号
        FileCommentFragment.setPage(fragment, 1);

        // 重新加载
        FileCommentFragment.loadData(fragment);

    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

        if (FileCommentFragment.getLoadType(fragment) == 2) {

            // Load type 2 is set by FileCommentFollowCallback. A reload count of 30 gives page 30 /
            // 10 + 1 = 4.
            FileCommentFragment.setPage(fragment, fragment.reloadCount / 10 + 1);

        } else {

            // Any load type other than 2 resumes from the page the fragment reports as its last.
            FileCommentFragment.setPage(fragment, FileCommentFragment.getLastPage(fragment));

        }

        // 重置评论状态
        FileCommentFragment.setLoadType(fragment, 0);

        // 加载更多
        FileCommentFragment.loadMoreData(fragment);

    }

}

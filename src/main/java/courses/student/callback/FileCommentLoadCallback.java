/*
 * Applies a comment-list load result to a FileCommentFragment. A non-empty result shows the
 * RecyclerView and hides the empty view. It clears the list on page 1 or when the refresh type is
 * 2, adds the page and gives the list to the adapter. An empty or null result on page 1 shows the
 * empty view in place of the list. On later pages such a result leaves the list as it was. The
 * refresh indicator is finished every time.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.FileCommentFragment;

/**
 * @Description: 评论刷新回调
 *
 */
public class FileCommentLoadCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final FileCommentFragment fragment;

    public FileCommentLoadCallback(FileCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        fragment.setDataLoaded(true);
        // Null data is caught before getList() is called. An empty list is handled the same way as
        // null.
        if (response.body().data != null && response.body().data.getList().size() != 0) {
            fragment.rv_comment.setVisibility(View.VISIBLE);
            fragment.empty_view.setVisibility(View.GONE);
            //数据为第一页时，清空
            if (FileCommentFragment.getPage(fragment) == 1) {
                FileCommentFragment.getCommentList(fragment).clear();
            }

            //刷新时，清空数据
            if (FileCommentFragment.getRefreshType(fragment) == 2) {
                // The list is also cleared for refresh type 2, so a reload whose page counter is
                // above 1 replaces the old entries instead of adding after them.
                FileCommentFragment.getCommentList(fragment).clear();
            }
            //数据填充
            FileCommentFragment.getCommentList(fragment).addAll(response.body().data.getList());
            // The adapter gets the same list object that the fragment keeps, so later clears and
            // additions act on what the adapter holds.
            FileCommentFragment.getAdapter(fragment).setNewData(FileCommentFragment.getCommentList(fragment));
        } else {
            //数据为第一页时，显示没有评论空白页
            if (FileCommentFragment.getPage(fragment) == 1) {
                int size = FileCommentFragment.getCommentList(fragment).size();
                // Only views are swapped here. The comment list is not cleared in this branch.
                fragment.rv_comment.setVisibility(View.GONE);
                fragment.empty_view.setVisibility(View.VISIBLE);
            }
        }
        // This runs in both branches, so the pull-down spinner always stops.
        fragment.refreshLayout.finishRefreshing();
    }
}

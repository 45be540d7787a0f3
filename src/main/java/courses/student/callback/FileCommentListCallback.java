/*
 * Fills the file comment list from one page of server results. Each non-empty page is appended to
 * the fragment's shared comment list, and the adapter is handed the whole list. An empty first
 * page swaps the list for the empty view. An empty later page only shows a toast.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.FileCommentFragment;

/**
 * 评论列表回调
 */
public class FileCommentListCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final FileCommentFragment fragment;

    public FileCommentListCallback(FileCommentFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {

        // The loaded flag is set before the body is checked, so an empty or null result still
        // counts as loaded.
        fragment.setLoaded(true);

        // Null data and an empty list both go to the else branch.
        if (response.body().data != null && response.body().data.getList().size() > 0) {

            FileCommentFragment.getCommentList(fragment).addAll(response.body().data.getList());
            // The adapter gets the whole accumulated list, not just the new page.
            FileCommentFragment.getAdapter(fragment).setNewData(FileCommentFragment.getCommentList(fragment));

        } else {

            // Nothing on page 1 means there are no comments at all, so the refresh layout is
            // hidden in favour of the empty view.
            if (FileCommentFragment.getPage(fragment) == 1) {

                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.empty_view.setVisibility(View.VISIBLE);

            } else {

                ToastUtils.showText("暂无更多数据!");

            }

        }

        // Runs in every branch, so the load-more indicator stops even when no rows arrive.
        fragment.refreshLayout.finishLoadmore();

    }

}

/*
 * Applies a comment-list load result to a JobDetailsComFragment. A non-empty result shows the
 * list, hides the empty view, clears old entries on page 1 or refresh type 2, then adds the page
 * and gives it to the adapter. An empty or null result on page 1 shows the empty view, and on
 * later pages it changes nothing. The pull-down indicator is finished in every case.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.JobDetailsComFragment;

/**
 * @Description: 作业刷新回调
 *
 */
public class JobCommentLoadCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final JobDetailsComFragment fragment;

    public JobCommentLoadCallback(JobDetailsComFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        fragment.setDataLoaded(true);
        // Null data is checked before getList() is called. An empty list falls through to the
        // empty-view branch.
        if (response.body().data != null && response.body().data.getList().size() != 0) {
            fragment.rv_comment.setVisibility(View.VISIBLE);
            fragment.empty_view.setVisibility(View.GONE);
            //数据为第一页时，清空
            if (JobDetailsComFragment.getPage(fragment) == 1) {
                JobDetailsComFragment.getCommentList(fragment).clear();
            }

            //刷新时，清空数据
            if (JobDetailsComFragment.getRefreshType(fragment) == 2) {
                // JobFollowCallback sets refresh type 2 after raising the page size to the current
                // page × 10 and reloading. This reply therefore holds every page loaded so far and
                // must replace the list, not add to it.
                JobDetailsComFragment.getCommentList(fragment).clear();
            }
            //数据填充
            JobDetailsComFragment.getCommentList(fragment).addAll(response.body().data.getList());
            // The adapter is given the fragment's own list object.
            JobDetailsComFragment.getAdapter(fragment).setNewData(JobDetailsComFragment.getCommentList(fragment));
        } else {
            //数据为第一页时，显示没有评论空白页
            if (JobDetailsComFragment.getPage(fragment) == 1) {
                int size = JobDetailsComFragment.getCommentList(fragment).size();
                // In this case the list view is hidden but its entries are kept.
                fragment.rv_comment.setVisibility(View.GONE);
                fragment.empty_view.setVisibility(View.VISIBLE);
            }
        }
        // This runs after either branch, so the refresh spinner always stops.
        fragment.refreshLayout.finishRefreshing();
    }
}

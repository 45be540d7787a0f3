/*
 * Adds a further page of job comments to the JobDetailsComFragment list and gives the list to the
 * adapter. When the page is null or empty it shows a toast instead. It marks the data as loaded
 * and ends the load-more animation.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.JobDetailsComFragment;

/**
 * @Description: 作业评论加载更多
 *
 */
public class JobCommentMoreCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final JobDetailsComFragment fragment;

    public JobCommentMoreCallback(JobDetailsComFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        fragment.setDataLoaded(true);
        // Null data and an empty list both count as having no more comments. In either case the
        // list is not touched and the toast appears.
        if (response.body().data != null && response.body().data.getList().size() > 0) {
            //填充数据
            JobDetailsComFragment.getCommentList(fragment).addAll(response.body().data.getList());
            JobDetailsComFragment.getAdapter(fragment).setNewData(JobDetailsComFragment.getCommentList(fragment));
        } else {
            //没加载到更多
            ToastUtils.showText("暂无更多数据!");
        }
        // The footer indicator is released whether or not comments were added.
        fragment.refreshLayout.finishLoadmore();
    }
}

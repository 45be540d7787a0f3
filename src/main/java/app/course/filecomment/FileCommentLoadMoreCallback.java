/*
 * Handles a load-more response for the comment list. A non-empty page is appended to the
 * activity's shared list and handed to the adapter; otherwise a toast is shown. In either case the
 * load-more indicator is finished afterwards.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;
import com.project.courses.student.bean.FileComment;

public class FileCommentLoadMoreCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final FileDetailsCommentActivity activity;

    public FileCommentLoadMoreCallback(FileDetailsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        activity.refreshUI(true);
        // Items are appended without clearing, so the list grows page by page. Null data is
        // treated the same as an empty page.
        if (response.body().data != null && response.body().data.getList().size() > 0) {
            FileDetailsCommentActivity.getCommentList(activity).addAll(response.body().data.getList());
            FileDetailsCommentActivity.getCommentAdapter(activity).setNewData(FileDetailsCommentActivity.getCommentList(activity));
        } else {
            ToastUtils.showText("暂无更多数据!");
        }
        activity.refreshLayout.finishLoadmore();
    }
}

/*
 * Appends the next page of file comments to StudentFileCommentActivity and ends the load-more
 * gesture.
 */
package app.courses.student.file;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.file.StudentFileCommentActivity;
import com.project.courses.student.bean.FileComment;

public class LoadMoreCommentCallback  extends JsonCallback<LzyResponse<FileComment>> {
    public final StudentFileCommentActivity activity;

    public LoadMoreCommentCallback(StudentFileCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        activity.refreshUI(  true);
        // Only a non-empty page is appended; an empty or missing page shows a no-more-data toast.
        // The whole accumulated list is handed back to the adapter through setNewData.
        if(response.body().data!=null && response.body().data.getList().size()>0){
            StudentFileCommentActivity.getComments(activity).addAll(response.body().data.getList());
            StudentFileCommentActivity.getAdapter(activity).setNewData(StudentFileCommentActivity.getComments(activity));
        }else{
            ToastUtils.showText("暂无更多数据!");
        }
        // Called in both branches so the layout leaves its load-more state either way.
        activity.refreshLayout.finishLoadmore();
    }

}

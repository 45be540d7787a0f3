/*
 * Merges a page of file comments into the activity's comment list and hands the list to the
 * adapter. Page 1, or a loaded count of 2 set by a follow reload, clears the list first. Other
 * pages append. An empty first page hides the list.
 */
package app.courses.student.file;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.file.StudentFileCommentActivity;
import com.project.courses.student.bean.FileComment;

public class FileCommentListCallback extends JsonCallback<LzyResponse<FileComment>> {
    public final StudentFileCommentActivity activity;

    public FileCommentListCallback(StudentFileCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        activity.refreshUI(true);
        // Null data or an empty list counts as no results.
        if (response.body().data != null && response.body().data.getList().size() != 0) {
            activity.refreshLayout.setVisibility(View.VISIBLE);
            if (StudentFileCommentActivity.getPage(activity) == 1) {
                StudentFileCommentActivity.getComments(activity).clear();
            }
            if (StudentFileCommentActivity.getLoadedCount(activity) == 2) {
                StudentFileCommentActivity.getComments(activity).clear();
            }
            StudentFileCommentActivity.getComments(activity).addAll(response.body().data.getList());
            StudentFileCommentActivity.getAdapter(activity).setNewData(StudentFileCommentActivity.getComments(activity));
        } else {
            // An empty later page leaves the list and the layout unchanged.
            if (StudentFileCommentActivity.getPage(activity) == 1) {
                StudentFileCommentActivity.getComments(activity).size();
                activity.refreshLayout.setVisibility(View.GONE);
            }
        }
        // Runs in every branch, so the refresh state ends whether or not comments arrived.
        activity.refreshLayout.finishRefreshing();
    }
}

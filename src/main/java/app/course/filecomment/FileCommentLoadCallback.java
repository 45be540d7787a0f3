/*
 * Handles the response to a comment-list page request for FileDetailsCommentActivity. It replaces
 * or extends the activity's shared comment list, passes that list to the adapter and ends the
 * pull-to-refresh. Page state is read through static accessors on the activity, so page and
 * loaded-count values have to be set before the response arrives.
 */
package app.course.filecomment;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;
import com.project.courses.student.bean.FileComment;

public class FileCommentLoadCallback extends JsonCallback<LzyResponse<FileComment>> {

    public final FileDetailsCommentActivity activity;

    public FileCommentLoadCallback(FileDetailsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<FileComment>> response) {
        activity.refreshUI(true);
        // Null data or an empty list goes to the else branch; a non-empty page makes the list area
        // visible.
        if (response.body().data != null && response.body().data.getList().size() != 0) {
            activity.refreshLayout.setVisibility(View.VISIBLE);
            // Page 1 means a fresh load, so old items are dropped before the new page is appended;
            // e.g. refreshing after reaching page 3 leaves only page 1's items.
            if (FileDetailsCommentActivity.getPage(activity) == 1) {
                FileDetailsCommentActivity.getCommentList(activity).clear();
            }
            // A loaded count of exactly 2 also clears the list, whatever the page number.
            if (FileDetailsCommentActivity.getLoadedCount(activity) == 2) {
                FileDetailsCommentActivity.getCommentList(activity).clear();
            }
            FileDetailsCommentActivity.getCommentList(activity).addAll(response.body().data.getList());
            FileDetailsCommentActivity.getCommentAdapter(activity).setNewData(FileDetailsCommentActivity.getCommentList(activity));
        } else {
            // An empty first page hides the whole list area; empty later pages leave it as it is.
            if (FileDetailsCommentActivity.getPage(activity) == 1) {
                FileDetailsCommentActivity.getCommentList(activity).size();
                activity.refreshLayout.setVisibility(View.GONE);
            }
        }
        // Runs on both branches, so the refresh indicator stops after every successful response.
        activity.refreshLayout.finishRefreshing();
    }
}

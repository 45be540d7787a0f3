/*
 * Runs after a comment is posted. It may record points, then clears the input box, hides the soft
 * keyboard and shows a toast. Last it empties the comment list, resets the page to 1 and asks the
 * activity to load that page again.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;

import app.user.AppPreferences;

public class FileCommentSubmitCallback extends JsonCallback<LzyResponse<Object>> {
    public final FileDetailsCommentActivity activity;

    public FileCommentSubmitCallback(FileDetailsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // Points are recorded only when the current user does not own the item being commented on,
        // with one call for the current user and one for the owner. Concatenating with an empty
        // string turns the owner id into a string, so it can be compared with the stored user id.
        if (!(FileDetailsCommentActivity.getCourseJVDetails(activity).getUserId() + "").equals(AppPreferences.getUserId())) {
            BaseActivity.insertJiFen(AppPreferences.getUserId(), "作业被评论", "");
            BaseActivity.insertJiFen(FileDetailsCommentActivity.getCourseJVDetails(activity).getUserId() + "", "作业被评论", "");
        }
        activity.barEditText.setText("");
        AppUtil.hideSoftKeyboard(activity);
        ToastUtils.showText("评论成功");
        if (FileDetailsCommentActivity.getCommentList(activity).size() != 0) {
            FileDetailsCommentActivity.getCommentList(activity).clear();
        }
        // The page has to be 1 before the reload call, so the fetch starts from the first page.
        FileDetailsCommentActivity.setPage(activity, 1);
        FileDetailsCommentActivity.callLoadCurrentPage(activity);
    }
}

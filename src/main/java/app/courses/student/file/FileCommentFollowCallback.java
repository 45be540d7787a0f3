/*
 * Handles a follow or unfollow result on the file comment screen. It toasts according to the
 * current follow status and notifies the target user only when following. It then sets up paging
 * so every comment page loaded so far comes back in one request.
 */
package app.courses.student.file;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.file.StudentFileCommentActivity;

import app.user.AppPreferences;

public class FileCommentFollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final StudentFileCommentActivity activity;
    public final int targetUserId;

    public FileCommentFollowCallback(StudentFileCommentActivity activity, int targetUserId) {
        this.activity = activity;
        this.targetUserId = targetUserId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // A status of 1 or 0 gives the "unfollow succeeded" toast. Other values give "follow
        // succeeded" and a type "15" notification to targetUserId.
        if (StudentFileCommentActivity.getFollowStatus(activity) == 1 || StudentFileCommentActivity.getFollowStatus(activity) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            StudentFileCommentActivity.relayUMengMessage(activity, AppPreferences.getUserId(), "被关注",
                    "15", "", "", "", "",
                    String.valueOf(targetUserId), "", "");
        }
        // A loaded count of 2 makes FileCommentListCallback clear the list before adding the
        // reloaded comments, even when the page is not 1.
        StudentFileCommentActivity.setLoadedCount(activity, 2);
        // reload every page shown so far in one request
        StudentFileCommentActivity.setPageSize(activity, StudentFileCommentActivity.getPage(activity) * 10);
        // After three pages, for example, the page size becomes 30 and the page resets to 1, so
        // one request returns all 30.
        StudentFileCommentActivity.setPage(activity, 1);

        StudentFileCommentActivity.reloadComments(activity);
    }
}

/*
 * Handles the reply to a follow or unfollow request on FileDetailsCommentActivity and then reloads
 * the comment list. The toast is chosen from the activity's current followers status: 0 or 1 gives
 * the unfollow text, and any other value gives the follow text and also forwards a message naming
 * targetId.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;

import app.user.AppPreferences;

public class FollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final FileDetailsCommentActivity activity;
    public final int targetId;

    public FollowCallback(FileDetailsCommentActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        if(FileDetailsCommentActivity.getFollowersStatus(activity)==1 || FileDetailsCommentActivity.getFollowersStatus(activity)==0){

            ToastUtils.showText("取消关注成功");
        }else{
            ToastUtils.showText("关注成功");
            FileDetailsCommentActivity.forwardUMengMessage(activity,AppPreferences.getUserId(), "被关注", "15", "", "", "", "", String.valueOf ( targetId), "", "");
        }

        // The reload fetches every page loaded so far in one request: with page 3, the page size
        // becomes 30 and the page resets to 1.
        FileDetailsCommentActivity.setLoadedCount(activity,2);
        FileDetailsCommentActivity.setPageSize(activity,FileDetailsCommentActivity.getPage(activity) *10);
        FileDetailsCommentActivity.setPage(activity,1);
        FileDetailsCommentActivity.callLoadCurrentPage(activity);

    }
}

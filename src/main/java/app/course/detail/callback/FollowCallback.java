/*
 * Handles a successful follow or unfollow request on the homework file details screen. It shows a
 * toast chosen by the activity's current follow status. Only on the follow branch does it also
 * send the target user a follow notification. It then reloads the details.
 */
package app.course.detail.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.CoursejobFileDetailsActivity;

import app.user.AppPreferences;

public class FollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CoursejobFileDetailsActivity activity;
    public final String targetUserId;

    public FollowCallback(CoursejobFileDetailsActivity activity, String targetUserId) {
        this.activity = activity;
        this.targetUserId = targetUserId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // The status is read before the reload at the end. A value of 1 or 0 gives the "unfollow
        // succeeded" toast. Any other value gives the "follow succeeded" toast and the
        // notification.
        if (CoursejobFileDetailsActivity.getFollowStatus(activity) == 1 || CoursejobFileDetailsActivity.getFollowStatus(activity) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            // Notification type "15", labelled as "was followed", goes from the signed-in user to
            // targetUserId.
            CoursejobFileDetailsActivity.relayUMengMessage(activity, AppPreferences.getUserId(), "被关注",
                    "15", "", "", "", "",
                    String.valueOf(targetUserId), "", "");
        }
        // Runs on both branches, so the screen's follow state is re-fetched after either action.
        CoursejobFileDetailsActivity.reloadDetails(activity);
    }
}

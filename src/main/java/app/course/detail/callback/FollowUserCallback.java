/*
 * Updates the homework screen after a follow or unfollow request for the given user succeeds. The
 * activity's follow status decides which of the two just happened. That status and the one in the
 * job details are then both set to match.
 */
package app.course.detail.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity;

import app.user.AppPreferences;

public class FollowUserCallback extends JsonCallback<LzyResponse<Integer>> {
    public final String userId;
    public final CoursejobVideoDetailsActivity activity;

    public FollowUserCallback(CoursejobVideoDetailsActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // The status read here is the one from before the request. A value of 0 or 1 means the
        // user was already followed, so this was an unfollow. Any other value, such as 2, means
        // this was a follow, which also sends a 被关注 message addressed to userId.
        if (CoursejobVideoDetailsActivity.getFollowStatus(activity) != 1 && CoursejobVideoDetailsActivity.getFollowStatus(activity) != 0) {
            ToastUtils.showText("关注成功");
            CoursejobVideoDetailsActivity.sendMessageFromActivity(activity, AppPreferences.getUserId(), "被关注", "15", "",
                    "", "", "", String.valueOf(userId), "", "");
            CoursejobVideoDetailsActivity.setFollowStatus(activity, 0);
            CoursejobVideoDetailsActivity.getJobDetails(activity).setFollowersStatus(0);
        } else {
            ToastUtils.showText("取消关注成功");
            // The menu reads the status from the details, so both follow the result: 0 after a
            // follow, 2 after an unfollow.
            CoursejobVideoDetailsActivity.setFollowStatus(activity, 2);
            CoursejobVideoDetailsActivity.getJobDetails(activity).setFollowersStatus(2);
        }
    }
}

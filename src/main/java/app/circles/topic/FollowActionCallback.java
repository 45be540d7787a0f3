/*
 * Handles a successful follow or unfollow request from the topic post details screen. It picks the
 * toast text from the activity's current follow status and sends a follow notice only on the
 * follow branch. It then sets load type 2, scales the follow flag and redraws the follow view. All
 * the state it reads or writes lives on the activity and is reached through its static accessors.
 */
package app.circles.topic;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.topic.activity.TopicPostDetailsActivity;

import app.user.AppPreferences;

public class FollowActionCallback extends JsonCallback<LzyResponse<Integer>> {
    public final TopicPostDetailsActivity activity;
    public final int followState;

    public FollowActionCallback(TopicPostDetailsActivity activity, int followState) {
        this.activity = activity;
        this.followState = followState;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // Any status other than 1 or 0 takes the follow branch. For example, status 2 shows the
        // follow toast and sends a notice, while 0 or 1 only shows the unfollow toast.
        if (TopicPostDetailsActivity.getFollowStatus(activity) != 1 && TopicPostDetailsActivity.getFollowStatus(activity) != 0) {
            ToastUtils.showText("关注成功");
            TopicPostDetailsActivity.sendNotice(activity, AppPreferences.getUserId(), "被关注", "15", "", "", "", "", String.valueOf(followState), "", "");
        } else {
            ToastUtils.showText("取消关注成功");
        }
        TopicPostDetailsActivity.setLoadType(activity, 2);
        // The new flag is the current flag times the activity's flag factor; for example, flag 1
        // with factor -1 becomes -1.
        TopicPostDetailsActivity.setFollowFlag(activity, TopicPostDetailsActivity.getFollowFlag(activity) * TopicPostDetailsActivity.getFlagFactor(activity));
        TopicPostDetailsActivity.refreshFollowView(activity);
    }

}

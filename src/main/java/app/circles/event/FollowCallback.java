/*
 * Completes a follow or unfollow request from the event details screen. The activity's follow
 * status before the call decides which toast shows and whether a followed notification is sent to
 * userId; afterwards the status is set to 2 and the screen refreshed.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventDetailsActivity;

import app.user.AppPreferences;

public class FollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final EventDetailsActivity activity;
    public final int userId;


    public FollowCallback(EventDetailsActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // With status 0 or 1 the request counts as an unfollow; any other value counts as a follow
        // that notifies the followed user.
        if (EventDetailsActivity.getFollowStatus(activity) == 1 || EventDetailsActivity.getFollowStatus(activity) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            EventDetailsActivity.sendFollowMessage(activity,AppPreferences.getUserId(),"被关注","15","","","","",String.valueOf(userId),"","");
        }
        EventDetailsActivity.setFollowState(activity,2);
        EventDetailsActivity.refresh(activity);
    }
}

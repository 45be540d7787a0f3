/*
 * Handles a successful follow or unfollow request made from the circle topic details fragment. The
 * action given at construction picks the branch: 1 shows the unfollow toast, and any other value
 * shows the follow toast and sends a notice carrying userId. Either way, it then sets the
 * fragment's load type to 2 and refreshes the follow view.
 */
package topic.fragment.callbacks;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import app.user.AppPreferences;

public class FollowResultCallback extends JsonCallback<LzyResponse<Object>> {
    public final CircleTopicDetailsFragment fragment;
    public final int action;
    public final int userId;

    public FollowResultCallback(CircleTopicDetailsFragment fragment, int action, int userId) {
        this.fragment = fragment;
        this.action = action;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The branch depends only on the constructor argument, not on any fragment state read when
        // the response arrives.
        if (action == 1) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            CircleTopicDetailsFragment.sendNotice(fragment, AppPreferences.getUserId(),
                    "被关注", "15", "",
                    "", "", "", String.valueOf(userId), "", "");
        }
        CircleTopicDetailsFragment.setLoadType(fragment, 2);
        CircleTopicDetailsFragment.refreshFollowView(fragment);
    }

}

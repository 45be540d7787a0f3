/*
 * After a follow or unfollow request succeeds, shows the matching toast. After a follow it also
 * sends the author a notice through sendNotice, and in both cases it reloads the details so the
 * follow label reflects the server.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

public class FollowToggleCallback extends JsonCallback<LzyResponse<Object>> {
    private final DynamicDetailsActivity activity;
    /**
     * An action of 1 marks the request as an unfollow; any other value is treated as a follow.
     */
    private final int action;

    public FollowToggleCallback(DynamicDetailsActivity activity, int  action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        if(action == 1){
            ToastUtils.showText("取消关注成功");
        }else {
            ToastUtils.showText("关注成功");
            DynamicDetailsActivity.sendNotice(activity, "被关注", "15", "", "", "", "", String.valueOf(activity.authorId));
        }
        // The reload runs in both branches, so the server's follow status always replaces the
        // label.
        DynamicDetailsActivity.reloadDetails(activity);
    }

}

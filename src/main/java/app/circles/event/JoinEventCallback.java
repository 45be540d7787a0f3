/*
 * Marks the event as joined after a successful join request: updates the button text, clears its
 * background, sets joinStatus to 1 and sends a joined notification carrying the event id.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventDetailsActivity;

public class JoinEventCallback extends JsonCallback<LzyResponse<Integer>> {
    public final EventDetailsActivity activity;

    public JoinEventCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("参加成功");
        activity.tvJoin.setText("已参加");
        activity.tvJoin.setBackground(null);
        // A non-zero joinStatus is what the details loader renders as joined.
        activity.joinStatus = 1;
        EventDetailsActivity.sendJoinMessage(activity,"活动被参加","6",
                "","","",String.valueOf(activity.eventId),"");
    }
}

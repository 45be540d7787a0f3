/*
 * Resets the event details screen after a successful cancel-join response: the join button gets
 * its unjoined text and the bg_kong_blue background back, and joinStatus returns to 0.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.event.activity.EventDetailsActivity;

public class CancelJoinEventCallback extends JsonCallback<LzyResponse<Object>> {
    public final EventDetailsActivity activity;

    public CancelJoinEventCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        ToastUtils.showText("取消参加成功");
        activity.tvJoin.setText("参加");
        activity.tvJoin.setBackground(activity.getResources().getDrawable(R.drawable.bg_kong_blue));
        // Zero is the value the details loader renders as not joined, so later redraws show the
        // join button again.
        activity.joinStatus = 0;
    }
}

/*
 * Finishes a new event submission once the server accepts it. It shows a toast telling the user
 * the event awaits review, dismisses the loading dialog and closes the event start screen. No
 * onError override is given here, and the returned integer is not read.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventStartActivity;

public class EventSubmitSuccessCallback extends JsonCallback<LzyResponse<Integer>> {
    public final EventStartActivity activity;

    public EventSubmitSuccessCallback(EventStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("等待审核");
        EventStartActivity.getLoadingDialog(activity).dismiss();
        activity.finish();
    }

}

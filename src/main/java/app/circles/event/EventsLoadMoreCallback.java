/*
 * Appends the next page of events when more are requested. It shares the activity's event list and
 * adapter with the refresh callback, so appended items follow whatever the last refresh loaded.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.activity.EventsActivity;

import java.util.List;

public class EventsLoadMoreCallback extends JsonCallback<LzyResponse<List<CircleEventBean>>> {
    public final EventsActivity activity;

    public EventsLoadMoreCallback(EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleEventBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            EventsActivity.getEventList(activity).addAll(response.body().data);
            EventsActivity.getAdapter(activity).setNewData(EventsActivity.getEventList(activity));
            activity.recyclerView.loadMoreComplete();
        } else {
            activity.recyclerView.loadMoreEnd();
        }
    }
}

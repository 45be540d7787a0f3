/*
 * Applies a page of fetched events to the events list screen. Page 1 is a pull-down refresh, so
 * the shared event list is emptied and refilled, while later pages append to it. The adapter is
 * then handed the whole list.
 */
package app.circles.event;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.activity.EventsActivity;

import java.util.List;

public class EventsListCallback extends JsonCallback<LzyResponse<List<CircleEventBean>>> {
    public final EventsActivity activity;

    public EventsListCallback(EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleEventBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            if (EventsActivity.getPage(activity) == 1) {//为1的时候为下拉刷新，需要清空集合中的数据
                EventsActivity.getEventList(activity).clear();
            }
            EventsActivity.getEventList(activity).addAll(response.body().data);
            EventsActivity.getAdapter(activity).setNewData(EventsActivity.getEventList(activity));
        } else if (EventsActivity.getPage(activity) == 1) {// 当第一页就没有数据的时候显示空视图，否则不显示
            activity.recyclerView.setVisibility(View.GONE);
        }
        // Runs on every success, including an empty reply on a later page, so the refresh
        // indicator always stops; e.g. page 2 with no data leaves the list and its visibility
        // unchanged.
        activity.recyclerView.setRefreshing(false);
    }
}

/*
 * Applies a comment-page response to the event details screen. A non-empty list replaces the
 * activity's shared comment list when its page index is 1 and is appended otherwise, and then the
 * whole list is handed to the comment adapter.
 */
package app.circles.event;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.EventDetailsBean;
import com.project.circles.event.activity.EventDetailsActivity;

public class EventCommentsLoadCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {
    public final EventDetailsActivity activity;

    public EventCommentsLoadCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {
        if (response.body().data != null) {
            if (response.body().data.getQzHdPlViewList().size() !=
                    0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                if (EventDetailsActivity.getPageIndex(activity) == 1) {
                    EventDetailsActivity.getCommentList(activity).clear();
                }
                EventDetailsActivity.getCommentList(activity).addAll(response.body().data.getQzHdPlViewList());
                activity.commentAdapter.setList(EventDetailsActivity.getCommentList(activity));
            } else if (EventDetailsActivity.getPageIndex(activity) == 1) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs even when data is null, so the pull-to-refresh spinner stops after each successful
        // response.
        activity.recyclerView.setRefreshing(false);

    }
}

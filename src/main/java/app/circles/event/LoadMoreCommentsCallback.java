/*
 * Appends the next page of comments to the activity's shared comment list without clearing it,
 * then sets the adapter's list to the whole accumulated list.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.EventDetailsBean;
import com.project.circles.event.activity.EventDetailsActivity;

public class LoadMoreCommentsCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {
    public final EventDetailsActivity activity;

    public LoadMoreCommentsCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {
        if (response.body().data != null) {
            // An empty page calls finishLoadMoreEnd instead of finishLoadMore, marking the end of
            // the comments; when data is null neither is called, so the load-more state is left as
            // it was.
            if (response.body().data.getQzHdPlViewList().size() != 0) {
                EventDetailsActivity.getCommentList(activity).addAll(response.body().data.getQzHdPlViewList());
                activity.commentAdapter.setList(EventDetailsActivity.getCommentList(activity));
                activity.recyclerView.finishLoadMore();
            } else {
                activity.recyclerView.finishLoadMoreEnd();
            }
        }
    }
}

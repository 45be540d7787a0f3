/*
 * Appends a further page of comments to MineEventDetailsActivity's comment list. The comments
 * arrive inside a full EventDetailsBean, and only getQzHdPlViewList is read from it. An empty list
 * ends paging with loadMoreEnd. Otherwise the comments are appended, the adapter gets the whole
 * list, and the footer is reset with loadMoreComplete.
 */
package circles.mine.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.EventDetailsBean;
import com.project.circles.mine.MineEventDetailsActivity;

public class EventCommentsLoadMoreCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {

    public final MineEventDetailsActivity eventDetailsActivity;

    public EventCommentsLoadMoreCallback(MineEventDetailsActivity eventDetailsActivity) {
        this.eventDetailsActivity = eventDetailsActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {

        // With a null payload neither loadMoreEnd nor loadMoreComplete is called, so the footer
        // keeps whatever state it had.
        if (response.body().data != null) {

            if (response.body().data.getQzHdPlViewList().size() == 0) {
                eventDetailsActivity.recyclerView.loadMoreEnd();
            } else {
                MineEventDetailsActivity.getCommentList(eventDetailsActivity).addAll(response.body().data.getQzHdPlViewList());
                eventDetailsActivity.commentAdapter.setList(MineEventDetailsActivity.getCommentList(eventDetailsActivity));
                eventDetailsActivity.recyclerView.loadMoreComplete();
            }
        }
    }

}

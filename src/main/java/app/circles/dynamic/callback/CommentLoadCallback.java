/*
 * Appends the next page of comments from the server to the details screen's shared comment list.
 * It then tells the refreshable list whether more pages may follow.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.DynamicDetailsData;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

public class CommentLoadCallback extends JsonCallback<LzyResponse<DynamicDetailsData>> {
    private final DynamicDetailsActivity activity;

    public CommentLoadCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<DynamicDetailsData>> response) {
        // The null check comes first and && short-circuits, so getQzDtPlDetailsList is never
        // called on null data. Null data or an empty page ends paging with loadMoreEnd; otherwise
        // the whole list is pushed to the adapter again.
        if (response.body().data != null && response.body().data.getQzDtPlDetailsList().size() != 0) {
            DynamicDetailsActivity.getCommentList(activity).addAll(response.body().data.getQzDtPlDetailsList());
            activity.commentAdapter.setList(DynamicDetailsActivity.getCommentList(activity));
            activity.recyclerView.loadMoreComplete();
        } else {
            activity.recyclerView.loadMoreEnd();
        }
    }
}

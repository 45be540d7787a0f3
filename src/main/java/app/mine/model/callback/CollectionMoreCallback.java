/*
 * Wraps the same MineBean list request as the collection list callback but reports to a
 * ColMoreOnLoadListener, so more-load results go to a listener separate from the ColOnLoadListener
 * path.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.MyColModel;
import com.project.mine.model.impl.ICollectionModelImpl;

import java.util.List;

public class CollectionMoreCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ICollectionModelImpl model;
    public final MyColModel.ColMoreOnLoadListener listener;

    public CollectionMoreCallback(ICollectionModelImpl model, MyColModel.ColMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // Passes the full response so the listener can inspect the failure itself.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Only the unwrapped data list reaches onComplete; body() must be non-null on success.
        listener.onComplete(response.body().data);
    }
}

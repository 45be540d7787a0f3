/*
 * Adapts a network request whose wrapped payload is a list of MineBean into calls on a
 * ColOnLoadListener. A failure hands the whole response to onError. A success unwraps the data
 * field and hands only that list to onComplete.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.MyColModel;
import com.project.mine.model.impl.ICollectionModelImpl;

import java.util.List;

public class CollectionListCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ICollectionModelImpl model;
    public final MyColModel.ColOnLoadListener listener;

    public CollectionListCallback(ICollectionModelImpl model, MyColModel.ColOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // The raw response is forwarded unchanged, so the listener decides how to read the
        // failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // body() is dereferenced without a check, so a successful response must carry a parsed
        // body; the wrapper's message is not passed on.
        listener.onComplete(response.body().data);
    }
}

/*
 * Puts the list of dynamic items from a successful response into CircleDynamicModel.liveData
 * without filtering, so an empty page or null data reaches observers unchanged. This class adds
 * nothing to failure handling beyond JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.DynamicDataItem;
import com.project.circles.model.CircleDynamicModel;

import java.util.List;

/**
 * 描述：话题下面的动态列表
 */
public class DynamicListCallback extends JsonCallback<LzyResponse<List<DynamicDataItem>>> {

    public final CircleDynamicModel model;

    public DynamicListCallback(CircleDynamicModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<DynamicDataItem>>> response) {
        model.liveData.setValue(response.body().data);
    }
}

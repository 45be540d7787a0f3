/*
 * Extracts the data field from a successful live-details response and passes it to the live
 * model's listener as is, even when it is null. Only success is handled here, and failures follow
 * JsonCallback's own behaviour.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

public class CourseLiveDetailsLoadCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {

    public final ICourseLiveDetailsModelImpl model;
    public final CourseLiveModel.CourseLiveDetailsLoadListener listener;

    public CourseLiveDetailsLoadCallback(ICourseLiveDetailsModelImpl model, CourseLiveModel.CourseLiveDetailsLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        listener.onComplete(response.body().data);
    }
}

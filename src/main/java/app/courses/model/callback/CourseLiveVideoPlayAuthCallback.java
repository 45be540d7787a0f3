/*
 * Passes video play authorization from a successful live response to the live model's listener
 * when data is present.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

public class CourseLiveVideoPlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final ICourseLiveDetailsModelImpl model;
    public final CourseLiveModel.VideoPlayAuthListener listener;

    public CourseLiveVideoPlayAuthCallback(ICourseLiveDetailsModelImpl model, CourseLiveModel.VideoPlayAuthListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // A missing data field skips the listener and shows the response message in a toast, so
        // whatever waits on the listener gets no callback.
        if (response.body().data != null) {
            listener.onComplete(response.body().data);
        } else {
            ToastUtils.showText("" + response.body().message);
        }
    }
}

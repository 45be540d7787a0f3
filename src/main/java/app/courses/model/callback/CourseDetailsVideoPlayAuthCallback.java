/*
 * Delivers video play authorization from a successful response to the details model's listener,
 * but only when data is present.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

public class CourseDetailsVideoPlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final ICourseDetailsModelImpl model;
    public final CourseDetailsModel.VideoPlayAuthListener listener;

    public CourseDetailsVideoPlayAuthCallback(ICourseDetailsModelImpl model, CourseDetailsModel.VideoPlayAuthListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // With no data, the listener is not called at all and the server's message is shown as a
        // toast instead, so the view never gets a callback for this request.
        if (response.body().data != null) {
            listener.onComplete(response.body().data);
        } else {
            ToastUtils.showText("" + response.body().message);
        }
    }
}

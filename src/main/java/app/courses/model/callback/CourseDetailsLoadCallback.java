/*
 * Unwraps the data field of a successful course-details response and hands it to the live model's
 * details listener. The data is forwarded without a null check, unlike in the video-auth
 * callbacks, and failures stay with JsonCallback's own handling.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

public class CourseDetailsLoadCallback extends JsonCallback<LzyResponse<CourseDetailsBean>> {

    public final ICourseLiveDetailsModelImpl model;
    public final CourseLiveModel.CourseDetailsLoadListener listener;

    public CourseDetailsLoadCallback(ICourseLiveDetailsModelImpl model, CourseLiveModel.CourseDetailsLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseDetailsBean>> response) {
        listener.onComplete(response.body().data);
    }
}

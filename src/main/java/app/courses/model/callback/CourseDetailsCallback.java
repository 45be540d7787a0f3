/*
 * Delivers a course-details response to CourseDetailsModel's listener. Only success is overridden:
 * the CourseDetailsBean is unwrapped from the LzyResponse and passed to onComplete, and errors
 * stay with JsonCallback.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

/**
 * 课程详情
 */
public class CourseDetailsCallback extends JsonCallback<LzyResponse<CourseDetailsBean>> {

    public final ICourseDetailsModelImpl model;
    public final CourseDetailsModel.CourseDetailsLoadListener listener;

    public CourseDetailsCallback(ICourseDetailsModelImpl model, CourseDetailsModel.CourseDetailsLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseDetailsBean>> response) {
        // Takes response.body().data; a null body throws here, and a null bean reaches the
        // listener as null.
        listener.onComplete(response.body().data);
    }
}

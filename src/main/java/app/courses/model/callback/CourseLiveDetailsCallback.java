/*
 * Delivers a live-course details response to CourseDetailsModel's CourseLiveDetailsLoadListener.
 * Only success is overridden: the LiveDetailsBean is unwrapped from the LzyResponse body and
 * handed to onComplete, and errors are left to JsonCallback.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

/**
 * 课程直播详情
 */
public class CourseLiveDetailsCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {

    public final ICourseDetailsModelImpl model;
    public final CourseDetailsModel.CourseLiveDetailsLoadListener listener;

    public CourseLiveDetailsCallback(ICourseDetailsModelImpl model, CourseDetailsModel.CourseLiveDetailsLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        // Unwraps response.body().data; a null body throws, and a null bean is passed to
        // onComplete as null.
        listener.onComplete(response.body().data);
    }
}

/*
 * Adapts the course-category request to CourseColumnModel's listener. Errors forward the raw
 * response, and success passes on the single ColmunTextBean unwrapped from the LzyResponse body,
 * not a list.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.ColmunTextBean;
import com.project.courses.model.CourseColumnModel;
import com.project.courses.model.impl.ICourseColumnModelImpl;

/**
 * 课程分类
 */
public class CourseColumnCallback extends JsonCallback<LzyResponse<ColmunTextBean>> {

    public final ICourseColumnModelImpl model;
    public final CourseColumnModel.CourseColumnLoadListener listener;

    public CourseColumnCallback(ICourseColumnModelImpl model, CourseColumnModel.CourseColumnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<ColmunTextBean>> response) {
        // The response is forwarded as received, with no unwrapping on the error path.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<ColmunTextBean>> response) {
        // Unwraps response.body().data; a null body throws here, whereas a null bean is handed to
        // the listener as null.
        listener.onComplete(response.body().data);
    }
}

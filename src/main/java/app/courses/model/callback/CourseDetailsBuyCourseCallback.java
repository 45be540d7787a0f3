/*
 * Turns a successful buy-course HTTP response into a plain completion signal for the details
 * model's listener. The response body is not examined. Failures are left to JsonCallback, since
 * only onSuccess is overridden here.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

public class CourseDetailsBuyCourseCallback extends JsonCallback<LzyResponse<Object>> {

    public final ICourseDetailsModelImpl model;
    public final CourseDetailsModel.BuyCourseListener listener;

    public CourseDetailsBuyCourseCallback(ICourseDetailsModelImpl model, CourseDetailsModel.BuyCourseListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete();
    }
}

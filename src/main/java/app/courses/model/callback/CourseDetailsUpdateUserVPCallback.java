/*
 * Reports a successful update request to the details model's listener as a bare completion. The
 * payload is typed Object and is ignored, so the listener learns only that onSuccess fired.
 * Failure handling is whatever JsonCallback does.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

public class CourseDetailsUpdateUserVPCallback extends JsonCallback<LzyResponse<Object>> {

    public final ICourseDetailsModelImpl model;
    public final CourseDetailsModel.UpdateUserVPLoadListener listener;

    public CourseDetailsUpdateUserVPCallback(ICourseDetailsModelImpl model, CourseDetailsModel.UpdateUserVPLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete();
    }
}

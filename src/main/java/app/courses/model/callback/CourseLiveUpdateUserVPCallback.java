/*
 * Reports success of the live model's update request as a bare completion and ignores the Object
 * payload. Failures are not forwarded from this class, since only onSuccess is overridden on top
 * of JsonCallback.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

public class CourseLiveUpdateUserVPCallback extends JsonCallback<LzyResponse<Object>> {

    public final ICourseLiveDetailsModelImpl model;
    public final CourseLiveModel.UpdateUserVPLoadListener listener;

    public CourseLiveUpdateUserVPCallback(ICourseLiveDetailsModelImpl model, CourseLiveModel.UpdateUserVPLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete();
    }
}

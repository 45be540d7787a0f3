/*
 * Signals the live model's buy-course listener once the purchase request succeeds, without reading
 * the response body. Only onSuccess is overridden, so failures are handled by JsonCallback and
 * never reach the listener from here.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

public class CourseLiveBuyCourseCallback extends JsonCallback<LzyResponse<Object>> {

    public final ICourseLiveDetailsModelImpl model;
    public final CourseLiveModel.BuyCourseListener listener;

    public CourseLiveBuyCourseCallback(ICourseLiveDetailsModelImpl model, CourseLiveModel.BuyCourseListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete();
    }
}

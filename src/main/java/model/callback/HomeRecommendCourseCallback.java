/*
 * Links the home recommended-course request to the home model's HomeRecommendCourseLoadListener.
 * Entries use the nested CourseAllBean.CourseRecommend type, not CourseAllBean itself.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeRecommendCourseCallback extends JsonCallback<LzyResponse<List<CourseAllBean.CourseRecommend>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeRecommendCourseLoadListener listener;

    public HomeRecommendCourseCallback(IHomeModelImpl model, IHomeModel.HomeRecommendCourseLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Failure hands the listener the unmodified OkGo response.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean.CourseRecommend>>> response) {
        listener.onError(response);
    }

    /**
     * Success extracts the list of CourseRecommend items from the envelope's data field and passes
     * it to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean.CourseRecommend>>> response) {
        listener.onComplete(response.body().data);
    }
}

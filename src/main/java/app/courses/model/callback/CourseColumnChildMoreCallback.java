/*
 * Connects the follow-up ("more") request for a single second-level column to
 * CourseColumnChildModel's ErLevelSingleMoreLoadListener. Errors forward the raw response, and
 * success passes the unwrapped CourseListBean list.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;
import com.project.courses.model.CourseColumnChildModel;
import com.project.courses.model.impl.ICourseColumnChildModelImpl;

import java.util.List;

/**
 * 二级栏目 单个更多
 */
public class CourseColumnChildMoreCallback extends JsonCallback<LzyResponse<List<CourseListBean>>> {

    public final ICourseColumnChildModelImpl model;
    public final CourseColumnChildModel.ErLevelSingleMoreLoadListener listener;

    public CourseColumnChildMoreCallback(ICourseColumnChildModelImpl model, CourseColumnChildModel.ErLevelSingleMoreLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseListBean>>> response) {
        // Forwards the whole Response without reading it.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseListBean>>> response) {
        // Takes response.body().data directly; a null body throws, while a null list is passed to
        // onComplete as null.
        listener.onComplete(response.body().data);
    }
}

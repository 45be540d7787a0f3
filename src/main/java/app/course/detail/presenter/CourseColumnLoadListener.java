/*
 * Passes a column's loaded text data, or its error response, from the column model to the column
 * view, looking up the view only when the callback fires.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.ColmunTextBean;
import com.project.courses.model.CourseColumnModel;

import courses.view.contract.CourseColumnView;

public class CourseColumnLoadListener implements CourseColumnModel.CourseColumnLoadListener {
    public final CourseColumnPresenter presenter;

    public CourseColumnLoadListener(CourseColumnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(ColmunTextBean data) {
        // A null here means the view was collected during the request, and the result is dropped
        // without notice.
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showCourseColumnList(data);
        }
    }

    @Override
    public void onError(Response<LzyResponse<ColmunTextBean>> response) {
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

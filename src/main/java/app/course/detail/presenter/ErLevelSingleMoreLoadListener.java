/*
 * Follows the same flow as the first-page listener, but successful pages are sent to
 * showMoreErLevelSingleList instead of showErLevelSingleList, and errors use the same showError.
 * The view is read fresh from the weak reference in each callback.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;
import com.project.courses.model.CourseColumnChildModel;

import courses.view.contract.SecondLevelCourseView;

import java.util.List;

public class ErLevelSingleMoreLoadListener implements CourseColumnChildModel.ErLevelSingleMoreLoadListener {
    public final CourseColumnChildPresenter presenter;
    public ErLevelSingleMoreLoadListener(CourseColumnChildPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseListBean> bean) {
        SecondLevelCourseView view = (SecondLevelCourseView) presenter.viewRef.get();
        if (view != null) {
            view.showMoreErLevelSingleList(bean);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseListBean>>> response) {
        // Nothing is reported if the view was collected before the failure arrived, so a late
        // error stays silent.
        SecondLevelCourseView view = (SecondLevelCourseView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

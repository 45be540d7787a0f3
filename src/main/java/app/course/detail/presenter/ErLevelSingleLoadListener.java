/*
 * Hands the first page of a second-level course list, or its error, from the child model to the
 * second-level view. Both callbacks read the view through the child presenter's weak reference and
 * stop when it is null.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;
import com.project.courses.model.CourseColumnChildModel;

import courses.view.contract.SecondLevelCourseView;

import java.util.List;

public class ErLevelSingleLoadListener implements CourseColumnChildModel.ErLevelSingleLoadListener {
    public final CourseColumnChildPresenter presenter;
    public ErLevelSingleLoadListener(CourseColumnChildPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseListBean> bean) {
        // The cast is needed because the presenter field is a raw type, so get() returns Object.
        SecondLevelCourseView view = (SecondLevelCourseView) presenter.viewRef.get();
        if (view != null) {
            view.showErLevelSingleList(bean);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseListBean>>> response) {
        SecondLevelCourseView view = (SecondLevelCourseView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }

    }
}

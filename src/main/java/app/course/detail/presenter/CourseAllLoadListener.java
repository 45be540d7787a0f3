/*
 * Carries the first page of the all-courses list, or a failure, from the model to the view through
 * showNewsList and showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.courses.model.CourseAllModel;

import courses.view.contract.CourseAllView;

import java.util.List;

public class CourseAllLoadListener implements CourseAllModel.CourseAllOnLoadListener {
    public final CourseAllPresenter presenter;
    public CourseAllLoadListener(CourseAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> data) {
        // The view is resolved at callback time rather than stored, so a view released while the
        // request ran is skipped instead of being kept alive.
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showNewsList(data);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }

    }
}

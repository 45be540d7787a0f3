/*
 * Handles follow-on pages of the all-courses list. Data goes to moreData, which is separate from
 * the first-page showNewsList, and failures go to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.courses.model.CourseAllModel;

import courses.view.contract.CourseAllView;

import java.util.List;

public class CourseAllMoreLoadListener implements CourseAllModel.CourseAllMoreOnLoadListener {
    public final CourseAllPresenter presenter;
    public CourseAllMoreLoadListener(CourseAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> data) {
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.moreData(data);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        // Skipped when the view reference has been cleared, so a late failure that arrives after
        // the screen is gone reports nothing.
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

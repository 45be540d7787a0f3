/*
 * Sends loaded course details from the details model to the detail view. Only a success callback
 * is handled here, and only while the view is still reachable.
 */
package app.course.detail.presenter;

import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.model.CourseDetailsModel;

import courses.view.contract.CourseDetailView;

public class CourseDetailsLoadListener implements CourseDetailsModel.CourseDetailsLoadListener {

    public final CourseDetailsPresenter presenter;

    public CourseDetailsLoadListener(CourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(CourseDetailsBean bean) {
        CourseDetailView view = (CourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showCourseDetailsList(bean);
        }
    }
}

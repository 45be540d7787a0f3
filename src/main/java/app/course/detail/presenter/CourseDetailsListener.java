/*
 * Forwards course details loaded by the model to the presenter's view, if that view still exists.
 */
package app.course.detail.presenter;

import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.model.CourseLiveModel;

import courses.view.contract.LiveCourseDetailView;

public class CourseDetailsListener implements CourseLiveModel.CourseDetailsLoadListener {
    public final LiveCourseDetailsPresenter presenter;

    public CourseDetailsListener(LiveCourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(CourseDetailsBean courseBean) {
        // viewRef can yield null once the view is gone. The details are then dropped without any
        // call.
        LiveCourseDetailView view = (LiveCourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showCourseDetailsList(courseBean);
        }
    }
}

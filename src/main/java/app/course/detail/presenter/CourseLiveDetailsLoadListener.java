/*
 * Delivers live course details to the detail view's showLiveCourseDetail. Only success is handled
 * here, and the view is looked up at callback time so a released view is skipped.
 */
package app.course.detail.presenter;

import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.model.CourseDetailsModel;

import courses.view.contract.CourseDetailView;

public class CourseLiveDetailsLoadListener implements CourseDetailsModel.CourseLiveDetailsLoadListener {
    public final CourseDetailsPresenter presenter;

    public CourseLiveDetailsLoadListener(CourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(LiveDetailsBean bean) {
        CourseDetailView view = (CourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showLiveCourseDetail(bean);
        }
    }
}

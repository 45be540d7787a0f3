/*
 * Relays a finished course purchase to the detail view, reading the view from the presenter's weak
 * reference at callback time so that a collected view simply receives nothing.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseDetailsModel;

import courses.view.contract.CourseDetailView;

public class BuyCourseListener implements CourseDetailsModel.BuyCourseListener {
    public final CourseDetailsPresenter presenter;

    public BuyCourseListener(CourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        CourseDetailView view = (CourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showBuyCourse();
        }
    }
}

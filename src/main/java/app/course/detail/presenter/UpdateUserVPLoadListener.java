/*
 * Tells the detail view to refresh once the model reports a completed update request. No data is
 * passed, and nothing happens if the view has already been collected.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseDetailsModel;

import courses.view.contract.CourseDetailView;

public class UpdateUserVPLoadListener implements CourseDetailsModel.UpdateUserVPLoadListener {

    public final CourseDetailsPresenter presenter;

    public UpdateUserVPLoadListener(CourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        CourseDetailView view = (CourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showRefreshUpdateUserVP();
        }
    }
}

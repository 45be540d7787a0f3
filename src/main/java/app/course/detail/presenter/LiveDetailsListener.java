/*
 * Forwards live course details loaded by the model to the presenter's view, if that view is still
 * present.
 */
package app.course.detail.presenter;

import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.model.CourseLiveModel;

import courses.view.contract.LiveCourseDetailView;

public class LiveDetailsListener implements CourseLiveModel.CourseLiveDetailsLoadListener {
    public final LiveCourseDetailsPresenter presenter;

    public LiveDetailsListener(LiveCourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(LiveDetailsBean liveDetailsBean) {
        // When viewRef yields null, the live details are discarded and nothing else happens.
        LiveCourseDetailView view = (LiveCourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showLiveCourseDetail(liveDetailsBean);
        }
    }
}

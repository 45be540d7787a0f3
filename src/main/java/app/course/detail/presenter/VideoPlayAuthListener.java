/*
 * Passes video play authorization data from the details model to the detail view's
 * showVideoPlayAuth. The view is read from the presenter's weak reference at callback time, so a
 * released view is skipped.
 */
package app.course.detail.presenter;

import com.project.base.bean.VideoPlayAuthBean;
import com.project.courses.model.CourseDetailsModel;

import courses.view.contract.CourseDetailView;

public class VideoPlayAuthListener implements CourseDetailsModel.VideoPlayAuthListener {

    public final CourseDetailsPresenter presenter;

    public VideoPlayAuthListener(CourseDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(VideoPlayAuthBean bean) {
        CourseDetailView view = (CourseDetailView) presenter.viewRef.get();
        if (view != null) {
            view.showVideoPlayAuth(bean);
        }
    }
}

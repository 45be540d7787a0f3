/*
 * Ends a comment submission on the comment view. Success only hides the loading indicator and
 * passes no data, while a failure hands the raw response to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.courses.model.CourseCommentModel;

import courses.view.contract.CourseNewsView;

public class CourseAddCommentLoadListener implements CourseCommentModel.CourseAddCommentLoadListener {
    public final CourseCommentPresenter presenter;
    public CourseAddCommentLoadListener(CourseCommentPresenter presenter) {

        this.presenter=presenter;
    }

    @Override
    public void onComplete() {
        // Nothing is done when the view was garbage collected before the request finished.
        CourseNewsView view = (CourseNewsView) presenter.viewRef.get();
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        CourseNewsView view = (CourseNewsView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }

    }
}

/*
 * Handles the first comment-page request from CourseCommentPresenter.loadCourseComment, sending
 * the list to the view's moreCourseList and failures to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.courses.model.CourseCommentModel;

import courses.view.contract.CourseNewsView;

import java.util.List;

public class CourseCommentLoadListener implements CourseCommentModel.CourseCommentLoadListener {
    public final CourseCommentPresenter presenter;
    public CourseCommentLoadListener(CourseCommentPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> data) {
        // The view is fetched through the presenter's weak reference when the response arrives. If
        // the reference has been cleared, both data and errors are discarded.
        CourseNewsView view = (CourseNewsView) presenter.viewRef.get();
        if (view != null) {
            view.moreCourseList(data);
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

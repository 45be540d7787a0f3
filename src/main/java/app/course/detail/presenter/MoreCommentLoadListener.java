/*
 * Handles pages requested by CourseCommentPresenter.loadMoreComment, passing the list to the
 * view's showCourseList and failures to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.courses.model.CourseCommentModel;

import courses.view.contract.CourseNewsView;

import java.util.List;

public class MoreCommentLoadListener implements CourseCommentModel.MoreCommentLoadListener {
    public final CourseCommentPresenter presenter;
    public MoreCommentLoadListener(CourseCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> data) {
        // The view is looked up for each callback through the weak reference. If it has been
        // collected, the page and any error are dropped.
        CourseNewsView view = (CourseNewsView) presenter.viewRef.get();
        if (view != null) {
            view.showCourseList(data);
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

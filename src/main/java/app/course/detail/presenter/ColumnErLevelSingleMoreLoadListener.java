/*
 * Handles further pages of a column's course list. Successful lists go to
 * showMoreErLevelSingleList rather than the first-page method, and errors use the same showError
 * path. A view that has been collected gets neither.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;
import com.project.courses.model.CourseColumnModel;

import courses.view.contract.CourseColumnView;

import java.util.List;

public class ColumnErLevelSingleMoreLoadListener implements CourseColumnModel.ErLevelSingleMoreLoadListener {
    public final CourseColumnPresenter presenter;

    public ColumnErLevelSingleMoreLoadListener(CourseColumnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseListBean> bean) {
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showMoreErLevelSingleList(bean);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseListBean>>> response) {
        // Errors from a more-page load reach the same view method as first-page errors, so this
        // call alone does not tell the view which request failed.
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

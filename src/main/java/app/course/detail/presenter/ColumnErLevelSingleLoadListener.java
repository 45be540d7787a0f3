/*
 * Delivers the first page of a column's course list, or its error response, from the column model
 * to the column view. Both paths read the view from the presenter's weak reference and do nothing
 * once it has been cleared.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;
import com.project.courses.model.CourseColumnModel;

import courses.view.contract.CourseColumnView;

import java.util.List;

public class ColumnErLevelSingleLoadListener implements CourseColumnModel.ErLevelSingleLoadListener {
    public final CourseColumnPresenter presenter;

    public ColumnErLevelSingleLoadListener(CourseColumnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseListBean> bean) {
        // The presenter is held as a raw type, so get() yields Object and this cast is required.
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showErLevelSingleList(bean);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseListBean>>> response) {
        CourseColumnView view = (CourseColumnView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }

    }
}

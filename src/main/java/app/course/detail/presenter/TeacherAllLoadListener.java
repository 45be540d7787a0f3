/*
 * Delivers the first page of teachers requested by CourseAllPresenter.loadTeacherAllList to the
 * view's showTeacherList, or the failed response to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.courses.model.CourseAllModel;

import courses.view.contract.CourseAllView;

import java.util.List;

public class TeacherAllLoadListener implements CourseAllModel.TeacherAllOnLoadListener {
    public final CourseAllPresenter presenter;
    public TeacherAllLoadListener(CourseAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<TeacherInfoList> data) {
        // The view is read at callback time, so a view released while the request ran is not kept
        // alive and receives nothing.
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showTeacherList(data);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

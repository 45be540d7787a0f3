/*
 * Delivers further teacher pages from loadTeacherAllMore to moreTeacherData, which is distinct
 * from the first-page showTeacherList. Failures go to showError.
 */
package app.course.detail.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.courses.model.CourseAllModel;

import courses.view.contract.CourseAllView;

import java.util.List;

public class TeacherAllMoreLoadListener implements CourseAllModel.TeacherAllMoreOnLoadListener{
    public final CourseAllPresenter presenter;
    public TeacherAllMoreLoadListener(CourseAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<TeacherInfoList> data) {
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.moreTeacherData(data);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        // If the view has been collected, the failure is dropped rather than reported, just as the
        // data is in onComplete.
        CourseAllView view = (CourseAllView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

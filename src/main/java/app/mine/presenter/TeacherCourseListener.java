/*
 * Callback for TeacherCoursePresenter.loadTeacherCourseList that passes the MineVideoBean course
 * page to TeacherCourseView.showCourseList and a failed response to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherCourseView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.model.TeacherVideoModel;

import java.util.List;

public class TeacherCourseListener implements TeacherVideoModel.TeacherCourseListOnLoadListener {

    public final TeacherCoursePresenter presenter;

    public TeacherCourseListener(TeacherCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineVideoBean> list) {
        // The cast is needed because the raw presenter type returns Object. A null value means the
        // view was collected, and the result is dropped.
        TeacherCourseView view = (TeacherCourseView) presenter.view.get();
        if (view != null) {
            view.showCourseList(list);
        }
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        TeacherCourseView view = (TeacherCourseView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}

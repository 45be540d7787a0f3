/*
 * Callback for TeacherCoursePresenter.loadMoreTeacherCourseList. It hands a later page of
 * MineVideoBean items to TeacherCourseView.showCourseList, the same method the first-page listener
 * uses, and failures to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherCourseView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.model.TeacherVideoModel;

import java.util.List;

public class TeacherMoreCourseListener implements TeacherVideoModel.TeacherMoreCourseListOnLoadListener{

    public final TeacherCoursePresenter presenter;

    public TeacherMoreCourseListener(TeacherCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineVideoBean> list) {
        // Held as Object and cast only after the null check; a collected view drops the result.
        Object v = presenter.view.get();
        if (v != null) ((TeacherCourseView) v).showCourseList(list);
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        Object v = presenter.view.get();
        if (v != null) ((TeacherCourseView) v).showError(stringResponse);
    }
}

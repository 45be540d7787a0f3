/*
 * Callback for TeacherAllPresenter.loadMoreTeacherAllList. A further page of TeacherInfoList
 * entries goes to TeacherAllView.moreTeacherData, and an error message string goes to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherAllView;
import com.project.base.bean.TeacherInfoList;
import com.project.mine.model.TeacherAllModel;

import java.util.List;

public class TeacherAllMoreListener implements TeacherAllModel.TeacherAllMoreOnLoadListener {

    public final TeacherAllPresenter presenter;

    public TeacherAllMoreListener(TeacherAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<TeacherInfoList> list) {
        // This is null when the view has been garbage collected since the request started, and the
        // page is then dropped.
        TeacherAllView view = (TeacherAllView) presenter.view.get();
        if (view != null) {
            view.moreTeacherData(list);
        }
    }

    @Override
    public void onError(String erroMsg) {
        TeacherAllView view = (TeacherAllView) presenter.view.get();
        if (view != null) {
            view.showError(erroMsg);
        }
    }
}

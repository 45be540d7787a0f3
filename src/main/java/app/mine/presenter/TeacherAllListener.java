/*
 * Callback for TeacherAllPresenter.loadTeacherAllList that sends the TeacherInfoList page to
 * TeacherAllView.showTeacherList.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherAllView;
import com.project.base.bean.TeacherInfoList;
import com.project.mine.model.TeacherAllModel;

import java.util.List;

public class TeacherAllListener implements TeacherAllModel.TeacherAllOnLoadListener {

    public final TeacherAllPresenter presenter;

    public TeacherAllListener(TeacherAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<TeacherInfoList> list) {
        TeacherAllView view = (TeacherAllView) presenter.view.get();
        if (view != null) {
            view.showTeacherList(list);
        }
    }

    /**
     * Unlike most listeners here, failures arrive as a plain message string, which is passed
     * unchanged to showError.
     */
    @Override
    public void onError(String erroMsg) {
        TeacherAllView view = (TeacherAllView) presenter.view.get();
        if (view != null) {
            view.showError(erroMsg);
        }
    }
}

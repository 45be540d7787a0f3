/*
 * Callback for StudentPlatPresenter.loadStudentPlatList that sends the MineComPanyBean platform
 * list to StudentPlatView.showPlatformList, or the failed response to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.StudentPlatView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.StudentPlatModel;

import java.util.List;

public class StudentPlatListener implements StudentPlatModel.StudentPlatOnLoadListener {

    public final StudentPlatPresenter presenter;

    public StudentPlatListener(StudentPlatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineComPanyBean> data) {
        // The cast is needed because the raw presenter type returns Object. A collected view gives
        // null, and the list is discarded.
        StudentPlatView view = (StudentPlatView) presenter.view.get();
        if (view != null) {
            view.showPlatformList(data);
        }

    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        StudentPlatView view = (StudentPlatView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}

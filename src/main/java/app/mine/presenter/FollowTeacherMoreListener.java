/*
 * Callback for FollowTeacherPresenter.loadMoreFollowTeacherList. A later page goes to
 * FollowTeacherView.moreFollowTeacherData and failures go to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.FollowTeacherView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineBean;
import com.project.mine.model.TeacherFollowModel;

import java.util.List;

public class FollowTeacherMoreListener implements TeacherFollowModel.TeacherAllMoreOnLoadListener{

    public final FollowTeacherPresenter presenter;

    public FollowTeacherMoreListener(FollowTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // The cast is needed because the raw presenter type returns Object. A null result means
        // the view was collected, and the page is dropped.
        FollowTeacherView view = (FollowTeacherView) presenter.view.get();
        if (view != null) {
            view.moreFollowTeacherData(list);
        }
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        FollowTeacherView view = (FollowTeacherView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}

/*
 * Callback for FollowTeacherPresenter.loadFollowTeacherList that sends the first page of followed
 * teachers to FollowTeacherView.showFollowTeacherList and any failed response to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.FollowTeacherView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineBean;
import com.project.mine.model.TeacherFollowModel;

import java.util.List;

public class FollowTeacherListener implements TeacherFollowModel.TeacherAllOnLoadListener{

    public final FollowTeacherPresenter presenter;

    public FollowTeacherListener(FollowTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // Unlike the sibling listeners, this also handles a null view field on the presenter,
        // treating it like a collected view and dropping the result.
        Object v = presenter.view == null ? null : presenter.view.get();
        if (v != null) {
            ((FollowTeacherView) v).showFollowTeacherList(list);
        }
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        Object v = presenter.view == null ? null : presenter.view.get();
        if (v != null) {
            ((FollowTeacherView) v).showError(stringResponse);
        }
    }
}

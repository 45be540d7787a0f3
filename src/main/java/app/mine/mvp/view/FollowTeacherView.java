/*
 * Callbacks for the follower list: the first and later pages arrive separately, and showError is
 * generic, so any response type can be passed.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * The screen that lists someone's followers: the first page, further pages, and errors.
 */
public interface FollowTeacherView {
    void showFollowTeacherList(List<MineBean> list);

    void moreFollowTeacherData(List<MineBean> list);

    <T> void showError(Response<T> response);
}

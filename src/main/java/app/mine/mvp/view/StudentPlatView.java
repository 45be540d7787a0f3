/*
 * Callbacks for the platform compulsory courses: a single list method with no separate later-page
 * call, and a generic error.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;

import java.util.List;

/**
 * The screen that shows the platform compulsory courses, and errors.
 */
public interface StudentPlatView {
    void showPlatformList(List<MineComPanyBean> list);

    <T> void showError(Response<T> response);
}

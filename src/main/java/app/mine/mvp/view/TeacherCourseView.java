/*
 * Callbacks for a lecturer's courses: every page goes through one list method, and the error
 * method accepts a response of any type.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineVideoBean;

import java.util.List;

/**
 * The screen that shows a lecturer's courses, page by page, and errors.
 */
public interface TeacherCourseView {
    void showCourseList(List<MineVideoBean> list);

    <T> void showError(Response<T> response);
}

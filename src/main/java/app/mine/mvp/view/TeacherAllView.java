/*
 * Callbacks for followed users or lecturers: the first and later pages arrive separately, and an
 * error comes as a message string, not a response.
 */
package app.mine.mvp.view;

import com.project.base.bean.TeacherInfoList;

import java.util.List;

/**
 * The screen that lists the users or lecturers someone follows: the first page, further pages,
 * and errors.
 */
public interface TeacherAllView {
    void showTeacherList(List<TeacherInfoList> list);

    void moreTeacherData(List<TeacherInfoList> list);

    void showError(String error);
}

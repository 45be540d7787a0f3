/*
 * Contract for a lecturer page. One call loads the lecturer's single MineVideoBean record. Two
 * more load that lecturer's course list, one for the first page and one for later pages. Failures
 * come back as the OkGo response of any body type.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineVideoBean;

import java.util.List;

/**
 * 导师发布的业务处理接口
 */
public interface TeacherVideoModel {
    /**
     * lecturerId is an int here, while the course-list calls take it as a String.
     */
    void loadTeacherData(TeacherOnLoadListener listener, String userid, int lecturerId, String rootCompanyId);

    /**
     * type is sent to the server as the isMe parameter.
     */
    void loadTeacherCourseListData(TeacherCourseListOnLoadListener listener, String lecturerId, String rootCompanyId, int page, int num, int type);

    void loadMoreTeacherCourseListData(TeacherMoreCourseListOnLoadListener listener, String lecturerId, String rootCompanyId, int page, int num, int type);

    interface TeacherOnLoadListener {
        void onComplete(MineVideoBean vb);

        <T> void onError(Response<T> response);
    }

    interface TeacherCourseListOnLoadListener {
        void onComplete(List<MineVideoBean> data);

        <T> void onError(Response<T> response);
    }

    interface TeacherMoreCourseListOnLoadListener {
        void onComplete(List<MineVideoBean> data);

        <T> void onError(Response<T> response);
    }
}

/*
 * Loads a lecturer's profile and course list with GET requests tagged with this model. The profile
 * call sends the viewer id, the lecturer id and the root company id. The two course-list calls
 * send identical parameters, including the role label read from AppPreferences at call time. They
 * differ only in the callback, which decides whether the result reaches the first-page listener or
 * the load-more listener.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.mine.model.TeacherVideoModel;

import app.user.AppPreferences;
import app.mine.model.callback.TeacherVideoCallback;
import app.mine.model.callback.TeacherCourseListCallback;
import app.mine.model.callback.TeacherCourseListMoreCallback;

public class ITeacherVideoModelImpl implements TeacherVideoModel {
    /**
     * The caller's mId is sent as userid. The int lecturerId is turned into text, so 15 becomes
     * "15".
     */
    @Override
    public void loadTeacherData(TeacherOnLoadListener listener, String mId, int lecturerId, String rootCompanyId) {
        ((GetRequest) OkGo.get(UrlPaths.getLecturerInfoById)
                .tag(this))
                .params("userid",mId)
                .params("lecturerid",String.valueOf(lecturerId))
                .params("rootcompanyid", rootCompanyId)
                .execute(new TeacherVideoCallback(ITeacherVideoModelImpl.this,listener));
    }

    /**
     * lecturerId is already a String. String.valueOf still turns a null id into the text "null"
     * rather than leaving it out. type is sent as isMe.
     */
    @Override
    public void loadTeacherCourseListData(TeacherCourseListOnLoadListener listener, String lecturerId, String rootCompanyId, int page, int num, int type) {
        ((GetRequest) OkGo.get(UrlPaths.getCursorList)
                .tag(this))
                .params("lecturerid",String.valueOf(lecturerId))
                .params("rootcompanyid",rootCompanyId)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .params("roleLabel", AppPreferences.getRoleLabel())
                .params("isMe",type)
                .execute(new TeacherCourseListCallback(ITeacherVideoModelImpl.this,listener));
    }

    /**
     * Same query as loadTeacherCourseListData; TeacherCourseListMoreCallback routes the result to
     * the load-more listener.
     */
    @Override
    public void loadMoreTeacherCourseListData(TeacherMoreCourseListOnLoadListener listener, String lecturerId, String rootCompanyId, int page, int num, int type) {
        ((GetRequest) OkGo.get(UrlPaths.getCursorList)
                .tag(this))
                .params("lecturerid",String.valueOf(lecturerId))
                .params("rootcompanyid",rootCompanyId)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .params("roleLabel", AppPreferences.getRoleLabel())
                .params("isMe",type)
                .execute(new TeacherCourseListMoreCallback(ITeacherVideoModelImpl.this,listener));
    }
}

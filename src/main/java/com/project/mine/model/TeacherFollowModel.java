/*
 * Two loads take the same inputs (user id, page number and page size) and differ only in the
 * listener they report to, so a caller can tell a first page from an appended one.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * Loads a user's followers, page by page.
 */
public interface TeacherFollowModel {
    void loadTeacherAllListData(TeacherAllOnLoadListener listener, String userid, int page, int num);

    void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener listener, String userid, int page, int num);

    interface TeacherAllOnLoadListener {
        void onComplete(List<MineBean> data);

        <T> void onError(Response<T> response);
    }

    interface TeacherAllMoreOnLoadListener {
        void onComplete(List<MineBean> data);

        <T> void onError(Response<T> response);
    }
}

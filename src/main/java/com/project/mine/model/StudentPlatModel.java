/*
 * One asynchronous load filtered by a status string; its listener receives the course list on
 * success or the failed network Response on error.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;

import java.util.List;

/**
 * Loads the user's platform compulsory courses in one learning state.
 */
public interface StudentPlatModel {
    void loadgetStudentPlat(StudentPlatOnLoadListener listener, String status);

    interface StudentPlatOnLoadListener {
        void onComplete(List<MineComPanyBean> data);

        <T> void onError(Response<T> response);
    }
}

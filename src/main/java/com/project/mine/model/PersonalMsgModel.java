/*
 * Declares three asynchronous loads, each reporting through its own listener. onComplete gets
 * either the parsed personal info or a list of name and id pairs, and onError gets the failed
 * network Response unchanged, typed by the caller. Besides the listener, only the personal info
 * load takes an argument: the user id.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.mine.bean.PersonalMsgBean;

import java.util.List;

/**
 * Loads the user's personal info, the departments and the stations.
 */
public interface PersonalMsgModel {
    void loadgetPersonalInfo(PersonalMsgOnLoadListener listener, String userId);

    void loadgetDepartments(DepartmentOnLoadListener listener);

    void loadgetStationByDepid(StationOnLoadListener listener);

    interface PersonalMsgOnLoadListener {
        void onComplete(PersonalMsgBean bean);

        <T> void onError(Response<T> response);
    }

    interface DepartmentOnLoadListener {
        void onComplete(List<NameIdBean> list);

        <T> void onError(Response<T> response);
    }

    interface StationOnLoadListener {
        void onComplete(List<NameIdBean> list);

        <T> void onError(Response<T> response);
    }
}

/*
 * Contract for paging through the list of people a user follows, filtered by an integer role. The
 * first page and later pages use separate listener types. Both listener types receive a list of
 * TeacherInfoList on success, or an error string instead of a response.
 */
package com.project.mine.model;

import com.project.base.bean.TeacherInfoList;

import java.util.List;

/**
 * 老师全部业务处理接口
 */
public interface TeacherAllModel {
     void loadTeacherAllListData(TeacherAllOnLoadListener listener,String userid,int page,int num,int role);
     void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener listener,String userid,int page,int num,int role);

    interface TeacherAllOnLoadListener{
        void onComplete(List<TeacherInfoList> data);
        void onError(String errorLog);
    }
    interface TeacherAllMoreOnLoadListener{
        void onComplete(List<TeacherInfoList> data);
        void onError(String erroLog);
    }
}

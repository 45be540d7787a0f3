/*
 * Declares paged loading for two lists: second-level courses and lecturers. Each list has one
 * method for the first load and one for loading more when the list reaches its end. Each load
 * method takes a listener that receives either the parsed list through onComplete or the failed
 * response through onError, whose generic parameter accepts a response of any body type.
 */
package com.project.courses.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.bean.TeacherInfoList;

import java.util.List;

/**
 * The first-load and load-more listener pairs have the same shape but are separate types, so a
 * caller can implement them apart and tell which request a result belongs to.
 */
public interface CourseAllModel {
    //二级课程数据加载接口
    interface CourseAllOnLoadListener {
        void onComplete(List<CourseAllBean> data);

        <T> void onError(Response<T> e);
    }

    //二级课程rv滑到底部刷新接口
    interface CourseAllMoreOnLoadListener {
        void onComplete(List<CourseAllBean> data);

        <T> void onError(Response<T> e);
    }

    //讲师数据加载接口
    interface TeacherAllOnLoadListener {
        void onComplete(List<TeacherInfoList> data);

        <T> void onError(Response<T> e);
    }

    //讲师rv滑到底部刷新接口
    interface TeacherAllMoreOnLoadListener {
        void onComplete(List<TeacherInfoList> data);

        <T> void onError(Response<T> e);
    }

    //加载课程数据
    void loadCourseAllListData(CourseAllOnLoadListener loadListener, int courseColumn, int page, int num, String userId, String rootCompanyId);

    //加滑到底部更多刷新数据
    void loadCourseAllMoreData(CourseAllMoreOnLoadListener loadListener, int courseColumn, int page, int num, String userId, String rootCompanyId);

    //加载讲师数据
    void loadTeacherAllListData(TeacherAllOnLoadListener loadListener, int page, int num);

    //加滑到底部更多刷新数据
    void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener loadListener, int page, int num);
}

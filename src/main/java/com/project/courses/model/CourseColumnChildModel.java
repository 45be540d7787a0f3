/*
 * Declares paged loading of one column's course list, with a first-load method and a load-more
 * method that differ only in the listener they report to. Both listeners receive either the list
 * of CourseListBean or the failed response that wraps that list type.
 */
package com.project.courses.model;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;

import java.util.List;

public interface CourseColumnChildModel {
    //二级课程数据
    interface ErLevelSingleLoadListener {
        void onComplete(List<CourseListBean> data);

        void onError(Response<LzyResponse<List<CourseListBean>>> e);
    }
    //二级课程滑到底刷新接口
    interface ErLevelSingleMoreLoadListener {
        void onComplete(List<CourseListBean> data);

        void onError(Response<LzyResponse<List<CourseListBean>>> e);
    }
    //加载数据
    void loadErLevelSingleData(ErLevelSingleLoadListener loadListener, String courseColumnYi, int orderBy, int page, int num, String userid, String rootcompanyid);

    //加载更多数据
    void loadErLevelSingleMoreData(ErLevelSingleMoreLoadListener loadListener, String courseColumnYi, int orderBy, int page, int num, String userid, String rootcompanyid);
}

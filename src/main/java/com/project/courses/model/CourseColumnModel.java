/*
 * Declares loading of a course column's text data and of its second-level course list, the list as
 * a first page and as further pages. Each listener's onError receives the response typed to the
 * same body that onComplete would have received parsed.
 */
package com.project.courses.model;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.ColmunTextBean;
import com.project.courses.bean.CourseListBean;

import java.util.List;

public interface CourseColumnModel {
    //二级课程数据加载接口
    interface ErLevelSingleLoadListener {
        void onComplete(List<CourseListBean> data);

        void onError(Response<LzyResponse<List<CourseListBean>>> e);
    }

    //二级课程rv滑到底部刷新接口
    interface ErLevelSingleMoreLoadListener {
        void onComplete(List<CourseListBean> data);

        void onError(Response<LzyResponse<List<CourseListBean>>> e);
    }
    //课程栏目加载接口
    interface CourseColumnLoadListener {
        void onComplete(ColmunTextBean data);

        void onError(Response<LzyResponse<ColmunTextBean>> e);
    }

    /**
     * Takes the company id from the caller, while the list loaders below take no user or company
     * id at all.
     */
    void loadCourseColumnData(CourseColumnLoadListener loadListener, String id, String rootcompanyid);
    //加载课程数据
    void loadErLevelSingleData(ErLevelSingleLoadListener loadListener, int courseColumnYi, String courseColumn, int orderBy, int page);

    //加滑到底部更多刷新数据
    void loadErLevelSingleMoreData(ErLevelSingleMoreLoadListener loadListener, int courseColumnYi, String courseColumn, int orderBy, int page);
}

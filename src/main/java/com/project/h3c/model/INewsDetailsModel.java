/*
 * Declares the news detail screen's server calls: fetching the item, recording that it was read,
 * listing its comments and adding a comment. Each call reports to its own listener through
 * onComplete or through a generic onError that carries the failed OkGo Response. The two write
 * calls complete with a plain Object, so callers get no typed result.
 */
package com.project.h3c.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.courses.bean.CourseDetailsBean;

import java.util.List;

/**
 * 资讯详情: the news item, its read record, its comments and posting a comment.
 */
public interface INewsDetailsModel {
    /**
     * The item is named by courseId here, as in getNewsCommentListData, while addNewsReadRecord
     * takes newsId.
     */
    void addNewsComment(AddNewsCommentListener listener, int courseId, String content, int cryptonym);

    void addNewsReadRecord(AddNewsReadRecordListener listener, int newsId);

    void getNewsCommentListData(GetNewsCommentListListener listener, int courseId, int page, int pageSize);

    void loadNewsDetailsData(NewsDetailsOnLoadListener listener, int id);

    interface AddNewsCommentListener {
        void onComplete(Object bean);

        <T> void onError(Response<T> response);
    }

    interface AddNewsReadRecordListener {
        void onComplete(Object bean);

        <T> void onError(Response<T> response);
    }

    interface GetNewsCommentListListener {
        void onComplete(List<CourseAllBean> list);

        <T> void onError(Response<T> response);
    }

    interface NewsDetailsOnLoadListener {
        void onComplete(CourseDetailsBean bean);

        <T> void onError(Response<T> response);
    }
}

/*
 * Declares two loads of a news item's comments, the first page and later pages, each with its own
 * listener that receives CourseAllBean rows or the failed OkGo Response. Both loads take the item
 * id as courseId plus an explicit page and pageSize.
 */
package com.project.h3c.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;

import java.util.List;

/**
 * 资讯评论 (更多评论): the first page and the next pages of one news item's comments.
 */
public interface INewsCommentMoreModel {
    void loadNewsCommentListData(NewsCommentListOnLoadListener listener, int courseId, int page, int pageSize);

    void loadNewsCommentMoreData(NewsCommentMoreOnLoadListener listener, int courseId, int page, int pageSize);

    interface NewsCommentListOnLoadListener {
        void onComplete(List<CourseAllBean> list);

        <T> void onError(Response<T> response);
    }

    interface NewsCommentMoreOnLoadListener {
        void onComplete(List<CourseAllBean> list);

        <T> void onError(Response<T> response);
    }
}

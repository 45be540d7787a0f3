/*
 * Declares three asynchronous comment operations, each taking its listener first and reporting
 * back only through it. The page loads deliver a List of CourseAllBean, and posting delivers
 * nothing. Every listener has a generic onError that receives the OkGo Response of the failed
 * request. page and num choose the page and its size.
 */
package com.project.courses.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;

import java.util.List;

/**
 * 课程评论: the first page, further pages and posting a comment.
 */
public interface CourseCommentModel {
    interface CourseAddCommentLoadListener {
        void onComplete();

        <T> void onError(Response<T> response);
    }

    interface CourseCommentLoadListener {
        void onComplete(List<CourseAllBean> data);

        <T> void onError(Response<T> response);
    }

    interface MoreCommentLoadListener {
        void onComplete(List<CourseAllBean> data);

        <T> void onError(Response<T> response);
    }

    void loadCourseAddCommentData(CourseAddCommentLoadListener loadListener, String userId, String courseId, String comment, int isCryptonym);

    void loadCourseCommentData(CourseCommentLoadListener loadListener, String courseId, int page, int num);

    void loadMoreCommentData(MoreCommentLoadListener loadListener, String courseId, int page, int num);
}

/*
 * Declares the loads for one news column: the first page and each later page, each with its own
 * listener that receives CourseAllBean rows or the failed OkGo Response. Both loads take the
 * column id and the page, and neither takes a page size.
 */
package com.project.h3c.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;

import java.util.List;

/**
 * 资讯栏目: the first page and the next pages of one column's news.
 */
public interface INewsMoreModel {
    void loadHomeNewsListData(HomeNewsListOnLoadListener listener, int id, int page);

    void loadHomeNewsMoreData(HomeNewsMoreOnLoadListener listener, int id, int page);

    interface HomeNewsListOnLoadListener {
        void onComplete(List<CourseAllBean> list);

        <T> void onError(Response<T> response);
    }

    interface HomeNewsMoreOnLoadListener {
        void onComplete(List<CourseAllBean> list);

        <T> void onError(Response<T> response);
    }
}

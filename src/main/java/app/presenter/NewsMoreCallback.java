/*
 * Hands the items loaded by NewsMorePresenter.loadNewsMore to the CourseListPagingView's moreData,
 * apart from the list load's showNewsList, and sends failures to showError.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsMoreModel;

import app.news.view.CourseListPagingView;

import java.util.List;

public class NewsMoreCallback implements INewsMoreModel.HomeNewsMoreOnLoadListener {
    public final NewsMorePresenter presenter;

    public NewsMoreCallback(NewsMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> list) {
        // The cast is required because the presenter is stored as a raw type; a released view
        // gives null, and the items are dropped.
        CourseListPagingView view = (CourseListPagingView) presenter.viewRef.get();
        if (view != null) {
            view.moreData(list);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        CourseListPagingView view = (CourseListPagingView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

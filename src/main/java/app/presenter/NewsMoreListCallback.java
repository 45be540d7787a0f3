/*
 * Delivers the news list asked for by NewsMorePresenter.loadNewsList to that presenter's paging
 * view through showNewsList, or the failed response through showError; the presenter's other load
 * goes through NewsMoreCallback.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsMoreModel;

import app.news.view.CourseListPagingView;

import java.util.List;

public class NewsMoreListCallback implements INewsMoreModel.HomeNewsListOnLoadListener {
    public final NewsMorePresenter presenter;

    public NewsMoreListCallback(NewsMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> list) {
        // This is null when the weakly referenced view has been collected, and the list is then
        // ignored without any message.
        CourseListPagingView view = (CourseListPagingView) presenter.viewRef.get();
        if (view != null) {
            view.showNewsList(list);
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

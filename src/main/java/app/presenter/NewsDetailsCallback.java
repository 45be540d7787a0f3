/*
 * Shows the CourseDetailsBean returned for a news item on the view of the NewsDetailsPresenter
 * that asked for it, or passes the failed response to that view.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.courses.bean.CourseDetailsBean;
import com.project.h3c.model.INewsDetailsModel;

import app.news.view.NewsCommentView;

public class NewsDetailsCallback implements INewsDetailsModel.NewsDetailsOnLoadListener {
    public final NewsDetailsPresenter presenter;

    public NewsDetailsCallback(NewsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(CourseDetailsBean bean) {
        // The raw presenter field makes get() return Object, so the cast is required; a null means
        // the view was released.
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) view.showNewsList(bean);
    }

    @Override
    public <T> void onError(Response<T> response) {
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) view.showError(response);
    }
}

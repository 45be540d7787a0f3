/*
 * Passes the items from NewsCommentPresenter.loadNewsCommentMore to the view's moreData, kept
 * apart from showNewsList so the view can tell this load from loadNewsCommentList's, and sends
 * failures to showError.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsCommentMoreModel;

import app.news.view.CourseListView;

import java.util.List;

public class NewsCommentMoreCallback implements INewsCommentMoreModel.NewsCommentMoreOnLoadListener {
    public final NewsCommentPresenter presenter;

    public NewsCommentMoreCallback(NewsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> list) {
        // If the view has been released through the weak reference, this is null and the list is
        // ignored.
        CourseListView view = (CourseListView) presenter.viewRef.get();
        if (view != null) {
            view.moreData(list);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        CourseListView view = (CourseListView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

/*
 * Delivers the list asked for by NewsCommentPresenter.loadNewsCommentList to that presenter's
 * CourseListView through showNewsList, while the same presenter's "more" load goes to moreData
 * through NewsCommentMoreCallback.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsCommentMoreModel;

import app.news.view.CourseListView;

import java.util.List;

public class NewsCommentListCallback implements INewsCommentMoreModel.NewsCommentListOnLoadListener {
    public final NewsCommentPresenter presenter;

    public NewsCommentListCallback(NewsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> list) {
        // The cast is needed because the presenter is held as a raw type; the result is dropped if
        // the view has been collected.
        CourseListView view = (CourseListView) presenter.viewRef.get();
        if (view != null) {
            view.showNewsList(list);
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

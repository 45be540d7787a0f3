/*
 * Takes the comment list loaded by NewsDetailsPresenter.getNewsCommentList and shows it through
 * showNewsCommentList on that presenter's view, or reports the failed response there.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsDetailsModel;

import app.news.view.NewsCommentView;

import java.util.List;

public class NewsDetailsCommentListCallback implements INewsDetailsModel.GetNewsCommentListListener {
    public final NewsDetailsPresenter presenter;

    public NewsDetailsCommentListCallback(NewsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> bean) {
        // The view is read again here rather than captured, since it may have been collected while
        // the request ran; a null drops the list.
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) {
            view.showNewsCommentList(bean);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

/*
 * Forwards the result of posting a news comment to the view held by a NewsDetailsPresenter, both
 * on success and on error.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.model.INewsDetailsModel;

import app.news.view.NewsCommentView;

public class AddNewsCommentCallback implements INewsDetailsModel.AddNewsCommentListener {
    public final NewsDetailsPresenter presenter;

    public AddNewsCommentCallback(NewsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object bean) {
        // The presenter is held as a raw type, so get() returns Object and the cast is needed; if
        // the weak reference is cleared, the result is dropped.
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) {
            view.addNewsComment(bean);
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

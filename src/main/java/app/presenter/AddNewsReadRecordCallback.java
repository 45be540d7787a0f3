/*
 * Receives the outcome of recording that a news item was read, and passes only a failure on to the
 * view of the owning NewsDetailsPresenter.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.model.INewsDetailsModel;

import app.news.view.NewsCommentView;

public class AddNewsReadRecordCallback implements INewsDetailsModel.AddNewsReadRecordListener {
    public final NewsDetailsPresenter presenter;

    public AddNewsReadRecordCallback(NewsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A successful record leaves the view untouched.
     */
    @Override
    public void onComplete(Object bean) {

    }


    @Override
    public <T> void onError(Response<T> response) {
        NewsCommentView view = (NewsCommentView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

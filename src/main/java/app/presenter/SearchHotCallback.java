/*
 * Shows the hot search entries loaded for SearchPresenter on its HotListView, or the error text on
 * failure; unlike the other callbacks here, errors arrive as a String rather than a response
 * object.
 */
package app.presenter;

import com.project.h3c.bean.NewsDetailBean;
import com.project.h3c.model.ISearchModel;

import app.news.view.HotListView;

import java.util.List;

public class SearchHotCallback implements ISearchModel.SearchHotOnLoadListener {
    public final SearchPresenter presenter;

    public SearchHotCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<NewsDetailBean> searchHots) {
        // This is null if the view was released, and nothing is then shown.
        HotListView view = (HotListView) presenter.viewRef.get();
        if (view != null) {
            view.showHotList(searchHots);
        }
    }


    @Override
    public void onError(String error) {
        HotListView view = (HotListView) presenter.viewRef.get();
        if (view != null) {
            view.showError(error);
        }
    }
}

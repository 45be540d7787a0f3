/*
 * Routes the home news list, or the failed response, from the home model to the view of the
 * HomePresenter that issued the request.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.bean.NewsDetailBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeNewsListCallback implements IHomeModel.HomeNewsListOnLoadListener {
    public final HomePresenter presenter;

    public HomeNewsListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<NewsDetailBean> list) {
        // The weak reference may be cleared by the time the load finishes, and the list is then
        // ignored.
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showNewsList(list);
        }
    }

    @Override
    public <T> void onError(Response<T> response) {
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showError(response);
        }
    }
}

/*
 * Passes the header banner list, or the failed response, from the home model to the view of the
 * HomePresenter that created this callback, which shows the list as the top list.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeHeaderBannerCallback implements IHomeModel.HomeHeaderBannerOnLoadListener {
    public final HomePresenter presenter;

    public HomeHeaderBannerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<HomeBean> list) {
        // The view is kept as Object because the raw presenter type erases the view type, and it
        // is cast only after the null check.
        Object view = presenter.viewRef.get();
        if (view != null) ((HomeView) view).showTopList(list);
    }

    @Override
    public <T> void onError(Response<T> response) {
        Object view = presenter.viewRef.get();
        if (view != null) ((HomeView) view).showError(response);
    }
}

/*
 * Delivers the list from the home model's banner request to the HomePresenter's view, which shows
 * it as the recommend list, or gives that view the failed response.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeBannerCallback implements IHomeModel.HomeBannerOnLoadListener {
    public final HomePresenter presenter;

    public HomeBannerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<HomeBean> list) {
        // This is null once the weakly held view has been collected, and the list is then
        // discarded.
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showRecommendList(list);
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

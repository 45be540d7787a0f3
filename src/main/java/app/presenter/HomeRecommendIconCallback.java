/*
 * Carries the icon list asked for by HomePresenter.loadHomeRecommendIcon back to that presenter's
 * view, which shows it through showHomeList, or reports the failed response there.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeRecommendIconCallback implements IHomeModel.HomeRecommendIconLoadListener {
    public final HomePresenter presenter;

    public HomeRecommendIconCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<HomeBean> list) {
        // This is null when the weakly referenced view is gone, and both methods then do nothing.
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showHomeList(list);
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

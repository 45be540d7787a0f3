/*
 * Hands the live entries loaded by the home model to the HomePresenter's view, or the failed
 * response on error; nothing happens if that view has been released.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeLiveCallback implements IHomeModel.HomeLiveLoadListener {
    public final HomePresenter presenter;

    public HomeLiveCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<HomeLiveBean> list) {
        // The cast is needed because the raw presenter reference makes get() return Object.
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showLiveList(list);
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

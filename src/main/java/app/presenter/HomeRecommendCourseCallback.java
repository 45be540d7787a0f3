/*
 * Delivers the recommended course list asked for by HomePresenter.loadHomeRecommendCourse to that
 * presenter's view, or the failed response on error.
 */
package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.IHomeModel;

import app.news.view.HomeView;

import java.util.List;

public class HomeRecommendCourseCallback implements IHomeModel.HomeRecommendCourseLoadListener {
    public final HomePresenter presenter;

    public HomeRecommendCourseCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onComplete(List<CourseAllBean.CourseRecommend> list) {
        // The raw presenter type makes get() return Object, hence the cast; a null means the view
        // was released, and the list is dropped.
        HomeView view = (HomeView) presenter.viewRef.get();
        if (view != null) {
            view.showCourseRecommendList(list);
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

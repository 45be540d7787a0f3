package app.presenter;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.model.INewsMoreModel;

import app.news.view.CourseListPagingView;

import java.util.List;

/**
 * First page of the news-more list goes to showNewsList; despite the interface name, the items are
 * CourseAllBean.
 */
public class NewsMoreListCallback implements INewsMoreModel.HomeNewsListOnLoadListener {
    public final NewsMorePresenter presenter;

    public NewsMoreListCallback(NewsMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<CourseAllBean> list) {
        ((CourseListPagingView) presenter.viewRef.get()).showNewsList(list);

    }

    @Override
    public <T> void onError(Response<T> response) {
        ((CourseListPagingView) presenter.viewRef.get()).showError(response);
    }
}

/*
 * Starts the news list load and the follow-up "more" load through an INewsMoreModel, each with its
 * own callback that feeds the result to a weakly held CourseListPagingView. Both methods skip the
 * request when that view is already gone, and they pass type and classify id on unchanged.
 */
package app.presenter;

import com.project.h3c.model.INewsMoreModel;
import com.project.h3c.model.impl.INewsMoreModelImpl;

import app.news.view.CourseListPagingView;

import java.lang.ref.WeakReference;

public class NewsMorePresenter<T extends CourseListPagingView> {

    public WeakReference<T> viewRef;
    public INewsMoreModel model = new INewsMoreModelImpl();


    public NewsMorePresenter(T view) {
        viewRef = new WeakReference<T>(view);
    }

    public void loadNewsList(int type, int classifyId) {

        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeNewsListData(new NewsMoreListCallback(this), type,
                    classifyId);
        }
    }

    public void loadNewsMore(int type, int classifyId) {

        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeNewsMoreData(new NewsMoreCallback(this), type,
                    classifyId);
        }
    }


}

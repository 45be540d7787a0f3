/*
 * Requests comment-style course lists through an INewsCommentMoreModel, and two callbacks hand the
 * results to a weakly held CourseListView: one for the list load and one for the "more" load. Both
 * methods pass type, classify id and page size straight through to the model, and they skip the
 * request if the view is already gone.
 */
package app.presenter;

import com.project.h3c.model.INewsCommentMoreModel;
import com.project.h3c.model.impl.INewsCommentMoreModelImpl;

import app.news.view.CourseListView;

import java.lang.ref.WeakReference;

public class NewsCommentPresenter<T extends CourseListView> {
    public WeakReference<T> viewRef;
    public INewsCommentMoreModel model = new INewsCommentMoreModelImpl();

    public NewsCommentPresenter(T view) {
        viewRef = new WeakReference<T>(view);
    }

    public void loadNewsCommentList(int type, int classifyId, int pageSize) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadNewsCommentListData(new NewsCommentListCallback(this), type,
                    classifyId, pageSize);
        }
    }

    public void loadNewsCommentMore(int type, int classifyId, int pageSize) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadNewsCommentMoreData(new NewsCommentMoreCallback(this), type,
                    classifyId, pageSize);
        }
    }

}

/*
 * Drives the news details screen through an INewsDetailsModel: it loads the details, records a
 * read, fetches comments and posts a comment. Each method returns early if the weakly held view is
 * gone, then passes its arguments to the model with a new callback that routes the reply to that
 * view. The read-record callback reports only failures.
 */
package app.presenter;

import com.project.h3c.model.INewsDetailsModel;
import com.project.h3c.model.impl.INewsDetailsModelImpl;

import app.news.view.NewsCommentView;

import java.lang.ref.WeakReference;

public class NewsDetailsPresenter<T extends NewsCommentView> {
    public WeakReference<T> viewRef;
    public INewsDetailsModel model = new INewsDetailsModelImpl();

    public NewsDetailsPresenter(T view) {
        viewRef = new WeakReference<T>(view);
    }

    /**
     * 资讯详情
     */
    public void loadNewsDetails(int classifyId) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadNewsDetailsData(new NewsDetailsCallback(this), classifyId);
        }
    }


    /**
     * 更新资讯阅读记录
     */
    public void addNewsReadRecord(int classifyId) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.addNewsReadRecord(new AddNewsReadRecordCallback(this), classifyId);
        }
    }

    /**
     * 资讯评论列表
     */
    public void getNewsCommentList(int type, int classifyId, int isRecommend) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.getNewsCommentListData(new NewsDetailsCommentListCallback(this), type,
                    classifyId, isRecommend);
        }
    }

    /**
     * 发表资讯评论
     */
    public void addNewsComment(int type, String content, int classifyId) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            // Type, content and classify id go to the model unchanged, and on success the returned
            // object reaches the view through addNewsComment.
            model.addNewsComment(new AddNewsCommentCallback(this), type,
                    content, classifyId);
        }
    }
}

/*
 * Loads the hot search list through an ISearchModel, and SearchHotCallback routes it to a weakly
 * held HotListView.
 */
package app.presenter;

import com.project.h3c.model.ISearchModel;
import com.project.h3c.model.impl.ISearchModelImpl;

import app.news.view.HotListView;

import java.lang.ref.WeakReference;

public class SearchPresenter<T extends HotListView> {

    public WeakReference<T> viewRef;
    public ISearchModel model = new ISearchModelImpl();
    public SearchPresenter(T view) {
        viewRef = new WeakReference<T>(view);
    }

    /**
     * 加载热门搜索
     */
    public void loadSearchHot() {
        // No request is made once the view has been collected.
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadSearchHot(new SearchHotCallback(this));
        }
    }

}

/*
 * Callback that CollectionPresenter.loadMoreCollectionList hands to the model for a later page. A
 * successful list goes to CollectionView.showMoreCollectionList instead of showCollectionList,
 * while errors go to the same showError as the first-page listener.
 */
package app.mine.presenter;

import app.mine.mvp.view.CollectionView;
import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.MyColModel;

import java.util.List;

public class CollectionMoreListener implements MyColModel.ColMoreOnLoadListener {

    public final CollectionPresenter presenter;

    public CollectionMoreListener(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // This is null if the view was garbage collected after the request began, and the result
        // is then dropped.
        CollectionView view = (CollectionView) presenter.view.get();
        if (view != null) {
            view.showMoreCollectionList(list);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> listResponse) {
        CollectionView view = (CollectionView) presenter.view.get();
        if (view != null) {
            view.showError(listResponse);
        }
    }
}

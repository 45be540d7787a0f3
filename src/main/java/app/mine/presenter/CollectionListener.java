/*
 * Callback that CollectionPresenter.loadCollectionList hands to the model. It forwards a loaded
 * first page of MineBean items to CollectionView.showCollectionList, or the failed response to
 * showError. It does nothing once the weakly held view has been garbage collected.
 */
package app.mine.presenter;

import app.mine.mvp.view.CollectionView;
import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.MyColModel;

import java.util.List;

public class CollectionListener implements MyColModel.ColOnLoadListener {

    public final CollectionPresenter presenter;

    public CollectionListener(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // The presenter field uses the raw CollectionPresenter type, so get() returns Object and
        // the cast is needed.
        CollectionView view = (CollectionView) presenter.view.get();
        if (view != null) {
            view.showCollectionList(list);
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

/*
 * Handles the response to a load-more request for a collection fragment. A null or empty page
 * shows a no-more-data toast. Otherwise the items are appended to the fragment's list, and that
 * list is handed back to its adapter. The load-more indicator is ended in both cases.
 */
package app.mine.student.fragment.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.student.fragment.CollectionLiveFragment;

import java.util.List;

public class CollectionLoadCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final CollectionLiveFragment fragment;

    public CollectionLoadCallback(CollectionLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        // This is called before the data check, so it also runs when the page comes back empty.
        fragment.setLoadingState(true);

        if (response.body().data == null || response.body().data.size() == 0) {
            // 已无数据
            ToastUtils.showText(fragment.getResources().getString(R.string.refresh_no_data));
        } else {
            // 成功拿到数据
            CollectionLiveFragment.getLiveList(fragment).addAll(response.body().data);
            CollectionLiveFragment.getAdapter(fragment).setList(CollectionLiveFragment.getLiveList(fragment));
        }
        // This sits outside both branches, so the load-more spinner is closed after every
        // successful response.
        fragment.refreshLayout.finishLoadmore();
    }
}

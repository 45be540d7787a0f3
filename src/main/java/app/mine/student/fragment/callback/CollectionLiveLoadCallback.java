/*
 * Applies a page of collected live items to CollectionLiveFragment. A non-empty result shows the
 * list, hides the empty view and appends the items, and the list is first cleared on page 1. An
 * empty or null result swaps in the empty view only on page 1. The refresh spinner stops in every
 * case.
 */
package app.mine.student.fragment.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.student.fragment.CollectionLiveFragment;

import java.util.List;

public class CollectionLiveLoadCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {
    public final CollectionLiveFragment fragment;

    public CollectionLiveLoadCallback(CollectionLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            this.fragment.ll_recycler.setVisibility(View.VISIBLE);
            this.fragment.empty_view.setVisibility(View.GONE);
            // Page 1 marks a fresh load, so old items are dropped first. For example, 10 held
            // items plus 10 returned gives 10 on page 1, but 20 on page 2.
            if (CollectionLiveFragment.getPage(this.fragment) == 1) {
                CollectionLiveFragment.getLiveList(this.fragment).clear();
            }
            CollectionLiveFragment.getLiveList(this.fragment).addAll(response.body().data);
            CollectionLiveFragment.getAdapter(this.fragment).setList(CollectionLiveFragment.getLiveList(this.fragment));
        } else {
            //无数据
            if (CollectionLiveFragment.getPage(this.fragment) == 1) {
                this.fragment.ll_recycler.setVisibility(View.GONE);
                this.fragment.empty_view.setVisibility(View.VISIBLE);
            }
        }
        this.fragment.refreshLayout.finishRefreshing();
    }
}

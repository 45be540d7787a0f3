/*
 * Handles a load-more page response for LiveBackMoreFragment. Returned items are always appended
 * to the shared list, with no clearing, and the list is then handed to the adapter. pageType,
 * fixed at construction, decides how an empty or null result is reported: 1 hides the refresh
 * layout, and any other value shows a no-data toast. The load-more animation is finished in every
 * case.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.fragment.LiveBackMoreFragment;

import java.util.List;

public class LiveBackMorePageCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final LiveBackMoreFragment fragment;
    /**
     * Read only when the response carries no items. There it chooses between hiding the layout (1)
     * and showing a toast (anything else).
     */
    public final int pageType;

    public LiveBackMorePageCallback(LiveBackMoreFragment fragment, Context context, int pageType) {
        super(context);
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        fragment.setLoadingState(true);
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            LiveBackMoreFragment.getList(fragment).addAll(response.body().data);
            LiveBackMoreFragment.getAdapter(fragment).setList(LiveBackMoreFragment.getList(fragment));
        } else {
            if (pageType == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText(fragment.getResources().getString(R.string.refresh_no_data));
            }
        }
        fragment.refreshLayout.finishLoadmore();
        fragment.setLoadingState(true);
    }
}

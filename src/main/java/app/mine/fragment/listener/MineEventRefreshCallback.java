/*
 * Load-more handler for the event fragment: new items are appended to the fragment's shared list
 * and given to the adapter, an empty or missing result shows the no-data toast instead, and the
 * load-more animation is finished afterwards.
 */
package app.mine.fragment.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.EventBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.fragment.MineEventFragment;

import java.util.List;

public class MineEventRefreshCallback extends JsonCallback<LzyResponse<List<EventBean>>> {
    public final MineEventFragment fragment;

    public MineEventRefreshCallback(MineEventFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<EventBean>>> response) {
        // Called before the data check, so the loading state is set even when the page comes back
        // empty.
        fragment.setLoadingState(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            ToastUtils.showText(fragment.getResources().getString(R.string.refresh_no_data));
        } else {
            MineEventFragment.getItems(fragment).addAll(response.body().data);
            MineEventFragment.getAdapter(fragment).setList(MineEventFragment.getItems(fragment));
        }
        fragment.refreshLayout.finishLoadmore();
    }
}

/*
 * On a successful delete request, drops the item at the stored position from the circle-event
 * adapter's item list, shows a success toast and redraws the whole list.
 */
package app.mine.adapter.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.adapter.MineCirclesEventAdapter;

public class DeleteCircleEventCallback extends JsonCallback<LzyResponse<Object>> {
    public final MineCirclesEventAdapter adapter;
    public final int position;

    public DeleteCircleEventCallback(MineCirclesEventAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The size check skips removal when the list holds position or fewer items, so a stale
        // index does not throw; the toast and redraw still run.
        if (MineCirclesEventAdapter.getItems(adapter).size() > position) {
            MineCirclesEventAdapter.getItems(adapter).remove(position);
        }
        ToastUtils.showText("删除成功");
        adapter.notifyDataSetChanged();
    }
}

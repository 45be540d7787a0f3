/*
 * After a successful delete request, removes the entry at the stored position from the list-event
 * adapter's event list, shows a success toast and redraws the list.
 */
package app.mine.adapter.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.adapter.MineListEventAdapter;

public class DeleteListEventCallback extends JsonCallback<LzyResponse<Object>> {
    public final MineListEventAdapter adapter;
    public final int position;

    public DeleteListEventCallback(MineListEventAdapter adapter, Context context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // Both bounds are checked, so a negative or stale position (for example 5 when only 5
        // items remain) skips removal but still toasts and redraws.
        if (position >= 0 && position < MineListEventAdapter.getEventList(adapter).size()) {
            MineListEventAdapter.getEventList(adapter).remove(position);
        }
        ToastUtils.showText("删除成功");
        adapter.notifyDataSetChanged();
    }
}

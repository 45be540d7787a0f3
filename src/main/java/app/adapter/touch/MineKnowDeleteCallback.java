/*
 * Completes a delete request for one entry of a MineKnowMapAdapter list. On success it shows a
 * toast, removes the entry at the stored position, hands the list back to the adapter and reports
 * the change. If the list is then empty and a listener exists, it calls onDeleteAll.
 */
package app.adapter.touch;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.student.adapter.MineKnowMapAdapter;

public class MineKnowDeleteCallback extends JsonCallback<LzyResponse<Integer>> {
    public final MineKnowMapAdapter adapter;
    public final int position;

    public MineKnowDeleteCallback(MineKnowMapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("删除成功!");
        // Removal is skipped when position is past the end, e.g. position 3 in a 3-entry list, so
        // remove never throws IndexOutOfBoundsException.
        if (MineKnowMapAdapter.getList(this.adapter).size() > position){
            MineKnowMapAdapter.getList(this.adapter).remove(position);
        }
        this.adapter.setList(MineKnowMapAdapter.getList(this.adapter));
        MineKnowMapAdapter.onListChanged(this.adapter);
        if (MineKnowMapAdapter.getList(this.adapter).size() == 0 && MineKnowMapAdapter.getEventListener(this.adapter) != null){
            MineKnowMapAdapter.getEventListener(this.adapter).onDeleteAll();
        }
    }
}

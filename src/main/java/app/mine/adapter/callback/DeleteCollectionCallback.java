/*
 * Handles a successful collection delete: when the adapter's data list is already empty it tells
 * the adapter's event listener that everything is gone, then shows a success toast and redraws the
 * list.
 */
package app.mine.adapter.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.adapter.MyCollectionsAdapter;

public class DeleteCollectionCallback extends JsonCallback<LzyResponse<Object>> {
    public final MyCollectionsAdapter adapter;

    public DeleteCollectionCallback(MyCollectionsAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The list is read as it stands, and onDeleteAll fires only when it is empty and a
        // listener is set.
        if (MyCollectionsAdapter.getDataList(adapter).size() == 0) {
            if (MyCollectionsAdapter.getEventListener(adapter) != null) {
                MyCollectionsAdapter.getEventListener(adapter).onDeleteAll();
            }
        }
        ToastUtils.showText("删除成功");
        adapter.notifyDataSetChanged();
    }
}

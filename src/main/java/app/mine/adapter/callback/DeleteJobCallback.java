/*
 * Reacts to a successful job delete request by showing a success toast; the context is handed to
 * the JsonCallback superclass.
 */
package app.mine.adapter.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.adapter.MineJobsAdapter;

public class DeleteJobCallback extends JsonCallback<LzyResponse<Object>> {
    public final MineJobsAdapter adapter;

    public DeleteJobCallback(MineJobsAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The toast is shown without reading the response body.
        ToastUtils.showText("删除成功!");
    }
}

/*
 * JSON callback for a BaseUmengPushActivity expecting an LzyResponse<Integer>. The value is
 * ignored on success, and error handling is left to JsonCallback.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseUmengPushActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class PushIntegerCallback extends JsonCallback<LzyResponse<Integer>> {
    public final BaseUmengPushActivity activity;
    public PushIntegerCallback(BaseUmengPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

    }
}

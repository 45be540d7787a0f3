/*
 * JSON callback held by a BaseUmengPushActivity for an LzyResponse<Object>. The success handler
 * has no body, and onError keeps its inherited behaviour.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseUmengPushActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class PushNoticeCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseUmengPushActivity activity;

    public PushNoticeCallback(BaseUmengPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

    }
}

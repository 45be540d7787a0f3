/*
 * JSON callback for a BaseActivity expecting an LzyResponse<Object>. On success the response is
 * discarded, and onError keeps JsonCallback's behaviour.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class ActivityNoticeCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseActivity activity;

    public ActivityNoticeCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

    }
}

/*
 * Callback for a BaseUmengPushActivity that parses the body as plain Object. Its onSuccess does
 * nothing, and errors use the inherited handling.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseUmengPushActivity;
import com.project.base.core.callback.JsonCallback;

public class PushEmptyObjectCallback extends JsonCallback<Object> {
    public final BaseUmengPushActivity activity;

    public PushEmptyObjectCallback(BaseUmengPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<Object> response) {

    }
}

/*
 * Callback bound to a BaseActivity that parses the body as plain Object. The success handler is
 * empty.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;

public class ActivityObjectCallback extends JsonCallback<Object> {
    public final BaseActivity activity;

    public ActivityObjectCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<Object> response) {

    }
}

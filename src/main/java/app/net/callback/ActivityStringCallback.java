/*
 * OkGo StringCallback bound to a BaseActivity. The response string is ignored on success, and
 * failures use the inherited handler.
 */
package app.net.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;

public class ActivityStringCallback extends StringCallback {
    public final BaseActivity activity;

    public ActivityStringCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {

    }
}

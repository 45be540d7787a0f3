/*
 * OkGo StringCallback for a BaseUmengPushActivity. The returned string is ignored on success, and
 * failures use the inherited handling.
 */
package app.net.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseUmengPushActivity;

public class PushStringCallback extends StringCallback {
    public final BaseUmengPushActivity activity;

    public PushStringCallback(BaseUmengPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {

    }
}

/*
 * JSON callback bound to a BaseActivity that parses an LzyResponse<Integer>. On success it does
 * nothing with the count, and it does not override error handling.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class ActivityCountCallback extends JsonCallback<LzyResponse<Integer>> {
    public final BaseActivity activity;
    public ActivityCountCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

    }
}

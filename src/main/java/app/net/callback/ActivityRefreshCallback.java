/*
 * Runs an optional action after a request that returns an LzyResponse<Object> succeeds. The body
 * itself is never inspected, and errors use the inherited handling.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class ActivityRefreshCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseActivity activity;
    public final BaseFragment.ActionCallback callback;

    public ActivityRefreshCallback(BaseActivity activity, BaseFragment.ActionCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // A null ActionCallback is allowed and turns success into a no-op.
        if (callback != null) {
            callback.onAction();
        }
    }
}

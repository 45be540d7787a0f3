/*
 * Fragment callback that turns a successful response into one call of a supplied action. The
 * response body is not read, so any success runs the action.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

/**
 * Runs the follow-up action once the content check succeeds.
 */
public class LzyCompletionCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseFragment fragment;
    public final BaseFragment.ActionCallback callback;

    public LzyCompletionCallback(BaseFragment fragment, BaseFragment.ActionCallback callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // A null action turns success into a no-op.
        if (callback != null) {
            callback.onAction();
        }
    }
}

/*
 * After a successful LzyResponse<Object> request it runs the given ActionCallback, if one is set,
 * without reading the body. Errors use the inherited JsonCallback handling.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class FragmentRefreshCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseFragment fragment;
    public final BaseFragment.ActionCallback callback;

    public FragmentRefreshCallback(BaseFragment fragment, BaseFragment.ActionCallback callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The null check allows the callback to be built without a follow-up action.
        if (callback != null) {
            callback.onAction();
        }
    }
}

/*
 * JSON callback bound to a BaseFragment for an LzyResponse<Object>. The success handler is empty,
 * so the result is dropped, and error handling comes from JsonCallback.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class FragmentResultCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseFragment fragment;

    public FragmentResultCallback(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

    }
}

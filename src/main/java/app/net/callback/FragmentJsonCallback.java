/*
 * Callback for fragment requests that need only what JsonCallback itself does on a response. It
 * uses the base class's no-argument constructor, so no context reaches it, and success adds
 * nothing further.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

/**
 * Fragment request whose successful result is discarded without further handling.
 */
public class FragmentJsonCallback extends JsonCallback<LzyResponse<Object>> {
    public final BaseFragment fragment;

    public FragmentJsonCallback(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

    }
}

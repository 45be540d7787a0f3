/*
 * JSON callback for a BaseFragment expecting an LzyResponse<Integer>. The integer is ignored on
 * success, and onError is not overridden.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class FragmentIntegerCallback extends JsonCallback<LzyResponse<Integer>> {
    public final BaseFragment fragment;
    public FragmentIntegerCallback(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

    }
}

/*
 * Callback bound to a BaseActivity whose body type is plain Object, with no LzyResponse wrapper.
 * Success takes no action.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;

public class ActivityEmptyCallback extends JsonCallback<Object> {
    public final BaseActivity activity;

    public ActivityEmptyCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<Object> response) {

    }
}

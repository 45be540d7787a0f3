/*
 * Callback for a player request that returns a generic object body; success is received but
 * ignored, and no other event is overridden here.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.MyPlayerActivity;

public class PlayerJsonCallback extends JsonCallback<LzyResponse<Object>> {

    public final MyPlayerActivity activity;

    public PlayerJsonCallback(MyPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is not read, so any payload in the response is dropped.
     */
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

    }
}

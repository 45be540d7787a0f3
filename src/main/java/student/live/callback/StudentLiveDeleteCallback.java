/*
 * Handles a successful delete for StudentLiveActivity. It calls refreshUI(true), hides the list
 * container if the adapter then reports zero items, and shows a "deleted successfully" toast. The
 * response body is not read.
 */
package student.live.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.student.activity.StudentLiveActivity;

public class StudentLiveDeleteCallback extends JsonCallback<LzyResponse<Object>> {
    public final StudentLiveActivity activity;

    public StudentLiveDeleteCallback(StudentLiveActivity studentLiveActivity, Context context) {
        super(context);
        this.activity = studentLiveActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        this.activity.refreshUI(true);
        // With no items left the container is hidden rather than shown empty.
        if (StudentLiveActivity.getAdapter(this.activity).getItemCount() == 0) {
            this.activity.ll_recycler.setVisibility(View.GONE);
        }
        ToastUtils.showText("删除成功!");
    }
}

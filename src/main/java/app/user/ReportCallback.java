/*
 * OkGo callback for a report submission. On success it shows a "report succeeded" toast and
 * dismisses the dialog that made the request.
 */
package app.user;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.utils.ToastUtils;

import app.ui.dialog.BaseDialog2;

/**
 * 举报提交回调：成功后提示并关闭对话框。
 */
public class ReportCallback extends JsonCallback<Object> {
    public final ReportItemBinder reporter;
    public final BaseDialog2 dialog;

    /**
     * The context is passed to the JsonCallback superclass.
     */
    public ReportCallback(ReportItemBinder reporter, Context context, BaseDialog2 dialog) {
        super(context);
        this.reporter = reporter;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<Object> response) {
        ToastUtils.showText("举报成功");
        // The dialog closes only on success, so it stays open after a failed request.
        dialog.dismiss();
    }
}

/*
 * Handles a content lookup response. A status of 2 opens WebViewActivity with the returned content
 * as its "url" extra. Any other status shows a "deleted" toast.
 */
package app.user;

import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.project.base.activity.WebViewActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;

/**
 * 内容状态回调：状态为 2 时打开网页，否则提示已删除。
 */
public final class ContentStatusCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final Context context;

    public ContentStatusCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        // Only the exact value 2 opens the page; for example, status 1 or 3 goes to the else
        // branch.
        if (response.body().data.getStatus() == 2) {
            // The "type" extra is fixed at 5 for every page opened here.
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", response.body().data.getContent())
                    .putExtra("type", 5));
        } else {
            ToastUtils.showText("已删除");
        }
    }
}

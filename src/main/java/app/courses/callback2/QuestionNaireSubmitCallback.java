/*
 * Handles a successful questionnaire submission by showing a confirmation toast and finishing the
 * activity. The response body is not read.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.activitys.QuestionNaireActivity;

public class QuestionNaireSubmitCallback extends JsonCallback<LzyResponse<Object>> {
    public final QuestionNaireActivity activity;

    public QuestionNaireSubmitCallback(QuestionNaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        ToastUtils.showText("提交成功!");
        activity.finish();
    }
}

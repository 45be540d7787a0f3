/*
 * Completes saving the personal info: the dialog is dismissed in both outcomes, errors going to
 * refreshErrorUI(false, ...) first. On success the nickname and the icon URL set by the avatar
 * upload callback are stored in AppPreferences.
 */
package app.mine.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.PersonMsgActivity;

import app.user.AppPreferences;

public class PersonMsgSaveCallback extends JsonCallback<LzyResponse<Object>> {
    public final PersonMsgActivity activity;

    public PersonMsgSaveCallback(PersonMsgActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        activity.refreshErrorUI(false,response);
        PersonMsgActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        PersonMsgActivity.getDialog(activity).dismiss();
        // Reads the field at response time, so edits made while the request ran are what get
        // stored.
        AppPreferences.setUserNickName(activity.ed_name.getText().toString());
        AppPreferences.setUserIcon(PersonMsgActivity.getIconUrl(activity));
        ToastUtils.showText("保存成功");
    }
}

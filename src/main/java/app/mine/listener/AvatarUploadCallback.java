/*
 * Handles the reply to an avatar upload for the personal-info screen. On success with a non-empty
 * list, the first returned string becomes the activity's icon URL, a toast confirms, and the
 * picture selector's cache directory is cleared. The user info is then saved whenever the data
 * list is non-null, even if it is empty. On error the base callback runs before the activity's
 * dialog is dismissed.
 */
package app.mine.listener;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.PersonMsgActivity;

import java.util.List;

public class AvatarUploadCallback extends JsonCallback<LzyResponse<List<String>>> {
    public final PersonMsgActivity activity;

    public AvatarUploadCallback(PersonMsgActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onError(Response<LzyResponse<List<String>>> response) {
        // The error response has no body: super shows the server's message (or the network
        // toast), then the dialog closes.
        super.onError(response);
        PersonMsgActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<String>>> response) {
        if (response.body().data != null) {
            if (response.body().data.size() != 0) {
                PersonMsgActivity.setIconUrl(activity,response.body().data.get(0));
                ToastUtils.showText("文件上传成功!");
                PictureFileUtils.deleteCacheDirFile(activity);
            }
            PersonMsgActivity.saveUserInfo(activity);
        }
    }
}

/*
 * Handles the reply to an image upload that comes before releasing a dynamic. A failure goes to
 * the activity's error UI and closes its loading dialog. A success stores the returned image list
 * and goes on to release.
 */
package app.circles.dynamic.callback;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.dynamic.activity.DynamicReleaseActivity;

import java.util.List;

public class DynamicReleaseUploadCallback extends JsonCallback<LzyResponse<List<String>>> {


    public final DynamicReleaseActivity activity;

    public DynamicReleaseUploadCallback(DynamicReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<List<String>>> response) {
        activity.refreshErrorUI(false, response);
        if (DynamicReleaseActivity.getLoadingDialog(activity) != null) {
            DynamicReleaseActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<String>>> response) {
        // A null or empty list does nothing; otherwise the picker cache is cleared and the list is
        // stored on the activity before releaseDynamic is called.
        if (response.body().data != null && response.body().data.size() != 0) {
            PictureFileUtils.deleteCacheDirFile(activity);
            DynamicReleaseActivity.setUploadedImages(activity, response.body().data);
            DynamicReleaseActivity.releaseDynamic(activity);
        }
    }

}

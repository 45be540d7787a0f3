/*
 * Handles the reply to the event image upload, then moves on to saving the event. A failure goes
 * to the error UI and closes the loading dialog. On success, a non-zero event id means an existing
 * event is being edited, so the stored image list is built from the kept remote images plus the
 * new uploads and updateEvent is called. With id zero only the new uploads are stored and
 * submitEvent is called.
 */
package app.circles.event;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.event.activity.EventStartActivity;

import java.util.List;

public class EventStartUploadCallback extends JsonCallback<LzyResponse<List<String>>> {
    public final EventStartActivity activity;

    public EventStartUploadCallback(EventStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<List<String>>> response) {
        activity.refreshErrorUI(false, response);
        if (EventStartActivity.getLoadingDialog(activity) != null) {
            EventStartActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<String>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            PictureFileUtils.deleteCacheDirFile(activity);
            if (EventStartActivity.getEventId(activity) != 0) {
                // keep the images that are already remote urls and append the new uploads
                for (int i = 0; i < EventStartActivity.getImageList(activity).size(); i++) {
                    // Entries containing "http" are taken as already uploaded; e.g. a list holding
                    // one such entry A and one other entry B, with upload result [U], stores [A,
                    // U].
                    if (EventStartActivity.getImageList(activity).get(i).contains("http")) {
                        EventStartActivity.getMergedImages(activity).add(EventStartActivity.getImageList(activity).get(i));
                    }
                }
                EventStartActivity.getMergedImages(activity).addAll(response.body().data);
                EventStartActivity.setUploadedImages(activity, EventStartActivity.getMergedImages(activity));
            } else {
                EventStartActivity.setUploadedImages(activity, response.body().data);
            }
            if (EventStartActivity.getEventId(activity) != 0) {
                EventStartActivity.updateEvent(activity);
            } else {
                EventStartActivity.submitEvent(activity);
            }
        }
    }

}

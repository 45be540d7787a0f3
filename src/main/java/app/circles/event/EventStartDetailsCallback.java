/*
 * Fills the event start form from a fetched event so it can be edited. Title, description, start
 * and end times and site are copied into their fields, and any stored description pictures are
 * added to the activity's image list and shown in its grid.
 */
package app.circles.event;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.activity.EventStartActivity;

import java.util.Collections;

public class EventStartDetailsCallback extends JsonCallback<LzyResponse<CircleEventBean>> {
    public final EventStartActivity activity;

    public EventStartDetailsCallback(EventStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CircleEventBean>> response) {
        if (response.body().data != null) {
            CircleEventBean data = response.body().data;
            activity.edTitle.setText(data.getTitle());
            activity.edContent.setText(data.getQzHdDesc());
            // Pictures arrive as one comma-separated string, e.g. "a,b" splits into two entries
            // appended to the image list; String.split drops trailing empty parts, so a string of
            // only commas adds nothing and, with an empty list, the grid stays hidden.
            if (data.getQzHdDescPic() != null && !data.getQzHdDescPic().equals("")) {
                EventStartActivity.setDescPic(activity, data.getQzHdDescPic());
                String[] imgGrid = EventStartActivity.getDescPic(activity).split(",");
                Collections.addAll(EventStartActivity.getImageList(activity), imgGrid);
                if (EventStartActivity.getImageList(activity).size() != 0) {
                    EventStartActivity.getImageAdapter(activity).setImages(EventStartActivity.getImageList(activity));
                    activity.rvRecycler.setVisibility(View.VISIBLE);
                    activity.ivAdd.setVisibility(View.GONE);
                }
            }
            activity.tvTimeStart.setText(data.getBeginTime());
            activity.tvTimeEnd.setText(data.getEndTime());
            activity.edAddress.setText(data.getQzHdSite());
        }
    }
}

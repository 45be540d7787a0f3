/*
 * Fills the event details screen once the details request succeeds. It stores the returned bean on
 * the activity, then sets the title, the image and the sign-up button, and finally the HTML body.
 * Each later read goes back through EventDetailsActivity.getEventDetails, so the stored bean is
 * the source for every field shown.
 */
package app.course.listeners;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.h3c.R;
import com.project.h3c.activity.EventDetailsActivity;
import com.project.h3c.bean.EventDetailsBean;

public class EventDetailsLoadCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {

    private final EventDetailsActivity activity;

    public EventDetailsLoadCallback(EventDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {
        // A null data payload leaves the whole screen untouched, including the web view.
        if (response.body().data != null) {
            EventDetailsActivity.setEventDetails(activity, response.body().data);
            activity.tvTitle.setText(EventDetailsActivity.getEventDetails(activity).getTitle());
            GlideUtils.getInstance().loadBitmap(activity, EventDetailsActivity.getEventDetails(activity).getImg(), activity.ivImg);
            if (EventDetailsActivity.getEventDetails(activity).isOpen()==1){//是否需要报名
                activity.tvComment.setVisibility(View.VISIBLE);
                long starttime = EventDetailsActivity.getEventDetails(activity).getStarttime();
                long endtime = EventDetailsActivity.getEventDetails(activity).getEndtime();
                long currentTime = System.currentTimeMillis();
                // Both bounds are strict, so a current time exactly equal to starttime or endtime
                // falls through to the last branch and may show the sign-up button.
                if (currentTime>starttime&&currentTime<endtime){
                    activity.tvComment.setText("报名结束");
                    activity.tvComment.setClickable(false);
                }else if (currentTime>endtime){//活动已结束
                    activity.tvComment.setText("活动结束");
                    activity.tvComment.setClickable(false);
                }else {
                    // Before the start time the join flag picks the label: 1 shows a grey,
                    // unclickable "signed up" button, and any other value shows a blue, clickable
                    // "sign up now".
                    if (EventDetailsActivity.getEventDetails(activity).isJoin()==1){
                        activity.tvComment.setClickable(false);
                        activity.tvComment.setText("已报名");
                        activity.tvComment.setBackground(activity.getResources().getDrawable(R.drawable.bg_shixin_grey));
                    }else {
                        activity.tvComment.setClickable(true);
                        activity.tvComment.setText("立即报名");
                        activity.tvComment.setBackground(activity.getResources().getDrawable(R.drawable.bg_shixin_blue));
                    }
                }
            }else {//不报名
                activity.tvComment.setVisibility(View.GONE);
            }
            // The HTML content is stored before invokeSetupWebView runs, so the web view setup can
            // read it.
            EventDetailsActivity.setHtmlContent(activity, EventDetailsActivity.getEventDetails(activity).getContent());
            EventDetailsActivity.invokeSetupWebView(activity);
        }
    }
}

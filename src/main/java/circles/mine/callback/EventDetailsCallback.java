/*
 * Renders an event's details and a page of its comments into MineEventDetailsActivity. The avatar,
 * nickname, description, time range, address and comment count are written into the activity's
 * views. The comment list is then replaced on page 1 or appended on later pages, and it is the
 * same list that EventCommentsLoadMoreCallback extends. The refresh spinner is stopped at the end
 * even when the payload is null.
 */
package circles.mine.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.circles.R;
import com.project.circles.bean.EventDetailsBean;
import com.project.circles.mine.MineEventDetailsActivity;

public class EventDetailsCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {

    public final MineEventDetailsActivity eventDetailsActivity;

    public EventDetailsCallback(MineEventDetailsActivity eventDetailsActivity) {
        this.eventDetailsActivity = eventDetailsActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {

        if (response.body().data != null) {

            EventDetailsBean eventDetails = response.body().data;

            // Prefixing with an empty string turns a null head image into the text "null" rather
            // than passing null to the image loader.
            GlideUtils.getInstance().loadFromActivity(eventDetailsActivity, "" + eventDetails.getHeadimg(), eventDetailsActivity.ivTeacher, R.color.color_f5);

            eventDetailsActivity.tvNick.setText(eventDetails.getNickname());
            eventDetailsActivity.tvContent.setText(eventDetails.getQzHdDesc());
            // The begin and end values are joined with " -- " after a fixed prefix. For example,
            // begin 10:00 and end 12:00 give the prefix followed by "10:00 -- 12:00".
            eventDetailsActivity.tvTime.setText("活动时间:" + eventDetails.getBeginTime() + " -- " + eventDetails.getEndTime());
            eventDetailsActivity.tvAddress.setText("活动地址:" + eventDetails.getQzHdSite());
            eventDetailsActivity.tvPinglunCount.setText("全部评论" + eventDetails.getPlCount());

            // An empty comment list on page 1 hides the list. On a later page the comments already
            // loaded stay visible.
            if (response.body().data.getQzHdPlViewList().size() == 0) {

                if (MineEventDetailsActivity.getPage(eventDetailsActivity) == 1) {
                    eventDetailsActivity.recyclerView.setVisibility(View.GONE);
                }
            } else {
                eventDetailsActivity.recyclerView.setVisibility(View.VISIBLE);
                // Only page 1 clears the list, so a refresh starts over while later pages
                // accumulate.
                if (MineEventDetailsActivity.getPage(eventDetailsActivity) == 1) {
                    MineEventDetailsActivity.getCommentList(eventDetailsActivity).clear();
                }
                MineEventDetailsActivity.getCommentList(eventDetailsActivity).addAll(response.body().data.getQzHdPlViewList());
                eventDetailsActivity.commentAdapter.setList(MineEventDetailsActivity.getCommentList(eventDetailsActivity));
            }
        }

        eventDetailsActivity.recyclerView.setRefreshing(false);
    }

}

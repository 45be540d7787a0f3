/*
 * Renders a full event detail response into the event details activity, storing the bean in the
 * activity's detail slot first so later reads through getDetail see it. Only an event whose status
 * is 1 is drawn; any other status hides the main layout and shows a not-found toast. The response
 * also carries comments, which are merged into the activity's shared comment list with the same
 * page-index rule the comment callbacks use. The refresh spinner is stopped at the end.
 */
package app.circles.event;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.Response;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.bean.EventDetailsBean;
import com.project.circles.event.activity.EventDetailsActivity;

import app.user.AppPreferences;

import java.util.Arrays;
import java.util.List;

public class EventDetailsLoadCallback extends JsonCallback<LzyResponse<EventDetailsBean>> {
    public final EventDetailsActivity activity;

    public EventDetailsLoadCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<EventDetailsBean>> response) {
        if (response.body().data != null) {
            // Stored before any UI work because every following line, and other callbacks such as
            // the comment poster, read the detail back through the activity.
            EventDetailsActivity.setDetail(activity, response.body().data);
            if (EventDetailsActivity.getDetail(activity).getStatus() == 1) {
                EventDetailsActivity.setTitle(activity, EventDetailsActivity.getDetail(activity).getTitle());
                // A userStatus other than 1 shows a placeholder avatar and a deregistered label
                // instead of the publisher's picture and nickname.
                if (EventDetailsActivity.getDetail(activity).getUserStatus() == 1) {
                    GlideUtils.getInstance().loadFromActivity(activity, EventDetailsActivity.getDetail(activity).getHeadimg() + "", activity.ivTeacher, R.color.color_f5);
                    activity.tvNick.setText(EventDetailsActivity.getDetail(activity).getNickname());
                } else {
                    GlideUtils.getInstance().loadResourceFromActivity(activity, R.drawable.icon_unuser, activity.ivTeacher, R.color.color_f5);
                    activity.tvNick.setText("已注销");
                }
                // Copied into the activity so the join and cancel-join callbacks can flip it
                // later; 0 means not joined.
                activity.joinStatus = EventDetailsActivity.getDetail(activity).getUserIsBm();

                // The publisher id is turned into a string before comparing with the stored
                // current user id; the publisher gets the edit/delete bar and no join button.
                if (AppPreferences.getUserId().equals(EventDetailsActivity.getDetail(activity).getUserId() + "")) {
                    activity.tvStart.setText("我发起的");
                    activity.ll_edit_deleted.setVisibility(View.VISIBLE);
                    activity.tvJoin.setVisibility(View.GONE);
                } else {
                    activity.tvStart.setText("发起");
                    activity.ll_edit_deleted.setVisibility(View.GONE);
                    activity.tvJoin.setVisibility(View.VISIBLE);
                    // Any joinStatus other than 0 is rendered as joined, which also clears the
                    // button background.
                    if (activity.joinStatus == 0) {
                        activity.tvJoin.setText("参加");
                        activity.tvJoin.setBackground(activity.getResources().getDrawable(R.drawable.bg_kong_blue));
                    } else {
                        activity.tvJoin.setText("已参加");
                        activity.tvJoin.setBackground(null);
                    }
                }
                activity.tvContent.setText(EventDetailsActivity.getDetail(activity).getQzHdDesc());
                activity.tvTime.setText("活动时间:" + EventDetailsActivity.getDetail(activity).getBeginTime() + " -- " + EventDetailsActivity.getDetail(activity).getEndTime());
                activity.tvAddress.setText("活动地址:" + EventDetailsActivity.getDetail(activity).getQzHdSite());
                activity.tvPinglunCount.setText("全部评论" + EventDetailsActivity.getDetail(activity).getPlCount());
                // The picture field holds comma-separated entries; for example "a.jpg,b.jpg"
                // splits into two items shown in a three-column grid.
                if (!TextUtils.isEmpty(EventDetailsActivity.getDetail(activity).getQzHdDescPic())) {
                    activity.rvGridImg.setVisibility(View.VISIBLE);
                    List<String> imgList = Arrays.asList(EventDetailsActivity.getDetail(activity).getQzHdDescPic().split(","));
                    CircleItemImgAdapter adapter = new CircleItemImgAdapter(R.layout.item_circle_childimg, imgList);
                    GridLayoutManager manager = new GridLayoutManager(activity, 3);
                    activity.rvGridImg.setLayoutManager(manager);
                    activity.rvGridImg.setAdapter(adapter);
                    // Nested scrolling and focus are turned off so the grid does not scroll on its
                    // own or take focus from the outer list.
                    activity.rvGridImg.setNestedScrollingEnabled(false);
                    activity.rvGridImg.setFocusableInTouchMode(false);
                    activity.rvGridImg.setFocusable(false);
                    adapter.setList(imgList);
                } else {
                    activity.rvGridImg.setVisibility(View.GONE);
                }
                // 详情中同时返回评论列表，第一页时先清空旧数据
                if (response.body().data.getQzHdPlViewList().size() != 0) {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    if (EventDetailsActivity.getPageIndex(activity) == 1) {
                        EventDetailsActivity.getCommentList(activity).clear();
                    }
                    EventDetailsActivity.getCommentList(activity).addAll(response.body().data.getQzHdPlViewList());
                    activity.commentAdapter.setList(EventDetailsActivity.getCommentList(activity));
                } else if (EventDetailsActivity.getPageIndex(activity) == 1) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.ll_layout.setVisibility(View.GONE);
                ToastUtils.showText("该活动不存在!");
            }
        }
        // Runs for null data and for every status, so the refresh spinner stops after each
        // successful response.
        activity.recyclerView.setRefreshing(false);
    }

}

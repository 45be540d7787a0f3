/*
 * Shows one event with its comment pages and lets the user join, comment, follow the organiser,
 * see participants, and edit or delete the event. Every visit to onResume, and every
 * pull-to-refresh, resets to page one and requests details plus comments through
 * selectApiQzHdandPl. Paging calls the same endpoint with a higher page number. Most requests go
 * through post, which sends the parameter map as a JSON body. Each request is given a callback
 * holding the activity, and the public static accessors let that code read and change detail, the
 * comment list, paging and follow state. Taps are ignored until detail has been set.
 */
package com.project.circles.event.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.bean.CommentsBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.EventCommentAdapter;
import com.project.circles.bean.EventDetailsBean;

import app.circles.event.CancelJoinEventCallback;
import app.circles.event.DeleteEventCallback;
import app.circles.event.EventCommentsLoadCallback;
import app.circles.event.EventDetailsLoadCallback;
import app.circles.event.FollowCallback;
import app.circles.event.JoinEventCallback;
import app.circles.event.LoadMoreCommentsCallback;
import app.circles.event.PostCommentCallback;
import app.project.base.ui.CustomProgressDialog;
import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 活动详情：参加或取消、评论（分页）、发表评论、关注发起人、参加的人、编辑和删除自己发起的活动
 */
@Route(path = "/circles/event/activity/EventDetailsActivity")
public class EventDetailsActivity extends BaseActivity {

    @BindView(R2.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R2.id.ll_layout)
    public LinearLayout ll_layout;
    @BindView(R2.id.ll_header)
    public LinearLayout llHeader;
    /**
     * The view with id ivimg is held in the ivTeacher field.
     */
    @BindView(R2.id.ivimg)
    public ImageView ivTeacher;
    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.tv_attention)
    public TextView tvAttention;
    @BindView(R2.id.tv_join)
    public TextView tvJoin;
    @BindView(R2.id.ll_edit_deleted)
    public LinearLayout ll_edit_deleted;
    @BindView(R2.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R2.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.rv_grid_img)
    public RecyclerView rvGridImg;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_address)
    public TextView tvAddress;
    @BindView(R2.id.tv_people)
    public TextView tvPeople;
    @BindView(R2.id.tv_pinglun_count)
    public TextView tvPinglunCount;
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public View emptyView;
    @BindView(R2.id.bar_edit_text)
    public EditText barEditText;
    @BindView(R2.id.ll_niming)
    public LinearLayout llNiming;
    @BindView(R2.id.icon_niming)
    public ImageView iconNiming;
    @BindView(R2.id.tv_send)
    public TextView tvSend;

    //活动id
    public int eventId;
    /**
     * Null until setDetail runs. onClick does nothing while it is null, and refreshComments and
     * showFollow dereference it.
     */
    public EventDetailsBean detail;
    //0未参加 1已参加
    public int joinStatus;
    //评论页码
    public int pageIndex = 1;
    //关注发起人状态：0已关注 1相互关注 其他未关注
    public int followStatus = -1;
    //1匿名评论（评论提醒的isAnonymous）
    public int replyCount;
    /**
     * The list handed to the comment adapter; getCommentList exposes this same object.
     */
    public List<CommentsBean> commentList = new ArrayList<>();
    public EventCommentAdapter commentAdapter;
    /**
     * Created only when deletion is confirmed.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Kept in a field so the confirm lambda can dismiss the popup it belongs to.
     */
    public ActionPopupWindow deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_event_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("活动详情");
        // If no id extra is present, eventId stays 0.
        eventId = getIntent().getIntExtra("id", 0);
        commentAdapter = new EventCommentAdapter(R.layout.item_comment_news, commentList);
        recyclerView.setIAdapter(commentAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, for example after editing, so the details and
        // the first comment page are always current.
        refresh(this);
    }

    @Override
    public void initListeners() {
        recyclerView.setOnRefreshListener(() -> refresh(this));
        // Paging runs only while the footer allows it. pageIndex is raised before detailsParams
        // reads it, so the request asks for the next page, for example 1 to 2.
        recyclerView.setOnLoadMoreListener(() -> {
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                recyclerView.setLoadMoreLoading();
                pageIndex++;
                post(UrlPaths.selectApiQzHdandPl, detailsParams(), new LoadMoreCommentsCallback(this));
            }
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Adapter positions are two above list indexes; position 2 is the first comment.
            CommentsBean comment = commentList.get(position - 2);
            // Only comments whose cryptonym is 0 open the commenter's space.
            if (view.getId() == R.id.ll_header && comment.getCryptonym() == 0) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(comment.getUserId())).navigation();
            }
        });
    }

    /**
     * Reads pageIndex when it is called, which is why callers set or raise the page before
     * building the map.
     */
    private Map<String, String> detailsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        map.put("id", String.valueOf(eventId));
        return map;
    }

    /**
     * Shared by join, cancel and comment requests; the comment handler adds fields to its own
     * copy.
     */
    private Map<String, String> eventParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("qzHdId", String.valueOf(eventId));
        return map;
    }

    /**
     * Every map value is a string, so the JSON body holds only string values.
     */
    private void post(String url, Map<String, String> map, com.lzy.okgo.callback.Callback<?> callback) {
        HttpManager.getInstance().postRequestUpJson(url, this, new JSONObject(map).toString(), callback);
    }

    @OnClick({R2.id.ll_header, R2.id.tv_attention, R2.id.tv_join, R2.id.iv_edit, R2.id.iv_delete,
            R2.id.tv_people, R2.id.ll_niming, R2.id.tv_send})
    public void onClick(View view) {
        if (detail == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ll_header) {//发起人的个人空间
            // The organiser's space opens only when userStatus is 1.
            if (detail.getUserStatus() == 1) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(detail.getUserId())).navigation();
            }
        } else if (viewId == R.id.tv_attention) {//关注或取消关注发起人
            // Status 0 or 1 means already following, so the delete endpoint is used. This request
            // sends form parameters rather than JSON, and the callback is given the organiser's
            // id.
            boolean following = followStatus == 0 || followStatus == 1;
            OkGo.<String>post(following ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer)
                    .tag(this)
                    .params("userid", AppPreferences.getUserId())
                    .params("followUserid", String.valueOf(detail.getUserId()))
                    .execute(new FollowCallback(this, detail.getUserId()));
        } else if (viewId == R.id.tv_join) {//参加或取消参加
            // joinStatus 0 joins; any other value cancels.
            if (joinStatus == 0) {
                post(UrlPaths.addQzHdBm, eventParams(), new JoinEventCallback(this));
            } else {
                post(UrlPaths.cancelQzHdBm, eventParams(), new CancelJoinEventCallback(this));
            }
        } else if (viewId == R.id.iv_edit) {//编辑
            startActivity(new Intent(this, EventStartActivity.class).putExtra("id", eventId));
        } else if (viewId == R.id.iv_delete) {//删除
            // The popup is anchored to the root layout. Confirming closes it, shows a loading
            // dialog and posts a delete request that carries only the event id.
            deleteDialog = new ActionPopupWindow(this, ll_parent, "\n删除活动，相关数据一并删除。\n确认删除吗？", v -> {
                deleteDialog.dismiss();
                loadingDialog = CustomProgressDialog.createDialog(this);
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(eventId));
                post(UrlPaths.deleteQzHdById, map, new DeleteEventCallback(this));
            });
        } else if (viewId == R.id.tv_people) {//参加的人
            startActivity(new Intent(this, EventAllPeopleActivity.class).putExtra("id", eventId));
        } else if (viewId == R.id.ll_niming) {//匿名评论
            // Flips between 0 and 1; the icon's activated state shows it, and the value goes out
            // as cryptonym with the next comment.
            replyCount = replyCount == 1 ? 0 : 1;
            iconNiming.setActivated(replyCount == 1);
        } else if (viewId == R.id.tv_send) {//发表评论
            // Whitespace-only input is refused, and the trimmed text is what gets sent.
            String content = barEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showText("请输入评论内容");
                return;
            }
            Map<String, String> map = eventParams();
            map.put("qzHdDesc", content);
            map.put("cryptonym", String.valueOf(replyCount));
            post(UrlPaths.addQzHdPl, map, new PostCommentCallback(this));
        }
    }

    private void showFollow() {
        // The button is shown only when the organiser is someone else and userStatus is 1. The
        // user id from preferences is compared as a string with the organiser's numeric id.
        boolean other = !AppPreferences.getUserId().equals(String.valueOf(detail.getUserId()));
        tvAttention.setVisibility(other && detail.getUserStatus() == 1 ? View.VISIBLE : View.GONE);
        // Same mapping as the follow request: 1 is mutual, 0 is followed, and any other value
        // offers follow.
        if (followStatus == 1) {
            tvAttention.setText("相互关注");
        } else if (followStatus == 0) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("关注");
        }
    }

    public static EventDetailsBean getDetail(EventDetailsActivity activity) {
        return activity.detail;
    }

    /**
     * 详情到达：关注状态和参加人数随之更新
     */
    public static void setDetail(EventDetailsActivity activity, EventDetailsBean detail) {
        activity.detail = detail;
        // Copied from the server data so the next follow tap chooses the right endpoint.
        activity.followStatus = detail.getFollowersStatus();
        activity.tvPeople.setText("参加的人(" + detail.getBmCount() + ")");
        activity.showFollow();
    }

    public static void setTitle(EventDetailsActivity activity, String title) {
        activity.setTitle(title);
    }

    public static CustomProgressDialog getLoadingDialog(EventDetailsActivity activity) {
        return activity.loadingDialog;
    }

    public static int getPageIndex(EventDetailsActivity activity) {
        return activity.pageIndex;
    }

    public static List<CommentsBean> getCommentList(EventDetailsActivity activity) {
        return activity.commentList;
    }

    public static int getFollowStatus(EventDetailsActivity activity) {
        return activity.followStatus;
    }

    /**
     * Changes only the field; the button text follows on the next showFollow, which setDetail
     * triggers.
     */
    public static void setFollowState(EventDetailsActivity activity, int followStatus) {
        activity.followStatus = followStatus;
    }

    /**
     * 从第一页重新加载详情和评论
     */
    public static void refresh(EventDetailsActivity activity) {
        // Page one is set before the parameters are built, so a refresh after paging starts again
        // from the first comments.
        activity.pageIndex = 1;
        activity.post(UrlPaths.selectApiQzHdandPl, activity.detailsParams(), new EventDetailsLoadCallback(activity));
    }

    /**
     * 发表评论后从第一页重新加载评论
     */
    public static void refreshComments(EventDetailsActivity activity) {
        // Reloads from page one with a callback that handles only comments. The shown count is
        // raised locally without waiting for the server, for example from 4 to 5. detail must
        // already be set.
        activity.pageIndex = 1;
        activity.post(UrlPaths.selectApiQzHdandPl, activity.detailsParams(), new EventCommentsLoadCallback(activity));
        activity.detail.setPlCount(activity.detail.getPlCount() + 1);
        activity.tvPinglunCount.setText("全部评论" + activity.detail.getPlCount());
    }

    public static int getReplyCount(EventDetailsActivity activity) {
        return activity.replyCount;
    }

    public static void sendFollowMessage(EventDetailsActivity activity, String userid, String templateName,
                                         String type, String courseid, String coursewareId, String livebroadcastId,
                                         String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Forwards every argument unchanged to sendUMengMessage; sendCommentMessage below does
        // exactly the same.
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendCommentMessage(EventDetailsActivity activity, String userid, String templateName,
                                          String type, String courseid, String coursewareId, String livebroadcastId,
                                          String circleId, String followUserId, String isAnonymous, String bmStatus) {
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendJoinMessage(EventDetailsActivity activity, String templateName, String type, String courseid,
                                       String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        // Unlike the other two, this passes no user id and forwards to sendUMengMessageNoCommit.
        activity.sendUMengMessageNoCommit(templateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }
}

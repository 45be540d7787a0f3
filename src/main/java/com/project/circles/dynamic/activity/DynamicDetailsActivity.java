/*
 * Shows one dynamic post with its paged comments and handles follow, like, delete, the anonymous
 * toggle and sending a comment. Every request goes through post, which sends the parameter map as
 * a JSON body, and a callback object given this activity handles the response. Those callbacks
 * reach this screen's state through the static accessors at the end. That shared state is
 * detailsData, followStatus, praiseState, praiseCount, page and commentList, and commentList is
 * the same list the comment adapter shows. Details and comment pages come from one endpoint and
 * differ only in page and in which callback handles the reply.
 */
package com.project.circles.dynamic.activity;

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
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.DynamicCommentAdapter;
import com.project.circles.bean.DynamicDetailsData;
import com.project.circles.bean.QzDtPlDetails;

import app.circles.dynamic.callback.CommentCallback;
import app.circles.dynamic.callback.CommentLoadCallback;
import app.circles.dynamic.callback.DeleteDynamicCallback;
import app.circles.dynamic.callback.DynamicDetailsLoadCallback;
import app.circles.dynamic.callback.DynamicReportClickListener;
import app.circles.dynamic.callback.FollowCallback;
import app.circles.dynamic.callback.PraiseCallback;
import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 动态详情：内容、图片、点赞、评论（分页）、关注作者、删除自己的动态、举报
 */
@Route(path = "/circles/dynamic/activity/DynamicDetailsActivity")
public class DynamicDetailsActivity extends BaseActivity {

    @BindView(R2.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R2.id.ll_header)
    public LinearLayout llHeader;
    @BindView(R2.id.iv_img)
    public ImageView ivImg;
    @BindView(R2.id.tv_people_name)
    public TextView tvPeopleName;
    @BindView(R2.id.tv_attention)
    public TextView tvAttention;
    @BindView(R2.id.iv_more)
    public ImageView ivMore;
    @BindView(R2.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R2.id.tv_comment)
    public TextView tvComment;
    @BindView(R2.id.rv_grid_img)
    public RecyclerView rvGridImg;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.ll_prise)
    public LinearLayout llPrise;
    @BindView(R2.id.iv_prise)
    public ImageView ivPrise;
    @BindView(R2.id.tv_praise_count)
    public TextView tvPraiseCount;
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

    //动态id
    public int dynamicId;
    //作者id
    public int authorId;
    /**
     * Nothing in this class assigns it, and until it is set, onClick ignores every tap.
     */
    public DynamicDetailsData detailsData;
    //评论页码
    public int page = 1;
    //作者关注状态：0已关注 1相互关注 其他未关注
    public int followStatus = -1;
    public int praiseCount;
    //1已点赞
    public int praiseState;
    //1匿名评论（评论提醒的isAnonymous）
    public int replyId;
    /**
     * Shared with commentAdapter; callbacks get it through getCommentList and change it in place.
     */
    public List<QzDtPlDetails> commentList = new ArrayList<>();
    public DynamicCommentAdapter commentAdapter;
    /**
     * Kept so the delete callback can reach the confirmation popup through getDeleteDialog.
     */
    public ActionPopupWindow deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_dynamic_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("动态详情");
        // Both extras default to 0 when absent.
        dynamicId = getIntent().getIntExtra("id", 0);
        authorId = getIntent().getIntExtra("userId", 0);
        commentAdapter = new DynamicCommentAdapter(R.layout.item_comment_news, commentList);
        recyclerView.setIAdapter(commentAdapter);
        ivMore.setOnClickListener(new DynamicReportClickListener(this));
    }

    @Override
    public void initData() {
        loadDetails();
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh starts over from page 1 through reloadDetails.
        recyclerView.setOnRefreshListener(() -> reloadDetails(this));
        recyclerView.setOnLoadMoreListener(() -> {
            // Checks the footer first, so no request goes out once the footer reports no more
            // pages.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                // page is raised before the map is built because detailsParams reads it, so page 1
                // asks for page 2.
                page++;
                post(UrlPaths.selectQzDtAndPl, detailsParams(), new CommentLoadCallback(this));
            }
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Adapter positions run two ahead of commentList, so position 2 is the first comment.
            QzDtPlDetails comment = commentList.get(position - 2);
            // Only a comment posted under the real name opens that commenter's profile.
            if (view.getId() == R.id.ll_header && comment.getCryptonym() == 0) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(comment.getUserId())).navigation();
            }
        });
    }

    /**
     * Used by the first load, refresh and load-more alike. Each value is sent as a string, with
     * the page size from Constant.PageSize and userId of the signed-in user.
     */
    private Map<String, String> detailsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(dynamicId));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        return map;
    }

    private void loadDetails() {
        // The first load uses the same parameters as later pages, with page as it stands at that
        // moment.
        post(UrlPaths.selectQzDtAndPl, detailsParams(), new DynamicDetailsLoadCallback(this));
    }

    private void post(String url, Map<String, String> map, com.lzy.okgo.callback.Callback<?> callback) {
        // new JSONObject(map) turns the string map into the request body.
        HttpManager.getInstance().postRequestUpJson(url, this, new JSONObject(map).toString(), callback);
    }

    @OnClick({R2.id.ll_header, R2.id.tv_attention, R2.id.ll_prise, R2.id.iv_delete, R2.id.ll_niming, R2.id.tv_send})
    public void onClick(View view) {
        if (detailsData == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ll_header) {//个人空间
            // The profile opens only for a post under the real name whose author's account status
            // is 1.
            if (detailsData.getCryptonym() == 0 && detailsData.getUserStatus() == 1) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(detailsData.getUserId())).navigation();
            }
        } else if (viewId == R.id.tv_attention) {//关注或取消关注作者
            // Status 0 or 1 means the author is already followed, so the unfollow endpoint is used
            // and FollowCallback gets 1; status -1 calls the follow endpoint and passes 0.
            boolean following = followStatus == 0 || followStatus == 1;
            OkGo.<String>post(following ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer)
                    .tag(this)
                    .params("userid", AppPreferences.getUserId())
                    .params("followUserid", String.valueOf(detailsData.getUserId()))
                    .execute(new FollowCallback(this, following ? 1 : 0));
        } else if (viewId == R.id.ll_prise) {//点赞或取消
            // The like request goes through post as JSON, unlike the follow request above, which
            // uses OkGo form params.
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppPreferences.getUserId());
            map.put("byId", String.valueOf(dynamicId));
            // Sends the opposite of the current state: 1 (liked) sends 0, and anything else sends
            // 1.
            map.put("actionType", praiseState == 1 ? "0" : "1");
            post(UrlPaths.thumbCancelQzDtDz, map, new PraiseCallback(this));
        } else if (viewId == R.id.iv_delete) {//删除
            // The delete request is only sent from the popup's confirm action.
            deleteDialog = new ActionPopupWindow(this, ll_parent, "删除动态，评论将一并删除，确认删除吗？", v -> {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(dynamicId));
                post(UrlPaths.deleteQzDtById, map, new DeleteDynamicCallback(this));
            });
        } else if (viewId == R.id.ll_niming) {//匿名评论
            // Flips between 0 and 1. The icon's activated state mirrors it, and the value is sent
            // as cryptonym with the next comment.
            replyId = replyId == 1 ? 0 : 1;
            iconNiming.setActivated(replyId == 1);
        } else if (viewId == R.id.tv_send) {//发送评论
            String content = barEditText.getText().toString().trim();
            // Blank input after trimming only shows a toast.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showText("请输入评论内容");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(dynamicId));
            map.put("userId", AppPreferences.getUserId());
            map.put("dtHtPlDesc", content);
            map.put("cryptonym", String.valueOf(replyId));
            post(UrlPaths.addQzDtPl, map, new CommentCallback(this));
        }
    }

    /**
     * The static accessors below let the callback classes read and change this screen's state.
     */
    public static List<QzDtPlDetails> getCommentList(DynamicDetailsActivity activity) {
        return activity.commentList;
    }

    public static ActionPopupWindow getDeleteDialog(DynamicDetailsActivity activity) {
        return activity.deleteDialog;
    }

    public static int getPage(DynamicDetailsActivity activity) {
        return activity.page;
    }

    public static int getReplyId(DynamicDetailsActivity activity) {
        return activity.replyId;
    }

    /**
     * 从第一页重新加载详情和评论
     */
    public static void reloadDetails(DynamicDetailsActivity activity) {
        // page is reset before loadDetails because detailsParams reads it.
        activity.page = 1;
        activity.loadDetails();
    }

    public static int getFollowStatus(DynamicDetailsActivity activity) {
        return activity.followStatus;
    }

    public static void setFollowStatus(DynamicDetailsActivity activity, int followStatus) {
        activity.followStatus = followStatus;
    }

    public static int getPraiseCount(DynamicDetailsActivity activity) {
        return activity.praiseCount;
    }

    public static void setPraiseCount(DynamicDetailsActivity activity, int praiseCount) {
        activity.praiseCount = praiseCount;
    }

    public static int getPraiseState(DynamicDetailsActivity activity) {
        return activity.praiseState;
    }

    public static void setPraiseState(DynamicDetailsActivity activity, Integer praiseState) {
        // A null state is stored as 0, meaning not liked.
        activity.praiseState = praiseState == null ? 0 : praiseState;
    }

    /**
     * 消息提醒（带发送人）
     */
    public static void sendUserNotice(DynamicDetailsActivity activity, String userid, String templateName,
                                      String type, String courseid, String coursewareId, String livebroadcastId,
                                      String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Forwards every argument unchanged to the inherited sendUMengMessage.
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }

    /**
     * 消息提醒（发送人为当前用户）
     */
    public static void sendMessage(DynamicDetailsActivity activity, String templateName, String type, String courseid,
                                   String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        // Forwards to the inherited sendUMengMessageNoCommit, which takes no user id.
        activity.sendUMengMessageNoCommit(templateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }

    public static void sendNotice(DynamicDetailsActivity activity, String templateName, String type, String courseid,
                                  String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        // sendNotice and pushNotice both just call sendMessage with the same arguments.
        sendMessage(activity, templateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }

    public static void pushNotice(DynamicDetailsActivity activity, String templateName, String type, String courseid,
                                  String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        sendMessage(activity, templateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }
}

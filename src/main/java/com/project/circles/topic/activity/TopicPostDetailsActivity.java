/*
 * Shows one topic post with its author, text, pictures, likes and comments. The reader can like
 * it, comment (optionally anonymously) and follow the author; the author can edit or delete their
 * own post. Every resume fetches the post through the view model, and showDetails redraws the
 * whole screen from the reply. Each action is a view model call whose LiveData reply is observed
 * in initListeners, which either updates the screen or reloads. post stays null until the first
 * reply, so taps before then are ignored.
 */
package com.project.circles.topic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.base.BaseActivity;
import com.project.base.config.Constant;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.DynamicCommentAdapter;
import com.project.circles.bean.QzDtPlDetails;
import com.project.circles.bean.TopicPostBean;
import com.project.circles.model.TopicPostDetailsVM;

import app.circles.topic.ReportPostClickListener;
import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 帖子详情：内容、图片、点赞、评论、关注作者、删除自己的帖子、举报
 */
@Route(path = "/circles/topic/activity/TopicPostDetailsActivity")
public class TopicPostDetailsActivity extends BaseActivity<TopicPostDetailsVM> {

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
    @BindView(R2.id.tv_content)
    public TextView tvContent;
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
    @BindView(R2.id.tv_comment_count)
    public TextView tvCommentCount;
    @BindView(R2.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R2.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.edittext)
    public EditText edittext;
    @BindView(R2.id.ll_niming)
    public LinearLayout llNiming;
    @BindView(R2.id.icon_niming)
    public ImageView iconNiming;
    @BindView(R2.id.tv_send)
    public TextView tvSend;

    //帖子id
    public int id;
    //所属话题id
    public int topicId;
    /**
     * The last loaded post. It is null until the first reply and is replaced wholesale by each
     * reload, while the like observer edits it in place.
     */
    public TopicPostBean post;
    //作者关注状态：0已关注 1相互关注 其他未关注
    public int followStatus = -1;
    //1：关注变化后的重载
    public int loadType;
    //评论每页条数，关注变化后按已加载的页数放大重载
    public int followFlag = Constant.PageSize;
    //已加载的评论页数
    public int flagFactor = 1;
    //1匿名评论
    public int cryptonym;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in showDetails
     * changes what the adapter shows.
     */
    public List<QzDtPlDetails> comments = new ArrayList<>();
    public DynamicCommentAdapter commentAdapter;
    /**
     * Held so that the delete observer can dismiss it once deletion succeeds. It stays null if
     * delete was never tapped.
     */
    public ActionPopupWindow deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_topic_post_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("帖子详情");
        id = getIntent().getIntExtra("id", 0);
        // topicId starts from the "DtHtId" extra and is overwritten by the post's own topic id on
        // every load.
        topicId = getIntent().getIntExtra("DtHtId", 0);
        commentAdapter = new DynamicCommentAdapter(R.layout.item_comment_news, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        // Reporting is handled by ReportPostClickListener, which is given this activity. ivMore is
        // shown only for other users' posts.
        ivMore.setOnClickListener(new ReportPostClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the edit screen shows the edited
        // post. This load uses state 0, unlike the state 2 used after a follow change.
        loadDetails(0);
    }

    private void loadDetails(int state) {
        // Always requests page 1 with followFlag as the page size.
        viewModel.loadData(id, 1, followFlag, state, this);
    }

    @Override
    public void initListeners() {
        viewModel.getTopicPostData().observe(this, this::showDetails);
        viewModel.getIsZanData().observe(this, actionType -> {
            // A null reply counts as not liked. The count then moves by one toward the new state
            // without a reload; for example, 5 becomes 6 on a like and 4 on an unlike.
            post.setActionType(actionType == null ? 0 : actionType);
            post.setThumbCount(post.getThumbCount() + (post.getActionType() == 1 ? 1 : -1));
            showPraise();
        });
        viewModel.getIsAttentionData().observe(this, o -> {
            ToastUtils.showText("关注成功");
            // After a follow succeeds, a notice of type "15" naming the author as the followed
            // user is sent before the reload.
            sendNotice(this, AppPreferences.getUserId(), "被关注", "15", "", "", "", "",
                    String.valueOf(post.getUserId()), "", "");
            // Both follow outcomes reload with state 2 through loadType, instead of the 0 used
            // elsewhere.
            setLoadType(this, 2);
            refreshFollowView(this);
        });
        viewModel.getIsCancelAttentionData().observe(this, o -> {
            ToastUtils.showText("取消关注成功");
            setLoadType(this, 2);
            refreshFollowView(this);
        });
        viewModel.getAddCommentData().observe(this, o -> {
            ToastUtils.showText("评论成功");
            edittext.setText("");
            // The comment list is not updated locally; the full reload brings in the new comment
            // and the new count.
            loadDetails(0);
        });
        viewModel.getDeletedData().observe(this, o -> {
            if (deleteDialog != null) {
                deleteDialog.dismiss();
            }
            ToastUtils.showText("删除成功");
            // A successful delete closes this screen.
            finish();
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QzDtPlDetails comment = comments.get(position);
            // Anonymous comments, where cryptonym is not 0, never open a profile.
            if (view.getId() == R.id.ll_header && comment.getCryptonym() == 0) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(comment.getUserId())).navigation();
            }
        });
    }

    private void showDetails(TopicPostBean data) {
        // A null reply is ignored, leaving the previous content and post in place.
        if (data == null) {
            return;
        }
        post = data;
        topicId = data.getDtHtId();
        followStatus = data.getFollowersStatus();
        // Ownership is decided by comparing the stored user id string with the post's user id as
        // text.
        boolean mine = AppPreferences.getUserId().equals(String.valueOf(data.getUserId()));
        // A user status other than 1 shows the deregistered label and icon, even for anonymous
        // posts. Otherwise cryptonym 0 shows the name and avatar, and any other value shows the
        // anonymous label.
        if (data.getUserStatus() != 1) {
            tvPeopleName.setText("已注销");
            GlideUtils.getInstance().loadResourceFromActivity(this, R.drawable.icon_unuser, ivImg, R.color.color_f5);
        } else if (data.getCryptonym() == 0) {
            tvPeopleName.setText(data.getNickname());
            // With no avatar URL, the image view is left as it was.
            if (!TextUtils.isEmpty(data.getHeadimg())) {
                GlideUtils.getInstance().loadFromActivity(this, data.getHeadimg(), ivImg, R.color.color_f5);
            }
        } else {
            tvPeopleName.setText("匿名发布");
            GlideUtils.getInstance().loadResourceFromActivity(this, R.drawable.icon_header_anonym, ivImg, R.color.color_f5);
        }
        //本人：编辑删除；他人（非匿名）：关注、举报
        ivEdit.setVisibility(mine ? View.VISIBLE : View.GONE);
        ivDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        ivMore.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Follow is offered only for another user's non-anonymous post whose author has status 1.
        tvAttention.setVisibility(!mine && data.getCryptonym() == 0 && data.getUserStatus() == 1 ? View.VISIBLE : View.GONE);
        showFollow();
        tvContent.setText(data.getDtHtPlDesc());
        tvTime.setText(DataUtils.formatTime(data.getCreateTime()));
        showPraise();
        tvCommentCount.setText(String.valueOf(data.getPlCount()));
        if (!TextUtils.isEmpty(data.getDtHtPlPic())) {
            rvGridImg.setVisibility(View.VISIBLE);
            // Pictures come as one comma-separated string. For example, "a.jpg,b.jpg" gives two
            // grid cells, three cells per row. A new adapter is built on each load.
            List<String> images = Arrays.asList(data.getDtHtPlPic().split(","));
            rvGridImg.setLayoutManager(new GridLayoutManager(this, 3));
            rvGridImg.setAdapter(new CircleItemImgAdapter(R.layout.item_circle_childimg, images));
        } else {
            rvGridImg.setVisibility(View.GONE);
        }
        comments.clear();
        // getQzHtPlDetailsList must be non-null here, or addAll throws.
        comments.addAll(data.getQzHtPlDetailsList());
        commentAdapter.setNewData(comments);
    }

    private void showFollow() {
        // 1 shows mutual follow and 0 shows already followed. Any other value, including the
        // initial -1, shows the follow prompt.
        if (followStatus == 1) {
            tvAttention.setText("相互关注");
        } else if (followStatus == 0) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("关注");
        }
    }

    private void showPraise() {
        ivPrise.setImageResource(post.getActionType() == 1 ? R.mipmap.icon_prise : R.mipmap.icon_unprise);
        tvPraiseCount.setText(String.valueOf(post.getThumbCount()));
    }

    @OnClick({R2.id.ll_header, R2.id.tv_attention, R2.id.ll_prise, R2.id.tv_comment_count, R2.id.iv_edit,
            R2.id.iv_delete, R2.id.ll_niming, R2.id.tv_send})
    public void onClick(View view) {
        // Taps before the first post arrives do nothing, since every branch reads post.
        if (post == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ll_header) {//个人空间
            if (post.getCryptonym() == 0) {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(post.getUserId())).navigation();
            }
        } else if (viewId == R.id.tv_attention) {//关注作者
            // Statuses 0 and 1 both count as following, so the tap unfollows. Any other status
            // follows.
            if (followStatus == 0 || followStatus == 1) {
                viewModel.loadCancelAttention(post.getUserId());
            } else {
                viewModel.loadAttention(post.getUserId());
            }
        } else if (viewId == R.id.ll_prise) {//点赞或取消
            // Sends the opposite of the current like state: 1 to like, 0 to unlike.
            viewModel.loadPrise(post.getId(), post.getActionType() == 1 ? 0 : 1);
        } else if (viewId == R.id.tv_comment_count) {//写评论
            edittext.requestFocus();
        } else if (viewId == R.id.iv_edit) {//编辑
            // Editing opens TopicCommentActivity with isEdit 1, the post id under "topicid" and
            // the author's id.
            startActivity(new Intent(this, TopicCommentActivity.class).putExtra("topicid", post.getId())
                    .putExtra("isEdit", 1).putExtra("userid", post.getUserId()));
        } else if (viewId == R.id.iv_delete) {//删除
            // This tap does not delete anything; the popup's confirm action requests deletion. The
            // reference is kept so the popup can be dismissed on success.
            deleteDialog = new ActionPopupWindow(this, ll_parent, "删除帖子，评论将一并删除，确认删除吗？",
                    v -> viewModel.loadDeleted(post.getId()));
        } else if (viewId == R.id.ll_niming) {//匿名评论
            cryptonym = cryptonym == 1 ? 0 : 1;
            iconNiming.setActivated(cryptonym == 1);
        } else if (viewId == R.id.tv_send) {//发送评论
            // The text is sent as typed, together with the current anonymous flag, which stays set
            // for later comments.
            viewModel.loadAddComment(post.getId(), edittext.getText().toString(), cryptonym);
        }
    }

    public static int getFollowStatus(TopicPostDetailsActivity activity) {
        return activity.followStatus;
    }

    /**
     * 消息提醒
     */
    public static void sendNotice(TopicPostDetailsActivity activity, String userid, String templateName,
                                  String type, String courseid, String coursewareId, String livebroadcastId,
                                  String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Passes all arguments through unchanged to the inherited sendUMengMessage.
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void setLoadType(TopicPostDetailsActivity activity, int loadType) {
        activity.loadType = loadType;
    }

    public static int getFollowFlag(TopicPostDetailsActivity activity) {
        return activity.followFlag;
    }

    public static void setFollowFlag(TopicPostDetailsActivity activity, int followFlag) {
        activity.followFlag = followFlag;
    }

    public static int getFlagFactor(TopicPostDetailsActivity activity) {
        return activity.flagFactor;
    }

    /**
     * 关注变化后重载详情，作者的关注状态随之更新
     */
    public static void refreshFollowView(TopicPostDetailsActivity activity) {
        // Uses whatever loadType was last set; the follow observers set it to 2 first.
        activity.loadDetails(activity.loadType);
    }
}

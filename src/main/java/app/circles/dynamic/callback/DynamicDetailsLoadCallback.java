/*
 * Fills the post details screen from the server's details response. It sets the author header as
 * named, anonymous or deregistered, plus the follow and delete controls, text, time, like count
 * and state, the image grid, and the first or next page of comments. It also stores shared state
 * on the activity: detailsData, follow status, like count, like state and the comment list. The
 * comment, praise and follow callbacks later read this state. The pull-to-refresh spinner is
 * stopped at the end whatever the result.
 */
package app.circles.dynamic.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.Response;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.bean.DynamicDetailsData;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

import app.user.AppPreferences;

import java.util.Arrays;
import java.util.List;

public class DynamicDetailsLoadCallback extends JsonCallback<LzyResponse<DynamicDetailsData>> {
    private final DynamicDetailsActivity activity;

    public DynamicDetailsLoadCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<DynamicDetailsData>> response) {
        LzyResponse<DynamicDetailsData> body = response.body();
        if (body.data != null) {
            // Later callbacks such as CommentCallback and PraiseCallback read detailsData, so it
            // has to be set here before they run.
            activity.detailsData = response.body().data;
            // A userStatus of 1 is an active account. Any other value goes to the deregistered
            // branch, which shows a placeholder avatar and hides both follow and delete.
            if (activity.detailsData.getUserStatus() == 1) {
                // A cryptonym of 0 shows the real nickname and avatar; any other value shows the
                // anonymous name and icon.
                if (activity.detailsData.getCryptonym() == 0) {
                    activity.tvPeopleName.setText(activity.detailsData.getNickname());
                    // Integer.parseInt throws NumberFormatException if the stored user id is not
                    // numeric. When the viewer is the author, follow is hidden and delete is
                    // shown.
                    if (activity.authorId == Integer.parseInt(AppPreferences.getUserId())) {
                        activity.tvAttention.setVisibility(View.GONE);
                        activity.iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        activity.tvAttention.setVisibility(View.VISIBLE);
                    }
                    // The follow status is cached on the activity and then mapped to a label. 1
                    // gives the mutual label, 0 gives the following label, and any other value,
                    // such as -1, gives the plain follow label.
                    DynamicDetailsActivity.setFollowStatus(activity, activity.detailsData.getFollowersStatus());
                    if (DynamicDetailsActivity.getFollowStatus(activity) == 1) {
                        activity.tvAttention.setText("相互关注");
                    } else if (DynamicDetailsActivity.getFollowStatus(activity) == 0) {
                        activity.tvAttention.setText("已关注");
                    } else {
                        activity.tvAttention.setText("关注");
                    }
                    // The avatar is loaded only when the URL is non-empty, and color_f5 is the
                    // placeholder while it loads.
                    if (!TextUtils.isEmpty(activity.detailsData.getHeadimg())) {
                        GlideUtils.getInstance().loadFromActivity(activity, activity.detailsData.getHeadimg()
                                , activity.ivImg, R.color.color_f5);
                    }
                } else {
                    // On an anonymous post, the author sees delete and not follow. For other
                    // viewers, only delete is hidden.
                    if (activity.authorId == Integer.parseInt(AppPreferences.getUserId())) {
                        activity.tvAttention.setVisibility(View.GONE);
                        activity.iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        activity.iv_delete.setVisibility(View.GONE);
                    }
                    activity.tvPeopleName.setText("匿名发布");
                    GlideUtils.getInstance().loadResourceFromActivity(activity, R.drawable.icon_header_anonym, activity.ivImg, R.color.color_f5);
                }
            } else {
                activity.tvPeopleName.setText("已注销");
                activity.tvAttention.setVisibility(View.GONE);
                activity.iv_delete.setVisibility(View.GONE);
                GlideUtils.getInstance().loadResourceFromActivity(activity, R.drawable.icon_unuser, activity.ivImg, R.color.color_f5);
            }
            activity.tvComment.setText(activity.detailsData.getDtHtDesc());
            activity.tvTime.setText(DataUtils.formatTime(activity.detailsData.getCreateTime()));
            // The like count is cached on the activity so PraiseCallback can add or subtract one
            // from it without a reload.
            DynamicDetailsActivity.setPraiseCount(activity, activity.detailsData.getThumbCount());
            activity.tvPraiseCount.setText("" + DynamicDetailsActivity.getPraiseCount(activity));
            activity.tvPinglunCount.setText("全部评论" + activity.detailsData.getPlCount());
            // An actionType of 1 means the viewer already liked the post and shows the filled
            // icon; any other value shows the empty one.
            DynamicDetailsActivity.setPraiseState(activity, activity.detailsData.getActionType());
            if (DynamicDetailsActivity.getPraiseState(activity) == 1) {
                activity.ivPrise.setImageResource(R.mipmap.icon_prise);
            } else {
                activity.ivPrise.setImageResource(R.mipmap.icon_unprise);
            }

            // dtHtPic holds a comma-separated list. For example, "a.jpg,b.jpg" splits into two
            // cells of a 3-column grid, and an empty value hides the grid.
            if (!TextUtils.isEmpty(activity.detailsData.getDtHtPic())) {
                activity.rvGridImg.setVisibility(View.VISIBLE);
                List<String> list = Arrays.asList(activity.detailsData.getDtHtPic().split(","));
                CircleItemImgAdapter imgAdapter = new CircleItemImgAdapter(R.layout.item_circle_childimg, list);
                GridLayoutManager manager = new GridLayoutManager(activity, 3);
                activity.rvGridImg.setLayoutManager(manager);
                activity.rvGridImg.setAdapter(imgAdapter);
                // Nested scrolling and focus are turned off so the grid does not scroll on its own
                // inside the page or take focus.
                activity.rvGridImg.setNestedScrollingEnabled(false);
                activity.rvGridImg.setFocusableInTouchMode(false);
                activity.rvGridImg.setFocusable(false);
                imgAdapter.setList(list);
            } else {
                activity.rvGridImg.setVisibility(View.GONE);
            }
            // On page 1 the shared list is cleared first, so a refresh replaces the old comments;
            // on later pages the new comments are appended.
            if (response.body().data.getQzDtPlDetailsList().size() != 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                if (DynamicDetailsActivity.getPage(activity) == 1) {
                    DynamicDetailsActivity.getCommentList(activity).clear();

                }
                DynamicDetailsActivity.getCommentList(activity).addAll(response.body().data.getQzDtPlDetailsList());
                activity.commentAdapter.setList(DynamicDetailsActivity.getCommentList(activity));

            } else {
                // An empty reply shows the empty view only on page 1. On later pages the comments
                // already loaded stay visible.
                if (DynamicDetailsActivity.getPage(activity) == 1) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showText("数据不存在");
        }
        // This runs on both branches, so the refresh indicator stops once any reply arrives,
        // including one with missing data.
        activity.recyclerView.setRefreshing(false);
    }
}

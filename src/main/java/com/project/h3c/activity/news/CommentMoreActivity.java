/*
 * Lists all comments of one news item, with paging. initData() asks NewsCommentPresenter for the
 * first page, and the presenter answers through showNewsList, moreData or showError. Each of these
 * finishes the refresh or load-more animation and updates commentList. Tapping a comment's more
 * icon opens NewsDetailsActivity's shared dialog and stores the commenter's follow state. A follow
 * confirmation then posts to the follow or unfollow URL chosen from that state, and the static
 * accessors expose the paging and follow fields to code outside the class.
 */
package com.project.h3c.activity.news;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.adapter.CommentAdapter;
import com.project.base.base.BaseActivity;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.model.LzyResponse;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;

import app.course.listeners.news.CommentFollowCallback;
import app.course.listeners.news.CommentRefreshListener;
import app.news.view.CourseListView;
import app.presenter.NewsCommentPresenter;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯的全部评论: 下拉刷新、上拉加载更多, 评论者的关注/取消关注与举报.
 */
public class CommentMoreActivity extends BaseActivity implements CourseListView {

    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public NewsCommentPresenter<CommentMoreActivity> presenter;
    public CommentAdapter adapter;
    public List<CourseAllBean> commentList = new ArrayList<>();
    /** 资讯 id */
    public int targetId;
    /** 0 普通, 2 关注变化后按已加载的条数重载了第一页 */
    public int loadState;
    /**
     * Page size and page index for the next request; 10 and 1 are also the values showNewsList
     * restores unless loadState is 2.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /** 所点评论者的关注状态: 0 已关注, 1 相互关注, 其他未关注 */
    public int followState = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_more;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("全部评论");
        // A missing newsId extra leaves targetId at 0.
        targetId = getIntent().getIntExtra("newsId", 0);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        refreshLayout.setBottomView(new LoadBottomView(this));
        adapter = new CommentAdapter(R.layout.item_comment_news, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new NewsCommentPresenter<>(this);
        presenter.loadNewsCommentList(targetId, pageIndex, pageSize);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_more) {
                CourseAllBean comment = commentList.get(position);
                // The dialog's return value, the commenter's follow state, is kept in followState
                // so that toggleFollow can pick the URL when the user confirms.
                followState = NewsDetailsActivity.showCommentMoreDialog(this, comment, targetId,
                        () -> toggleFollow(comment.getUserId()));
            }
        });
    }

    /** 已关注 (0/1) 时取消关注, 否则关注 */
    public void toggleFollow(int userId) {
        // Example: followState 0 or 1 posts to the unfollow URL, while -1 or any other value posts
        // to the follow URL.
        OkGo.<LzyResponse<Integer>>post(NewsDetailsActivity.followUrl(followState))
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", String.valueOf(userId))
                .execute(new CommentFollowCallback(this, userId));
    }

    /** 第一页 (或关注变化后重载的已加载部分) */
    @Override
    public void showNewsList(List<CourseAllBean> list) {
        refreshLayout.finishRefreshing();
        // With loadState 2, the paging values set for that reload are left as they are; otherwise
        // paging restarts at page 1 with 10 items.
        if (loadState != 2) {
            pageIndex = 1;
            pageSize = 10;
        }
        commentList.clear();
        // A null list simply empties the shown comments.
        if (list != null) {
            commentList.addAll(list);
        }
        adapter.setNewData(commentList);
    }

    @Override
    public void moreData(List<CourseAllBean> list) {
        refreshLayout.finishLoadmore();
        // 加载更多每页 10 条
        pageSize = 10;
        if (list == null || list.isEmpty()) {
            // An empty or null page steps pageIndex back. For example, if it was advanced from 3
            // to 4 for this request, it returns to 3, so the next load asks for page 4 again.
            pageIndex--;
            ToastUtils.showText("暂无更多数据!");
            return;
        }
        commentList.addAll(list);
        adapter.setNewData(commentList);
    }

    @Override
    public <T> void showError(Response<T> response) {
        // Both animations are finished because the error may come from either a refresh or a
        // load-more request.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        refreshErrorUI(false, response);
    }

    public static int getFollowState(CommentMoreActivity activity) {
        return activity.followState;
    }

    /**
     * 消息提醒
     */
    public static void sendNotice(CommentMoreActivity activity, String userid, String templateName, String type,
                                  String courseid, String coursewareId, String livebroadcastId, String circleId,
                                  String followUserId, String isAnonymous, String bmStatus) {
        // Passes all arguments unchanged, in the same order, to the activity's sendUMengMessage.
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId, circleId,
                followUserId, isAnonymous, bmStatus);
    }

    public static void setLoadState(CommentMoreActivity activity, int loadState) {
        activity.loadState = loadState;
    }

    public static int getLoadState(CommentMoreActivity activity) {
        return activity.loadState;
    }

    public static void setPageSize(CommentMoreActivity activity, int pageSize) {
        activity.pageSize = pageSize;
    }

    public static int getPageSize(CommentMoreActivity activity) {
        return activity.pageSize;
    }

    public static void setPageIndex(CommentMoreActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    public static int getPageIndex(CommentMoreActivity activity) {
        return activity.pageIndex;
    }

    /** 下一页: 页码前进一页 */
    public static int getNextPageIndex(CommentMoreActivity activity) {
        // Pre-increment: the index is advanced and the new value returned, so 1 becomes 2 and 2 is
        // returned.
        return ++activity.pageIndex;
    }

    public static int getTargetId(CommentMoreActivity activity) {
        return activity.targetId;
    }
}

package com.project.courses.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.student.bean.FileComment;

import java.util.ArrayList;
import java.util.List;

import app.user.AppPreferences;

/**
 * What the comment tabs share (courseware, homework submission and live replay comments): the
 * list with pull-to-refresh, the comment bar of the hosting screen (send, anonymous) and the
 * more dialog on a comment (follow its author, report it).
 */
public abstract class BaseCommentFragment extends BaseFragment {
    public RecyclerView rv_comment;
    public LinearLayout empty_view;
    public TwinklingRefreshLayout refreshLayout;

    public ClearEditText commentInput;
    public Button submitButton;
    public ImageView anonymousButton;
    public String teacherId;
    public BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> adapter;
    public List<FileComment.ListBean> commentList = new ArrayList<>();
    /**
     * 1-based page last requested; pageSize is the "num" sent with it (where a follow change grows
     * it, only that reload sends it and other loads send 10).
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * 2 after a follow change: the next load replaces the list with the rows loaded so far.
     */
    public int refreshType = 0;
    //是否匿名 1匿名 0否
    public int cryptonym;
    //更多弹窗里选中的评论人和他的关注状态: 1相互关注, 0已关注, 其他未关注
    public int followState;
    public int followUserId;

    public abstract BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> createAdapter();

    public abstract RefreshListenerAdapter createRefreshListener();

    public abstract JsonCallback<LzyResponse<Integer>> createFollowCallback(int userId);

    /** 第一页 */
    public abstract void loadComments();

    public abstract void submitComment();

    /** The comment's author as this kind of comment names it. */
    public abstract int authorOf(FileComment.ListBean bean);

    /** The id a report of one of these comments is filed under. */
    public abstract int reportTypeId();

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_comment;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setEnableOverScroll(false);
        adapter = createAdapter();
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_comment.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadComments();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(createRefreshListener());
        //提交评论
        if (submitButton != null) submitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(commentInput.getText().toString())) {
                ToastUtils.showText("请输入内容!");
                return;
            }
            checkContentAliyunScan(commentInput.getText().toString(), this::submitComment);
        });
        //是否匿名
        if (anonymousButton != null) anonymousButton.setOnClickListener(v -> {
            if (cryptonym == 0) {
                AppUtil.setImageTint(anonymousButton, R.color.ThemeColor);
                cryptonym = 1;
                ToastUtils.showText("匿名发布");
            } else {
                anonymousButton.setImageResource(R.drawable.icon_topic_niming);
                cryptonym = 0;
                ToastUtils.showText("取消匿名发布");
            }
        });
        //更多: 关注/取消关注, 举报
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() != R.id.iv_more) {
                return;
            }
            FileComment.ListBean bean = commentList.get(position);
            int followFlag = 1;
            String follow = "";
            if (bean.getUserStatus() == 1 && bean.getCryptonym() != 1) {
                followFlag = 0;
                followState = bean.getFollowersStatus();
                follow = followState == 1 ? "相互关注" : followState == 0 ? "已关注" : "关注";
            }
            followUserId = authorOf(bean);
            String reportType = ClassCommentUtils.getMode() == 1 ? "5" : "13";
            AlertDialogUtils.showCommentMoreDialog(getActivity(), followFlag, follow, "举报", this::toggleFollow,
                    reportType, String.valueOf(reportTypeId()), String.valueOf(bean.getId()), String.valueOf(authorOf(bean)));
        });
    }

    /**
     * 关注 or 取消关注 the author of the comment chosen in the more dialog.
     */
    private void toggleFollow() {
        String url = (followState == 0 || followState == 1) ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer;
        OkGo.<LzyResponse<Integer>>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", followUserId)
                .execute(createFollowCallback(followUserId));
    }

    public void setDataLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static List<FileComment.ListBean> getCommentList(BaseCommentFragment fragment) {
        return fragment.commentList;
    }

    public static BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> getAdapter(BaseCommentFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(BaseCommentFragment fragment) {
        return fragment.page;
    }

    public static void setPage(BaseCommentFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getPageSize(BaseCommentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getRefreshType(BaseCommentFragment fragment) {
        return fragment.refreshType;
    }

    public static int getFollowState(BaseCommentFragment fragment) {
        return fragment.followState;
    }
}

package com.project.courses.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.student.bean.FileComment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.AppPreferences;

import courses.student.callback.LiveCommentLoadCallback;
import courses.student.callback.LiveCommentMoreCallback;
import courses.student.callback.LiveCommentRefreshListener;
import courses.student.callback.LiveCommentSubmitCallback;
import courses.student.callback.LiveFollowCallback;
import com.project.courses.student.adapter.LiveCommentAdapter;

/**
 * 直播回放的评论tab (comments on the live session as a courseware chapter of type "3-")
 */
public class LiveCommentFragment extends BaseFragment {

    public RecyclerView rv_comment;
    public LinearLayout empty_view;
    public TwinklingRefreshLayout refreshLayout;

    public ClearEditText commentInput;
    public Button submitButton;
    public ImageView anonymousButton;
    public String teacherId;
    public LiveCommentAdapter adapter;
    public List<FileComment.ListBean> commentList = new ArrayList<>();
    /**
     * 1-based page last requested; pageSize is the "num" sent with it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * 2 after a follow change: the next load replaces the list with the first page*pageSize rows.
     */
    public int refreshType = 0;
    //是否匿名 1匿名 0否
    public int cryptonym;
    //更多弹窗里选中的评论人和他的关注状态: 1相互关注, 0已关注, 其他未关注
    public int followState;
    public int followUserId;

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_comment;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setEnableOverScroll(false);
        adapter = new LiveCommentAdapter(R.layout.item_comment_news, commentList);
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_comment.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadComments();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new LiveCommentRefreshListener(this));
        //提交评论
        submitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(commentInput.getText().toString())) {
                ToastUtils.showText("请输入内容!");
                return;
            }
            checkContentAliyunScan(commentInput.getText().toString(), this::submitComment);
        });
        //是否匿名
        anonymousButton.setOnClickListener(v -> {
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
            followUserId = bean.getUserid();
            String reportType = ClassCommentUtils.getMode() == 1 ? "5" : "13";
            AlertDialogUtils.showCommentMoreDialog(getActivity(), followFlag, follow, "举报", this::toggleFollow,
                    reportType, String.valueOf(liveBroadcastId), String.valueOf(bean.getId()), String.valueOf(bean.getUserid()));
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
                .execute(new LiveFollowCallback(this, followUserId));
    }

    public void setDataLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static List<FileComment.ListBean> getCommentList(LiveCommentFragment fragment) {
        return fragment.commentList;
    }

    public static LiveCommentAdapter getAdapter(LiveCommentFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(LiveCommentFragment fragment) {
        return fragment.page;
    }

    public static void setPage(LiveCommentFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getPageSize(LiveCommentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getRefreshType(LiveCommentFragment fragment) {
        return fragment.refreshType;
    }

    public static int getFollowState(LiveCommentFragment fragment) {
        return fragment.followState;
    }

    //空页面 (the same view as empty_view)
    public LinearLayout empty;
    public int liveBroadcastId;
    public int courseId;

    public LiveCommentFragment(String teacherId, int liveBroadcastId, ClearEditText commentInput, Button submitButton,
                               ImageView anonymousButton, int courseId) {
        this.teacherId = teacherId;
        this.liveBroadcastId = liveBroadcastId;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
        this.courseId = courseId;
    }

    private Map<String, String> listParams(int page, int num) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        maps.put("coursewareId", String.valueOf(liveBroadcastId));
        maps.put("coursewareType", "3-");
        maps.put("page", String.valueOf(page));
        maps.put("num", String.valueOf(num));
        return maps;
    }

    public void loadComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(refreshType == 2 ? listParams(1, pageSize) : listParams(page, pageSize)).toString(),
                new LiveCommentLoadCallback(this));
    }

    public void loadMoreComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(page, 10)).toString(), new LiveCommentMoreCallback(this));
    }

    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("coursewareId", String.valueOf(liveBroadcastId));
        maps.put("coursewareType", "3-");
        maps.put("userId", AppPreferences.getUserId());
        maps.put("speakerId", teacherId);
        maps.put("courseid", String.valueOf(courseId));
        maps.put("discuss", commentInput.getText().toString());
        maps.put("cryptonym", String.valueOf(cryptonym));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareDiscussChapter, this,
                new JSONObject(maps).toString(), new LiveCommentSubmitCallback(this));
    }

    public static void loadComments(LiveCommentFragment fragment) {
        fragment.loadComments();
    }

    public static void loadMoreComments(LiveCommentFragment fragment) {
        fragment.loadMoreComments();
    }

    public static int nextPage(LiveCommentFragment fragment) {
        return fragment.page + 1;
    }

    public static void setRefreshType(LiveCommentFragment fragment, int refreshType) {
        fragment.refreshType = refreshType;
    }

    public static void setPageSize(LiveCommentFragment fragment, int pageSize) {
        fragment.pageSize = pageSize;
    }

    public static int getCourseId(LiveCommentFragment fragment) {
        return fragment.courseId;
    }

    public static int getChapterId(LiveCommentFragment fragment) {
        return fragment.liveBroadcastId;
    }

    public static int getResourceId(LiveCommentFragment fragment) {
        return fragment.liveBroadcastId;
    }

    public static void sendSystemMessage(LiveCommentFragment f, String userid, String name, String credit, ActionCallback callback) {
        f.addUserCredit(userid, name, credit, callback);
    }

    public static void sendCommentNotice(LiveCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                         String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendFollowNotice(LiveCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                        String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }
}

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

import courses.student.callback.JobCommentLoadCallback;
import courses.student.callback.JobCommentMoreCallback;
import courses.student.callback.JobCommentSubmitCallback;
import courses.student.callback.JobDetailsRefreshListener;
import courses.student.callback.JobFollowCallback;
import com.project.courses.student.adapter.FileCommentAdapter;
import com.project.courses.student.bean.CourseJVDetailsBean;

/**
 * 作业详情的评论tab
 */
public class JobDetailsComFragment extends BaseFragment {

    public RecyclerView rv_comment;
    public LinearLayout empty_view;
    public TwinklingRefreshLayout refreshLayout;

    public ClearEditText commentInput;
    public Button submitButton;
    public ImageView anonymousButton;
    public String teacherId;
    public FileCommentAdapter adapter;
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
        adapter = new FileCommentAdapter(R.layout.item_comment_news, commentList);
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_comment.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadComments();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new JobDetailsRefreshListener(this));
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
            followUserId = bean.getUserId();
            String reportType = ClassCommentUtils.getMode() == 1 ? "5" : "13";
            AlertDialogUtils.showCommentMoreDialog(getActivity(), followFlag, follow, "举报", this::toggleFollow,
                    reportType, String.valueOf(jobBean.getId()), String.valueOf(bean.getId()), String.valueOf(bean.getUserId()));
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
                .execute(new JobFollowCallback(this, followUserId));
    }

    public void setDataLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static List<FileComment.ListBean> getCommentList(JobDetailsComFragment fragment) {
        return fragment.commentList;
    }

    public static FileCommentAdapter getAdapter(JobDetailsComFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(JobDetailsComFragment fragment) {
        return fragment.page;
    }

    public static void setPage(JobDetailsComFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getPageSize(JobDetailsComFragment fragment) {
        return fragment.pageSize;
    }

    public static int getRefreshType(JobDetailsComFragment fragment) {
        return fragment.refreshType;
    }

    public static int getFollowState(JobDetailsComFragment fragment) {
        return fragment.followState;
    }

    //作业提交详情
    public CourseJVDetailsBean jobBean;

    public JobDetailsComFragment(CourseJVDetailsBean jobBean, ClearEditText commentInput, Button submitButton, ImageView anonymousButton) {
        this.jobBean = jobBean;
        this.teacherId = String.valueOf(jobBean.getSpeakerId());
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
    }

    private Map<String, String> listParams(int page, int num) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", String.valueOf(jobBean.getId()));
        maps.put("userId", AppPreferences.getUserId());
        maps.put("page", String.valueOf(page));
        maps.put("num", String.valueOf(num));
        return maps;
    }

    /**
     * 第一页; with refreshType 2 (after a follow change) every row loaded so far, as one page.
     */
    public void loadComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, this,
                new JSONObject(refreshType == 2 ? listParams(1, pageSize) : listParams(page, pageSize)).toString(),
                new JobCommentLoadCallback(this));
    }

    public void loadMoreComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, this,
                new JSONObject(listParams(page, 10)).toString(), new JobCommentMoreCallback(this));
    }

    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        maps.put("coursewareHomeworkCommitId", String.valueOf(jobBean.getId()));
        maps.put("coursewareId", String.valueOf(jobBean.getCoursewareId()));
        maps.put("homeworkType", jobBean.getHomeworkType());
        maps.put("courseid", String.valueOf(jobBean.getCourseid()));
        maps.put("byCommentedUserId", String.valueOf(jobBean.getUserId()));
        maps.put("discuss", commentInput.getText().toString());
        maps.put("cryptonym", String.valueOf(cryptonym));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareDiscussHomework, this,
                new JSONObject(maps).toString(), new JobCommentSubmitCallback(this));
    }

    public static void loadComments(JobDetailsComFragment fragment) {
        fragment.loadComments();
    }

    public static void loadMoreComments(JobDetailsComFragment fragment) {
        fragment.loadMoreComments();
    }

    public static int nextPage(JobDetailsComFragment fragment) {
        return ++fragment.page;
    }

    public static void setRefreshType(JobDetailsComFragment fragment, int refreshType) {
        fragment.refreshType = refreshType;
    }

    public static void setPageSize(JobDetailsComFragment fragment, int pageSize) {
        fragment.pageSize = pageSize;
    }

    public static CourseJVDetailsBean getJobBean(JobDetailsComFragment fragment) {
        return fragment.jobBean;
    }

    public static void sendSystemMessage(JobDetailsComFragment f, String userid, String name, String credit, ActionCallback callback) {
        f.addUserCredit(userid, name, credit, callback);
    }

    public static void sendPushMessage(JobDetailsComFragment f, String userid, String name, String credit, ActionCallback callback) {
        f.addUserCredit(userid, name, credit, callback);
    }

    public static void sendFollowNotice(JobDetailsComFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                        String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }
}

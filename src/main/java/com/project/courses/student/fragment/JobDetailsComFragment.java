/*
 * Shows the comment tab for one homework submission, whose details arrive as a serializable bean
 * in the arguments. The bean's id keys both the comment list and new comments. Loading, paging,
 * posting and the follow flow use BaseCommentFragment's shared state, and this class supplies the
 * request bodies and its own callbacks. With refreshType 2, loadComments fetches every row so far
 * as one page of pageSize rows. Static wrappers expose paging, the bean, credit grants and notices
 * to code that holds the fragment.
 */
package com.project.courses.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.project.base.core.callback.JsonCallback;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClearEditText;
import com.project.courses.R;
import com.project.courses.student.bean.FileComment;

import org.json.JSONObject;

import java.util.HashMap;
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
public class JobDetailsComFragment extends BaseCommentFragment {

    //作业提交详情
    public CourseJVDetailsBean jobBean;

    public JobDetailsComFragment() {
    }

    /**
     * The teacher id is taken from the submission's speaker id; only the bean goes into the
     * arguments, and the input views are kept in fields.
     */
    public JobDetailsComFragment(CourseJVDetailsBean jobBean, ClearEditText commentInput, Button submitButton, ImageView anonymousButton) {
        this.jobBean = jobBean;
        this.teacherId = String.valueOf(jobBean.getSpeakerId());
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
        Bundle args = new Bundle();
        args.putSerializable("jobBean", jobBean);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // Replaces the constructor's bean with the copy held in the arguments, so later reads
            // use that copy.
            jobBean = (CourseJVDetailsBean) getArguments().getSerializable("jobBean");
        }
        super.initView(view);
    }

    private Map<String, String> listParams(int page, int num) {
        Map<String, String> maps = new HashMap<>();
        // Falls back to id 0 when no bean is set, so the list request is still well-formed.
        maps.put("id", String.valueOf(jobBean == null ? 0 : jobBean.getId()));
        maps.put("userId", AppPreferences.getUserId());
        maps.put("page", String.valueOf(page));
        maps.put("num", String.valueOf(num));
        return maps;
    }

    /**
     * 第一页; with refreshType 2 (after a follow change) every row loaded so far, as one page.
     */
    @Override
    public void loadComments() {
        // When refreshType is 2, it asks for page 1 with pageSize rows, for example 30 after
        // setPageSize(30), so all rows come back at once; otherwise it asks for the current page
        // with 10 rows.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, this,
                new JSONObject(refreshType == 2 ? listParams(1, pageSize) : listParams(page, 10)).toString(),
                new JobCommentLoadCallback(this));
    }

    public void loadMoreComments() {
        // A load-more always uses the fixed size 10, not pageSize, so a pageSize raised for a
        // reload has no effect here.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, this,
                new JSONObject(listParams(page, 10)).toString(), new JobCommentMoreCallback(this));
    }

    @Override
    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        // The comment is tied to the submission id, its courseware, its homework type and course,
        // and to the submitter as "byCommentedUserId", all read from jobBean.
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
        // Advances page and returns the new value, so the following loadMoreComments asks for it;
        // from 1 it returns 2.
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
        // Both sendSystemMessage and sendPushMessage call addUserCredit with the same arguments.
        f.addUserCredit(userid, name, credit, callback);
    }

    public static void sendPushMessage(JobDetailsComFragment f, String userid, String name, String credit, ActionCallback callback) {
        f.addUserCredit(userid, name, credit, callback);
    }

    public static void sendFollowNotice(JobDetailsComFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                        String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    @Override
    public BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> createAdapter() {
        return new FileCommentAdapter(R.layout.item_comment_news, commentList);
    }

    @Override
    public RefreshListenerAdapter createRefreshListener() {
        return new JobDetailsRefreshListener(this);
    }

    @Override
    public JsonCallback<LzyResponse<Integer>> createFollowCallback(int userId) {
        return new JobFollowCallback(this, userId);
    }

    @Override
    public int authorOf(FileComment.ListBean bean) {
        return bean.getUserId();
    }

    @Override
    public int reportTypeId() {
        // Submission id, or 0 when no bean is set, as in listParams.
        return jobBean == null ? 0 : jobBean.getId();
    }
}

/*
 * Shows and posts comments on a live session, treated as a courseware item with the fixed category
 * "3-". The session id goes in the coursewareId field of every request. The teacher, session and
 * course ids come through the constructor, are saved in the arguments, and are restored in
 * initView before the base class builds the list. Paging and the refreshType 2 full reload work as
 * on the other comment tabs, and static wrappers expose paging, ids, credit and notices.
 */
package com.project.courses.student.fragment;

import android.os.Bundle;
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

import courses.student.callback.LiveCommentLoadCallback;
import courses.student.callback.LiveCommentMoreCallback;
import courses.student.callback.LiveCommentRefreshListener;
import courses.student.callback.LiveCommentSubmitCallback;
import courses.student.callback.LiveFollowCallback;
import com.project.courses.student.adapter.LiveCommentAdapter;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 直播回放的评论tab (comments on the live session as a courseware chapter of type "3-")
 */
public class LiveCommentFragment extends BaseCommentFragment {

    //空页面 (the same view as empty_view)
    public LinearLayout empty;
    public int liveBroadcastId;
    public int courseId;

    public LiveCommentFragment() {
    }

    /**
     * Unlike the courseware tab, the teacher id is also stored in the arguments, so it survives a
     * rebuild.
     */
    public LiveCommentFragment(String teacherId, int liveBroadcastId, ClearEditText commentInput, Button submitButton,
                               ImageView anonymousButton, int courseId) {
        this.teacherId = teacherId;
        this.liveBroadcastId = liveBroadcastId;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        args.putInt("liveBroadcastId", liveBroadcastId);
        args.putInt("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId");
            liveBroadcastId = getArguments().getInt("liveBroadcastId");
            courseId = getArguments().getInt("courseId");
        }
        // Copies the base empty view before super.initView runs, so the field is already set for
        // anything that follows.
        empty = empty_view;
        super.initView(view);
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

    @Override
    public void loadComments() {
        // With refreshType 2 it asks for page 1 with pageSize rows; otherwise it asks for the
        // current page with 10 rows.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(refreshType == 2 ? listParams(1, pageSize) : listParams(page, 10)).toString(),
                new LiveCommentLoadCallback(this));
    }

    public void loadMoreComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(page, 10)).toString(), new LiveCommentMoreCallback(this));
    }

    @Override
    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("coursewareId", String.valueOf(liveBroadcastId));
        maps.put("coursewareType", "3-");
        maps.put("userId", AppPreferences.getUserId());
        // The teacher id is sent as "speakerId", unlike the courseware tab, which sends its
        // chapter id there.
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
        // Returns the following page without storing it, unlike JobDetailsComFragment.nextPage; to
        // move forward, the caller has to set page itself.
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

    public static int getLiveBroadcastId(LiveCommentFragment fragment) {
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

    @Override
    public BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> createAdapter() {
        return new LiveCommentAdapter(R.layout.item_comment_news, commentList);
    }

    @Override
    public RefreshListenerAdapter createRefreshListener() {
        return new LiveCommentRefreshListener(this);
    }

    @Override
    public JsonCallback<LzyResponse<Integer>> createFollowCallback(int userId) {
        return new LiveFollowCallback(this, userId);
    }

    @Override
    public int authorOf(FileComment.ListBean bean) {
        // Live comment rows store their author under getUserid, a different getter from the other
        // comment tabs.
        return bean.getUserid();
    }

    @Override
    public int reportTypeId() {
        return liveBroadcastId;
    }
}

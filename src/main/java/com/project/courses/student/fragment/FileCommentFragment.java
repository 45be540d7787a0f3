/*
 * Lists, pages and posts comments on a courseware item such as homework, a video or a live
 * session, sending the item's id and category with each request. The shared list, adapter, input
 * views and paging fields come from BaseCommentFragment; this class fills in the request bodies
 * and the item-specific callbacks and listeners. After a follow change, loadType 2 together with
 * reloadCount makes the next load fetch every row loaded so far as one first page, and refreshType
 * tells the callback which case it is handling. Static wrappers let code holding the fragment
 * drive loads, read ids and send notices.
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

import courses.student.callback.FileCommentFollowCallback;
import courses.student.callback.FileCommentListCallback;
import courses.student.callback.FileCommentLoadCallback;
import courses.student.callback.FileCommentRefreshListener;
import courses.student.callback.FileCommentSubmitCallback;
import com.project.courses.student.adapter.FileCommentAdapter;

/**
 * 积件评论 (作业、视频等课件下的评论tab)
 */
public class FileCommentFragment extends BaseCommentFragment {

    public int courseId;
    //积件ID
    public int resourceId;
    //积件类别: 1- 作业, 2- 视频, 3- 直播
    public String commentType;
    /**
     * Chapter id, which submitComment sends as "speakerId".
     */
    public int chapterId;
    /**
     * 0 normal, 2 after a follow change (the next load-more continues after the reloaded rows).
     */
    public int loadType = 0;
    /**
     * Number of rows to fetch again in one request when loadType is 2; when it is 0 or less, a
     * normal page size is used.
     */
    public int reloadCount = 0;

    public FileCommentFragment() {
    }

    /**
     * Only the ids and the category go into the arguments; the teacher id and the input, submit
     * and anonymous views are kept in fields only.
     */
    public FileCommentFragment(String teacherId, int courseId, int resourceId, String commentType, int chapterId,
                               ClearEditText commentInput, Button submitButton, ImageView anonymousButton) {
        this.teacherId = teacherId;
        this.courseId = courseId;
        this.resourceId = resourceId;
        this.commentType = commentType;
        this.chapterId = chapterId;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("resourceId", resourceId);
        args.putString("commentType", commentType);
        args.putInt("chapterId", chapterId);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            resourceId = getArguments().getInt("resourceId");
            commentType = getArguments().getString("commentType");
            chapterId = getArguments().getInt("chapterId");
        }
        // Arguments are read before the base initView, which may already use these ids.
        super.initView(view);
    }

    private Map<String, String> listParams(int page, int num) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        maps.put("coursewareId", String.valueOf(resourceId));
        maps.put("coursewareType", commentType);
        maps.put("page", String.valueOf(page));
        maps.put("num", String.valueOf(num));
        return maps;
    }

    /**
     * 第一页 (or, after a follow change, every row loaded so far)
     */
    @Override
    public void loadComments() {
        // Examples: loadType 2 with reloadCount 30 gives page 1 and num 30; loadType 2 with
        // reloadCount 0 gives page 1 and num pageSize; loadType 0 gives the current page and
        // pageSize.
        int num = loadType == 2 && reloadCount > 0 ? reloadCount : pageSize;
        // Copies the load type to refreshType before the request, so the callback can tell a
        // reload of all rows from an ordinary first page.
        refreshType = loadType;
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(loadType == 2 ? 1 : page, num)).toString(), new FileCommentLoadCallback(this));
    }

    /**
     * 下一页
     */
    public void loadMoreComments() {
        // Always uses the current page and pageSize, whatever loadType is, and hands the result to
        // a separate callback from loadComments.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(page, pageSize)).toString(), new FileCommentListCallback(this));
    }

    @Override
    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("coursewareId", String.valueOf(resourceId));
        maps.put("coursewareType", commentType);
        maps.put("userId", AppPreferences.getUserId());
        maps.put("speakerId", String.valueOf(chapterId));
        maps.put("courseid", String.valueOf(courseId));
        // Sends the raw text from the input, along with the anonymous flag from the base class as
        // "cryptonym".
        maps.put("discuss", commentInput.getText().toString());
        maps.put("cryptonym", String.valueOf(cryptonym));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareDiscussChapter, this,
                new JSONObject(maps).toString(), new FileCommentSubmitCallback(this));
    }

    public void setLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static void loadComments(FileCommentFragment fragment) {
        fragment.loadComments();
    }

    /**
     * Same as loadComments(fragment); both names call the instance loadComments.
     */
    public static void loadData(FileCommentFragment fragment) {
        fragment.loadComments();
    }

    public static void loadMoreData(FileCommentFragment fragment) {
        fragment.loadMoreComments();
    }

    public static int getLoadType(FileCommentFragment fragment) {
        return fragment.loadType;
    }

    public static void setLoadType(FileCommentFragment fragment, int loadType) {
        fragment.loadType = loadType;
    }

    public static void setReloadCount(FileCommentFragment fragment, int reloadCount) {
        fragment.reloadCount = reloadCount;
    }

    /**
     * The page after the last one requested.
     */
    public static int getLastPage(FileCommentFragment fragment) {
        // Returns the value without changing page, so calling it twice gives the same number.
        return fragment.page + 1;
    }

    public static String getCommentType(FileCommentFragment fragment) {
        return fragment.commentType;
    }

    public static int getCourseId(FileCommentFragment fragment) {
        return fragment.courseId;
    }

    public static int getChapterId(FileCommentFragment fragment) {
        return fragment.chapterId;
    }

    public static int getResourceId(FileCommentFragment fragment) {
        return fragment.resourceId;
    }

    /**
     * Passes all ten values unchanged to sendUMengMessage on the fragment.
     */
    public static void sendNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                  String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendMapCommentNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                            String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Each of the six send...Notice wrappers passes its arguments unchanged to sendNotice, so
        // they differ only by name.
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendMapReplyNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                          String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendMapSubReplyNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                             String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendGroupCommentNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                              String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendGroupReplyNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                            String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendGroupSubReplyNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                               String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        sendNotice(f, userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    @Override
    public BaseQuickAdapter<FileComment.ListBean, BaseViewHolder> createAdapter() {
        return new FileCommentAdapter(R.layout.item_comment_news, commentList);
    }

    @Override
    public RefreshListenerAdapter createRefreshListener() {
        return new FileCommentRefreshListener(this);
    }

    @Override
    public JsonCallback<LzyResponse<Integer>> createFollowCallback(int userId) {
        return new FileCommentFollowCallback(this, userId);
    }

    @Override
    public int authorOf(FileComment.ListBean bean) {
        // Comment rows for this screen store their author in getUserId, unlike the live screen,
        // which reads getUserid.
        return bean.getUserId();
    }

    @Override
    public int reportTypeId() {
        return resourceId;
    }
}

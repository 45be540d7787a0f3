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

import courses.student.callback.FileCommentFollowCallback;
import courses.student.callback.FileCommentListCallback;
import courses.student.callback.FileCommentLoadCallback;
import courses.student.callback.FileCommentRefreshListener;
import courses.student.callback.FileCommentSubmitCallback;
import com.project.courses.student.adapter.FileCommentAdapter;

/**
 * 积件评论 (作业、视频等课件下的评论tab)
 */
public class FileCommentFragment extends BaseFragment {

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
        refreshLayout.setOnRefreshListener(new FileCommentRefreshListener(this));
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
                    reportType, String.valueOf(resourceId), String.valueOf(bean.getId()), String.valueOf(bean.getUserId()));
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
                .execute(new FileCommentFollowCallback(this, followUserId));
    }

    public void setDataLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static List<FileComment.ListBean> getCommentList(FileCommentFragment fragment) {
        return fragment.commentList;
    }

    public static FileCommentAdapter getAdapter(FileCommentFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(FileCommentFragment fragment) {
        return fragment.page;
    }

    public static void setPage(FileCommentFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getPageSize(FileCommentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getRefreshType(FileCommentFragment fragment) {
        return fragment.refreshType;
    }

    public static int getFollowState(FileCommentFragment fragment) {
        return fragment.followState;
    }

    public int courseId;
    //积件ID
    public int resourceId;
    //积件类别: 1- 作业, 2- 视频, 3- 直播
    public String commentType;
    public int chapterId;
    /**
     * 0 normal, 2 after a follow change (the next load-more continues after the reloaded rows).
     */
    public int loadType = 0;
    public int reloadCount = 0;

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
    public void loadComments() {
        int num = loadType == 2 && reloadCount > 0 ? reloadCount : pageSize;
        refreshType = loadType;
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(loadType == 2 ? 1 : page, num)).toString(), new FileCommentLoadCallback(this));
    }

    /**
     * 下一页
     */
    public void loadMoreComments() {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, this,
                new JSONObject(listParams(page, pageSize)).toString(), new FileCommentListCallback(this));
    }

    public void submitComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("coursewareId", String.valueOf(resourceId));
        maps.put("coursewareType", commentType);
        maps.put("userId", AppPreferences.getUserId());
        maps.put("speakerId", String.valueOf(chapterId));
        maps.put("courseid", String.valueOf(courseId));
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

    public static void sendNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                  String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
        f.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendMapCommentNotice(FileCommentFragment f, String userid, String name, String type, String courseid, String coursewareId,
                                            String livebroadcastId, String circleId, String followUserId, String isAnonymous, String bmStatus) {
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
}

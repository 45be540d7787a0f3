/*
 * Shows one submitted homework file and lets the viewer follow its author, score it or open its
 * comments. initViews reads jobId, type and url from the launching Intent, and initData posts the
 * job id and user id to the commit-details endpoint with a JobDetailsCallback holding this
 * activity. Clicks on five bound views reach onClick, which branches on view id. The details and
 * followStatus fields are state shared by the click paths. The static accessors let outside
 * classes read or set that state, re-run the details request or send messages through this
 * activity.
 */
package com.project.courses.student.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.ZoomRecyclerView;
import com.project.courses.R;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;
import com.project.courses.student.bean.CourseJVDetailsBean;

import app.user.AppPreferences;
import app.course.detail.callback.FollowCallback;
import app.course.detail.callback.JobDetailsCallback;
import app.course.detail.callback.ScoreSubmitCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/courses/student/activity/CoursejobFileDetailsActivity")
public class CoursejobFileDetailsActivity extends BaseActivity {
    public static String TAG = "jobfile";

    @BindView(2131427434)
    public ImageView alivcTitleBack;
    @BindView(2131427437)
    public TextView alivcTitleTitle;
    @BindView(2131427436)
    public ImageView alivcTitleSmallMore;
    @BindView(2131427769)
    public ImageView ivHeaderImage;
    @BindView(2131428412)
    public TextView tvName;
    @BindView(2131428472)
    public TextView tvTeacherFenshu;
    @BindView(2131428423)
    public TextView tv_pingfen;
    @BindView(2131428164)
    public ZoomRecyclerView rv_img;
    @BindView(2131427900)
    public LinearLayout llMyJob;
    @Autowired
    public int jobId;
    @Autowired
    public String type;
    @Autowired
    public String url;
    /**
     * Stays null until something calls setDetails, so the click paths that read it check for null
     * first.
     */
    public CourseJVDetailsBean details;
    /**
     * Read from details when the more dialog opens: 1 shows a mutual-follow label, 0 an
     * already-following label, and any other value a follow label.
     */
    public int followStatus;
    /**
     * Starts empty and in this class is only written through setPendingText.
     */
    public String pendingText = "";

    // Accessors used by the request callbacks and click listeners.
    public static int getFollowStatus(CoursejobFileDetailsActivity activity) {
        return activity.followStatus;
    }

    /**
     * Lets a callback re-run the details request, for example after a follow or a score change.
     */
    public static void reloadDetails(CoursejobFileDetailsActivity activity) {
        activity.loadDetails();
    }

    public static CourseJVDetailsBean getDetails(CoursejobFileDetailsActivity activity) {
        return activity.details;
    }

    /**
     * Returns its argument so a caller can store and use the bean in one expression.
     */
    public static CourseJVDetailsBean setDetails(CoursejobFileDetailsActivity activity, CourseJVDetailsBean details) {
        activity.details = details;
        return details;
    }

    public static String setPendingText(CoursejobFileDetailsActivity activity, String pendingText) {
        activity.pendingText = pendingText;
        return pendingText;
    }

    /**
     * Delegates to the inherited sendUMengMessage with the arguments in the same order.
     */
    public static void forwardUMengMessage(CoursejobFileDetailsActivity activity, String userid, String messageTemplateName,
            String type, String courseid, String coursewareId, String livebroadcastId, String circleId,
            String followUserId, String isAnonymous, String showCommentFlag) {
        activity.sendUMengMessage(userid, messageTemplateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, showCommentFlag);
    }

    /**
     * Routes through sendTypedMessage, which passes the arguments on to
     * sendUMengMessageWithCommitId.
     */
    public static void forwardTypedMessage(CoursejobFileDetailsActivity activity, int userid, String name, String type,
            String courseid, String coursewareId, String livebroadcastId, String circleId,
            String followUserId, String isAnonymous, String commitId) {
        activity.sendTypedMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, commitId);
    }

    @Override
    public void initViews() {
        // Re-reads the extras the router injection also fills, with jobId falling back to 0 here
        // when the extra is missing.
        jobId = getIntent().getIntExtra("jobId", 0);
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        loadDetails();
    }

    @Override
    public void initListeners() {
    }

    /**
     * These five ids are the views that the binding class wires to onClick.
     */
    @OnClick({2131427434, 2131427436, 2131428423, 2131428472, 2131428425})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alivc_title_back) {
            // A browse record is sent only when details and its courseware id exist, but the
            // screen finishes either way.
            if (this.details != null && this.details.getCoursewareId() != null) {
                // Numbers become strings by concatenating with "", so a jobId of 42 is sent as
                // "42".
                loadjobBroWse(AppPreferences.getUserId(),
                        this.details.getCoursewareId() + "",
                        this.details.getHomeworkType(),
                        this.details.getCourseid() + "",
                        this.details.getSpeakerId() + "",
                        this.details.getUserId() + "",
                        jobId + "");
            }
            finish();
            return;
        }
        if (id == R.id.alivc_title_small_more) {
            if (details == null) {
                return;
            }
            // Refreshed from details on each open so that toggleFollow acts on the status shown in
            // this dialog.
            followStatus = details.getFollowersStatus();
            AlertDialogUtils.showActionDialog(this, 0,
                    followStatus == 1 ? "相互关注" : followStatus == 0 ? "已关注" : "关注",
                    "举报",
                    () -> toggleFollow(),
                    "16",
                    String.valueOf(jobId),
                    "",
                    String.valueOf(details.getUserId()));
            return;
        }
        if (id == R.id.tv_pingfen) {
            // Only type "1" opens the score dialog, and any other type ignores the tap.
            if (type.equals("1")) {
                showScoreDialog();
                return;
            }
            return;
        }
        if (id == R.id.tv_teacher_fenshu) {
            if (type.equals("1")) {
                showScoreDialog();
                return;
            }
            return;
        }
        if (id == R.id.tv_pinglun) {
            // Passes the job id and the current details bean, which may still be null if loading
            // has not finished.
            startActivity(new Intent(this, FileDetailsCommentActivity.class)
                    .putExtra("jobId", jobId)
                    .putExtra("videobean", details));
        }
    }

    // Unfollows when already following (0) or mutual (1), otherwise follows.
    private void toggleFollow() {
        // With followStatus 2 the add endpoint is posted, while with 0 or 1 the delete endpoint is
        // posted.
        postFollowRequest(
                followStatus != 0 && followStatus != 1
                        ? UrlPaths.addMyFollowLecturer
                        : UrlPaths.deleteMyFollowLecturer,
                String.valueOf(details.getUserId()));
    }

    private void showScoreDialog() {
        if (details == null) {
            return;
        }
        // The dialog's text is handed to submitScore as typed, and details is checked first
        // because submitScore reads it without a check.
        AlertDialogUtils.showScoreInputDialog(this, details.getNickname(), editText -> submitScore(editText.getText().toString()));
    }

    /**
     * The casts keep the builder chain typed as PostRequest between the params calls, and
     * FollowCallback receives the followed user's id along with this activity.
     */
    private void postFollowRequest(String url, String followUserId) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url)
                .tag(this))
                .params("userid", AppPreferences.getUserId()))
                .params("followUserid", followUserId))
                .execute(new FollowCallback(this, followUserId));
    }

    private void loadDetails() {
        // Builds a JSON body whose values are all strings, for example {"id":"42","userId":"..."}
        // for jobId 42.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(jobId));
        params.put("userId", AppPreferences.getUserId());
        HttpManager.getInstance().postRequestUpJson(
                UrlPaths.coursewareHomeworkCommitDetails,
                this,
                new JSONObject(params).toString(),
                new JobDetailsCallback(this));
    }

    private void submitScore(String scoreText) {
        // Sends the score text without parsing or range checks, so any validation is left to the
        // server or the callback.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(jobId));
        params.put("homeworkScore", scoreText);
        params.put("speakerId", String.valueOf(details.getSpeakerId()));
        HttpManager.getInstance().postRequestUpJson(
                UrlPaths.updateHomeworkScore,
                this,
                new JSONObject(params).toString(),
                new ScoreSubmitCallback(this, scoreText));
    }

    @Override
    public void onBackPressed() {
        // The base behaviour runs first, and the browse record is then sent only when details has
        // loaded.
        super.onBackPressed();
        if (details == null) {
            return;
        }
        loadjobBroWse(AppPreferences.getUserId(),
                details.getCoursewareId() + "",
                details.getHomeworkType() + "",
                details.getCourseid() + "",
                details.getSpeakerId() + "",
                details.getUserId() + "",
                jobId + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_job_file_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    /**
     * Takes the user id as an int and forwards every argument unchanged.
     */
    public void sendTypedMessage(int userid, String name, String type, String courseid, String coursewareId,
                                 String livebroadcastId, String circleId, String followUserId, String isAnonymous, String commitId) {
        sendUMengMessageWithCommitId(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, commitId);
    }

    /**
     * Has the same effect as forwardTypedMessage, through sendTypedMessage.
     */
    public static void relayMessageWithId(CoursejobFileDetailsActivity activity, int userid, String name, String type,
                                          String courseid, String coursewareId, String livebroadcastId, String circleId,
                                          String followUserId, String isAnonymous, String commitId) {
        activity.sendTypedMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, commitId);
    }

    /**
     * Passes bmStatus in the last argument slot of sendUMengMessage.
     */
    public static void relayUMengMessage(CoursejobFileDetailsActivity activity, String userid, String name, String type,
                                         String courseid, String coursewareId, String livebroadcastId, String circleId,
                                         String followUserId, String isAnonymous, String bmStatus) {
        activity.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }
}

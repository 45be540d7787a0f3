/*
 * Loads one homework submission by its id. Once the details arrive, the activity builds the
 * comment tab and fetches a play auth so the Aliyun player can start the video. The binding class
 * fills the public view fields and routes clicks to onClick, which acts only once jobDetails is
 * set. The more button offers follow or report, and a follow tap goes through toggleFollow using
 * followStatus. A lecturer's score goes through submitScore, and the player is forwarded the
 * activity's resume, stop and destroy.
 */
package com.project.courses.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.ClearEditText;
import com.project.courses.R;
import com.project.courses.student.bean.CourseJVDetailsBean;
import com.project.courses.student.fragment.JobDetailsComFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.course.detail.callback.CoursejobDetailsCallback;
import app.course.detail.callback.FollowUserCallback;
import app.course.detail.callback.HomeworkScoreCallback;
import app.user.AppPreferences;

/**
 * 视频作业详情: plays the submitted video, shows and (for the lecturer) takes the score, follow,
 * and the submission's comments.
 */
@Route(path = "/courses/student/activity/CoursejobVideoDetailsActivity")
public class CoursejobVideoDetailsActivity extends BaseActivity {
    /**
     * Bound from the layout by CoursejobVideoDetailsActivity_ViewBinding; initViews calls into the
     * player, so binding must happen first.
     */
    public AliyunVodPlayerView mAliyunVodPlayerView;
    public ImageView alivcTitleBack;
    public ImageView alivcTitleSmallMore;
    public TextView tv_job;
    public TextView tvFenshu;
    public TextView tv_pingfen;
    public XTabLayout tab;
    public ViewPager viewPager;
    public LinearLayout ll_emotion;
    public ClearEditText barEditText;
    public Button barBtnSend;
    public ImageView iv_niming;

    //提交记录id
    public int targetId;
    public String name;
    //"1" 讲师 (可评分), 其他 学员
    public String userRole = "";
    /**
     * This is null until the details request answers. onClick checks it before the follow and
     * score actions, and initJobView, setPlaySource, toggleFollow and submitScore require it to be
     * set.
     */
    public CourseJVDetailsBean jobDetails;
    /**
     * Copied from jobDetails on each tap of the more button and by setJobDetails. A value of 0 or
     * 1 means the user already follows the author, so toggleFollow unfollows; any other value
     * follows.
     */
    public int followStatus;
    /**
     * One VidAuth is reused for every play auth answer, so a later answer overwrites the earlier
     * vid and auth.
     */
    public VidAuth vidAuth = new VidAuth();
    public JobDetailsComFragment commentFragment;
    /**
     * There is only one title, matching the single comment fragment that initJobView adds.
     */
    public String[] titles = {"评论"};

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_job_video_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, which is then sent as the submission id.
        targetId = getIntent().getIntExtra("jobId", 0);
        name = getIntent().getStringExtra("name");
        // A missing role becomes the empty string, so the "1".equals check in onClick treats the
        // user as not a lecturer.
        userRole = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setCoverResource(R.mipmap.video_default);
    }

    @Override
    public void initData() {
        loadDetails(1);
    }

    @Override
    public void initListeners() {
    }

    /**
     * @param mode 1: first load, also builds the comments tab and the player source
     */
    private void loadDetails(int mode) {
        // The JSON body holds two strings: the submission id and the current user's id.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(targetId));
        params.put("userId", AppPreferences.getUserId());
        // Passing the mode on lets the callback tell a first load from later reloads.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitDetails, this,
                new JSONObject(params).toString(), new CoursejobDetailsCallback(this, mode));
    }

    private void initJobView() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment gets the details and the bottom bar's edit text, send button and anonymous
        // icon, so comment input is handled there; this activity has no handlers for them.
        commentFragment = new JobDetailsComFragment(jobDetails, barEditText, barBtnSend, iv_niming);
        fragments.add(commentFragment);
        // Calling this again replaces the adapter and commentFragment with fresh ones.
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setupWithViewPager(viewPager);
        // The input bar is shown only now, once a fragment exists to take its input.
        ll_emotion.setVisibility(View.VISIBLE);
        //自己的作业不显示关注
        alivcTitleSmallMore.setVisibility(String.valueOf(jobDetails.getUserId()).equals(AppPreferences.getUserId())
                ? View.GONE : View.VISIBLE);
    }

    /**
     * The uploaded video's id is sent for a play auth, which the player takes.
     */
    public void setPlaySource() {
        HashMap<String, String> params = new HashMap<>();
        // The submission's homeworkUrl is sent as the Aliyun video id.
        params.put("aliyunVideoId", jobDetails.getHomeworkUrl());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.playAuthByAliyunVideoId, this, new JSONObject(params).toString(),
                new JsonCallback<LzyResponse<VideoPlayAuthBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
                        // With no data the player gets no source and keeps showing the cover image
                        // set in initViews.
                        if (response.body().data != null) {
                            vidAuth.setVid(response.body().data.getAliyunVideoId());
                            vidAuth.setPlayAuth(response.body().data.getPlayAuth());
                            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
                            // Handing over the auth starts playback, because auto play was
                            // switched on in initViews.
                            mAliyunVodPlayerView.setAuthInfo(vidAuth);
                        }
                    }
                });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alivc_title_back) {
            finish();
        } else if (id == R.id.alivc_title_small_more && jobDetails != null) {
            // followStatus is refreshed here so that the dialog label and toggleFollow see the
            // same value.
            followStatus = jobDetails.getFollowersStatus();
            // The first option's label comes from followStatus: 1 gives 相互关注, 0 gives 已关注 and
            // anything else gives 关注. toggleFollow is its action, and "16", the submission id, an
            // empty string and the author's id are passed on unchanged.
            AlertDialogUtils.showActionDialog(this, 0,
                    followStatus == 1 ? "相互关注" : followStatus == 0 ? "已关注" : "关注", "举报",
                    this::toggleFollow, "16", String.valueOf(targetId), "", String.valueOf(jobDetails.getUserId()));
        } else if (id == R.id.tv_pingfen && jobDetails != null) {
            // Only the lecturer role opens the score dialog; for anyone else the tap does nothing.
            if ("1".equals(userRole)) {
                // The dialog text is passed on as typed; nothing here parses or limits it.
                AlertDialogUtils.showScoreInputDialog(this, jobDetails.getNickname(), editText -> submitScore(editText.getText().toString()));
            }
        }
    }

    private void toggleFollow() {
        // Example: followStatus 1 shows 相互关注 and posts to deleteMyFollowLecturer, while any value
        // other than 0 or 1 shows 关注 and posts to addMyFollowLecturer.
        String url = followStatus == 0 || followStatus == 1 ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer;
        String followUserId = String.valueOf(jobDetails.getUserId());
        // Unlike the JSON bodies used elsewhere here, this request sends form parameters. The
        // callback is given the followed user's id.
        OkGo.<LzyResponse<Integer>>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", followUserId)
                .execute(new FollowUserCallback(this, followUserId));
    }

    private void submitScore(String score) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(targetId));
        params.put("homeworkScore", score);
        // The lecturer id comes from the submission's details, not from the current user.
        params.put("speakerId", String.valueOf(jobDetails.getSpeakerId()));
        // HomeworkScoreCallback is handed the same score string that was sent.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateHomeworkScore, this,
                new JSONObject(params).toString(), new HomeworkScoreCallback(this, score));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and stop are forwarded to the player after the activity's own handling.
        mAliyunVodPlayerView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAliyunVodPlayerView.onStop();
    }

    @Override
    public void onDestroy() {
        // The player is torn down before super.onDestroy, while the activity is still intact.
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    /**
     * These static methods take the activity as an argument, so outside code can read and change
     * its fields and call its private initJobView.
     */
    public static CourseJVDetailsBean getJobDetails(CoursejobVideoDetailsActivity activity) {
        return activity.jobDetails;
    }

    public static void setJobDetails(CoursejobVideoDetailsActivity activity, CourseJVDetailsBean jobDetails) {
        activity.jobDetails = jobDetails;
        // Setting details also resets followStatus from them, so the two agree right after a load.
        activity.followStatus = jobDetails.getFollowersStatus();
    }

    public static int getFollowStatus(CoursejobVideoDetailsActivity activity) {
        return activity.followStatus;
    }

    public static void setFollowStatus(CoursejobVideoDetailsActivity activity, int followStatus) {
        activity.followStatus = followStatus;
    }

    public static void initJobView(CoursejobVideoDetailsActivity activity) {
        activity.initJobView();
    }

    /**
     * The two overloads differ by the type of userid. The String form forwards to sendUMengMessage
     * with bmStatus, and the int form forwards to sendUMengMessageWithCommitId with commitId.
     */
    public static void sendMessageFromActivity(CoursejobVideoDetailsActivity activity, String userid, String name, String type,
                                               String courseid, String coursewareId, String livebroadcastId, String circleId,
                                               String followUserId, String isAnonymous, String bmStatus) {
        activity.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }

    public static void sendMessageFromActivity(CoursejobVideoDetailsActivity activity, int userid, String name, String type,
                                               String courseid, String coursewareId, String livebroadcastId, String circleId,
                                               String followUserId, String isAnonymous, String commitId) {
        activity.sendUMengMessageWithCommitId(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, commitId);
    }
}

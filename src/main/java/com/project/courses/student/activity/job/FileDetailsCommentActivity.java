/*
 * Shows the discussion comments for one submitted homework item and lets the user post a new
 * comment, optionally marked anonymous. initViews reads the job id and detail bean from the
 * intent, and initData sets up the emoticon keyboard and list adapter and requests the first page.
 * initListeners uses the adapter that initData creates, so initData must run first. Paging is
 * driven by a refresh listener and load callbacks built around this activity, which can reach its
 * private loaders and fields through the static methods at the end. The page, loadedCount and
 * follow fields are therefore mutable state shared with those classes.
 */
package com.project.courses.student.activity.job;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.R;
import com.project.courses.student.adapter.FileCommentAdapter;
import com.project.courses.student.bean.CourseJVDetailsBean;
import com.project.courses.student.bean.FileComment;

import app.user.AppPreferences;
import app.course.filecomment.FileDetailsRefreshListener;
import app.course.filecomment.FollowCallback;
import app.course.filecomment.FileCommentLoadCallback;
import app.course.filecomment.FileCommentLoadMoreCallback;
import app.course.filecomment.FileCommentSubmitCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Discussion
 */
public class FileDetailsCommentActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_comment)
    public RecyclerView rv_comment;
    /**
     * Adapter over commentList; it is created in initData and must exist before initListeners
     * attaches its child click handler.
     */
    public FileCommentAdapter commentAdapter;
    /**
     * List handed to the adapter; the more-icon handler reads the entry at the clicked position
     * from it.
     */
    public List<FileComment.ListBean> commentList = new ArrayList<>();

    /**
     * Homework submission id from the intent, 0 when the extra is absent; it is sent as the list
     * query id and as the new comment's coursewareHomeworkCommitId.
     */
    public int jobId;
    /**
     * Detail bean from the intent; addCourseComment reads its ids, so it must be present before a
     * comment can be sent.
     */
    public CourseJVDetailsBean courseJVDetails;

    /**
     * Set to 0 when the clicked comment's author is shown with a follow label, and 1 otherwise; it
     * is passed to the action dialog.
     */
    public int reportType;
    //User id --- who is followed
    public int reportedUserId;
    //Follow status of the user --- 1 mutual follow, 0 followed, other not followed
    public int followersStatus;
    /**
     * Report code passed to the dialog, chosen from ClassCommentUtils.getMode(): "14" when the
     * mode is 1, "16" for any other mode.
     */
    public String reportCode;


    /**
     * One-based page number sent with each list request; loadNextPage pre-increments it, and other
     * classes can overwrite it through setPage.
     */
    public int page = 1;
    /**
     * Items requested per page, sent as the num parameter.
     */
    public int pageSize = 10;

    public int anonymousFlag;//Anonymous publish. 0 = no; 1 = yes

    /**
     * Not read or written inside this class except through getLoadedCount and setLoadedCount.
     */
    public int loadedCount = 0;

    @BindView(R.id.ll_content_view)
    public LinearLayout llContentView;
    @BindView(R.id.bar_edit_text)
    public ClearEditText barEditText;
    @BindView(R.id.emotion_button)
    public ImageView emotionButton;
    @BindView(R.id.bar_btn_send)
    public Button barBtnSend;

    @BindView(R.id.vp_emotionview_layout)
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R.id.ll_emotion_layout)
    public LinearLayout llEmotionLayout;
    @BindView(R.id.iv_niming)
    public ImageView ivNiming;
    @BindView(R.id.ll_input)
    public LinearLayout llInput;


    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_file_comment;
    }

    @Override
    public void initViews() {
        setTitle("评论详情");

        SinaRefreshHeader head = new SinaRefreshHeader(this);
        refreshLayout.setHeaderView(head);//Customize refresh header style

        // getIntExtra falls back to 0, so a missing "jobId" extra queries id 0.
        jobId = getIntent().getIntExtra("jobId", 0);
        courseJVDetails = (CourseJVDetailsBean) getIntent().getSerializableExtra("videobean");
    }

    @Override
    public void initData() {
        //Initialize emoticon keyboard
        initEmotionKeyboard();
        commentAdapter = new FileCommentAdapter(R.layout.item_comment_news, commentList);
        //Create a new linear layout manager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //Set layout manager
        rv_comment.setLayoutManager(manager);
        //Set up adapters
        rv_comment.setAdapter(commentAdapter);

        // Only the current page (page 1 at this point) is requested here; later pages come through
        // callLoadNextPage.
        loadCurrentPage();
    }

    @Override
    public void initListeners() {
        // The refresh listener is given the whole activity rather than single callbacks.
        refreshLayout.setOnRefreshListener(new FileDetailsRefreshListener(this));

        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_more:
                    String content = "";
                    // A follow label is built only for an author with userStatus 1 who did not
                    // post anonymously; for anyone else content stays empty and reportType becomes
                    // 1.
                    if (commentList.get(position).getUserStatus() == 1 && commentList.get(position).getCryptonym() != 1) {
                        reportType = 0;

                        // followersStatus is stored because toggleFollowLecturer reads it later,
                        // when the dialog's follow action fires.
                        followersStatus = commentList.get(position).getFollowersStatus();
                        if (followersStatus == 1) {
                            content = "相互关注";
                        } else if (followersStatus == 0) {
                            content = "已关注";
                        } else {
                            content = "关注";
                        }
                    } else {
                        reportType = 1;
                    }
                    // The author id is recorded in both branches, so it is set even when no follow
                    // label is offered.
                    reportedUserId = commentList.get(position).getUserId();
                    if (ClassCommentUtils.getMode() == 1) {
                        reportCode = "14";
                    } else {
                        reportCode = "16";
                    }

                    // The follow action calls back into toggleFollowLecturer, which relies on the
                    // fields set above; the job id, comment id and author id are passed as strings
                    // together with the report code.
                    AlertDialogUtils.showCommentActionDialog(this, reportType, content, "举报", () -> toggleFollowLecturer(), reportCode, String.valueOf(jobId), String.valueOf(commentList.get(position).getId()), String.valueOf(commentList.get(position).getUserId()));
                    break;

            }
        });
    }

    /**
     * //////////////////////////////////////////////////////////////////////////
     * // Load data
     * //////////////////////////////////////////////////////////////////////////
     */


    /**
     * Load the current page
     */
    private void loadCurrentPage() {
        // Requests whatever page currently holds without changing it, so a caller that wants page
        // one must set page first.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(jobId));
        params.put("userId", AppPreferences.getUserId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(pageSize));
        // JSONObject(Map) turns the string map into a body whose values are all strings, e.g.
        // {"id":"42","page":"1","num":"10","userId":...}.
        JSONObject jsonObject = new JSONObject(params);
        // First-page results go to FileCommentLoadCallback, separate from the callback used for
        // later pages.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, FileDetailsCommentActivity.this, jsonObject.toString(), new FileCommentLoadCallback(FileDetailsCommentActivity.this));
    }

    /**
     * Load next page data
     */
    private void loadNextPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(jobId));
        params.put("userId", AppPreferences.getUserId());
        // ++page advances the shared counter before it is sent: starting from page 1 this requests
        // page 2 and leaves page at 2.
        params.put("page", String.valueOf(++page));
        params.put("num", String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(params);
        // Later-page results go to FileCommentLoadMoreCallback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussHomeworkList, FileDetailsCommentActivity.this, jsonObject.toString(), new FileCommentLoadMoreCallback(FileDetailsCommentActivity.this));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first handed to DisplayUtils together with the excluded views and the
        // emoticon keyboard, and then dispatched normally.
        DisplayUtils.hideSoftInputOnTouchOutside(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The emoticon keyboard gets the back press first; the activity handles it only when the
        // keyboard returns false.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * // emoticon keyboard pop up
     * ///////////////////////////////////////////////////////////////////////////
     */

    public EmotionKeyboard emotionKeyboard;

    /**
     * Initialize the emoticon keyboard
     */
    private void initEmotionKeyboard() {
        // The pager gets a single emoticon fragment from the factory, wrapped in the non-swiping
        // adapter.
        List<Fragment> fragments = new ArrayList<>();

        // The keyboard is tied to the panel, content area, edit text and toggle icon, so those
        // bound fields must already be set when this runs.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(llContentView)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        EmotiomComplateFragment fragment1 = (EmotiomComplateFragment) FragmentFactory.getInstance().getFragment(1);
        fragments.add(fragment1);
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(adapter);
        // The global item-click manager is given barEditText as its edit text.
        GlobalOnItemClickManagerUtils.getInstance(this).setClearEditText(barEditText);
    }

    /**
     * Elements that need to be excluded when hiding the softkeyboard based on the click events issued by Activity
     */
    private List<View> getExcludeTouchHideInputViews() {
        // A new list is built on each call, which means on every touch event.
        List<View> list = new ArrayList<>();
        list.clear();
        list.add(barBtnSend);
        list.add(emotionButton);
        list.add(llInput);
        list.add(llEmotionLayout);
        return list;
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * // network request
     * ///////////////////////////////////////////////////////////////////////////
     */

    /**
     * Add courseware discussion
     */
    public void addCourseComment() {
        // All ids come from courseJVDetails, so the bean must be non-null before this runs.
        String homeworkType = courseJVDetails.getHomeworkType();

        String commentedUserId = String.valueOf(courseJVDetails.getUserId());
        String coursewareId = String.valueOf(courseJVDetails.getCoursewareId());
        String courseId = String.valueOf(courseJVDetails.getCourseid());

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("coursewareHomeworkCommitId", String.valueOf(jobId));//Homework submission id
        params.put("coursewareId", coursewareId);//courseware ID
        params.put("homeworkType", homeworkType);
        params.put("courseid", courseId);//course ID
        params.put("byCommentedUserId", commentedUserId);//Commented user id
        // Text is sent as typed; onClick has already refused an empty string.
        params.put("discuss", barEditText.getText().toString());//comment
        // anonymousFlag is sent as "0" or "1", whichever the toggle in onClick last set.
        params.put("cryptonym", String.valueOf(anonymousFlag));//Whether anonymous publication is used or not: 0. No; 1, yes
        JSONObject jsonObject = new JSONObject(params);
        // The server's reply goes to FileCommentSubmitCallback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareDiscussHomework, FileDetailsCommentActivity.this, jsonObject.toString(), new FileCommentSubmitCallback(FileDetailsCommentActivity.this));
    }


    @OnClick({R.id.emotion_button, R.id.bar_btn_send, R.id.iv_niming})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_button:

                break;
            case R.id.bar_btn_send:

                // Only an empty string is refused; text made of spaces still goes to
                // addCourseComment.
                String contentSend = barEditText.getText().toString();
                if (TextUtils.isEmpty(contentSend)) {
                    ToastUtils.showText("请输入内容!");
                } else {
                    addCourseComment();
                }
                break;
            case R.id.iv_niming://Click on 【Anonymous Publish】 icon
                // Each tap flips anonymousFlag between 0 and 1: on tints the icon with ThemeColor,
                // off restores the default drawable.
                if (anonymousFlag == 0) {
                    AppUtil.setImageTint(ivNiming, R.color.ThemeColor);
                    anonymousFlag = 1;
                    ToastUtils.showText("匿名发布");
                } else {
                    ivNiming.setImageResource(R.drawable.icon_topic_niming);
                    anonymousFlag = 0;
                    ToastUtils.showText("取消匿名发布");
                }
                break;
        }
    }


    private void toggleFollowLecturer() {
        // Status 0 or 1 uses the delete URL and any other value uses the add URL; e.g. a comment
        // author with followersStatus 1 is sent to deleteMyFollowLecturer.
        if (followersStatus == 0 || followersStatus == 1) {
            requestFollow(UrlPaths.deleteMyFollowLecturer, reportedUserId);
        } else {
            //添加关注
            requestFollow(UrlPaths.addMyFollowLecturer, reportedUserId);
        }

    }

    private void requestFollow(String url, int followUserId) {
        // Posts form parameters rather than a JSON body, tagged with the activity so the request
        // can be matched by tag; FollowCallback is given the user id acted on.
        OkGo.<LzyResponse<Integer>>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", followUserId)
                .execute(new FollowCallback(FileDetailsCommentActivity.this, followUserId));
    }


    /**
     * These static methods give other classes one activity reference through which to call the
     * private loaders and read or write the shared fields.
     */
    public static void callLoadCurrentPage(FileDetailsCommentActivity fileDetailsCommentActivity) {
        fileDetailsCommentActivity.loadCurrentPage();
    }

    public static void callLoadNextPage(FileDetailsCommentActivity fileDetailsCommentActivity) {
        fileDetailsCommentActivity.loadNextPage();
    }

    public static FileCommentAdapter getCommentAdapter(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.commentAdapter;
    }

    public static List getCommentList(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.commentList;
    }

    public static int getLoadedCount(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.loadedCount;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setLoadedCount(FileDetailsCommentActivity fileDetailsCommentActivity, int loadedCount) {
        fileDetailsCommentActivity.loadedCount = loadedCount;
        return loadedCount;
    }

    public static int setPage(FileDetailsCommentActivity fileDetailsCommentActivity, int page) {
        fileDetailsCommentActivity.page = page;
        return page;
    }

    public static int getPage(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.page;
    }

    public static int setPageSize(FileDetailsCommentActivity fileDetailsCommentActivity, int pageSize) {
        fileDetailsCommentActivity.pageSize = pageSize;
        return pageSize;
    }

    public static int getFollowersStatus(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.followersStatus;
    }

    public static CourseJVDetailsBean getCourseJVDetails(FileDetailsCommentActivity fileDetailsCommentActivity) {
        return fileDetailsCommentActivity.courseJVDetails;
    }

    public static void forwardUMengMessage(FileDetailsCommentActivity fileDetailsCommentActivity, String message, String platform, String sendUserId, String sendUserPhone, String sendUser, String pushUserId, String pushUserPhone, String pushUser, String sourceId, String type) {
        // Passes every argument unchanged to sendUMengMessage, which is inherited, as this class
        // does not declare it.
        fileDetailsCommentActivity.sendUMengMessage(message, platform, sendUserId, sendUserPhone, sendUser, pushUserId, pushUserPhone, pushUser, sourceId, type);
    }
}

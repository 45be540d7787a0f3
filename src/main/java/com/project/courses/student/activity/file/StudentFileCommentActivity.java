/*
 * Shows the paged comment list for one courseware item, lets the user post a comment (optionally
 * anonymous) with an emotion panel, and offers a follow-or-report dialog per comment. initViews
 * reads the launch extras, initData wires the emotion keyboard and adapter and requests page one,
 * and initListeners attaches the refresh and item handlers. Network replies are handled in
 * separate callback classes, which reach back into this activity through the public static
 * accessors at the end to read or change the shared list, paging counters and follow state. The
 * fields describing the tapped comment are overwritten on each tap, so the dialog acts on the most
 * recently tapped row.
 */
package com.project.courses.student.activity.file;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.project.courses.R2;
import com.project.courses.student.adapter.FileCommentAdapter;
import com.project.courses.student.bean.FileComment;

import app.user.AppPreferences;
import app.courses.student.file.CommentRefreshListener;
import app.courses.student.file.FileCommentFollowCallback;
import app.courses.student.file.FileCommentListCallback;
import app.courses.student.file.LoadMoreCommentCallback;
import app.courses.student.file.SubmitCommentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/courses/student/activity/file/StudentFileCommentActivity")
public class StudentFileCommentActivity extends BaseActivity {

    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.rv_comment)
    public RecyclerView rv_comment;
    @BindView(R2.id.ll_content_view)
    public LinearLayout llContentView;
    @BindView(R2.id.bar_edit_text)
    public ClearEditText barEditText;
    @BindView(R2.id.emotion_button)
    public ImageView emotionButton;
    @BindView(R2.id.bar_btn_send)
    public Button barBtnSend;
    @BindView(R2.id.iv_niming)
    public ImageView ivNiming;
    @BindView(R2.id.ll_input)
    public LinearLayout llInput;
    @BindView(R2.id.vp_emotionview_layout)
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R2.id.ll_emotion_layout)
    public LinearLayout llEmotionLayout;

    @Autowired
    public int coursewareId;
    @Autowired
    public int speakerId;
    @Autowired
    public int courseId;
    @Autowired
    public int userId;
    @Autowired
    public String coursewareType;

    /**
     * Set from the last tapped comment in the item-click handler and read back by
     * toggleFollowLecturer, so they describe one row at a time.
     */
    public String reportType;
    public int followFlag;
    public int followStatus;
    public int targetUserId;
    public FileCommentAdapter adapter;
    /**
     * The adapter is built over this same list instance, so callbacks that change it through
     * getComments change what the list shows once the adapter is notified.
     */
    public List<FileComment.ListBean> comments = new ArrayList<>();
    public EmotionKeyboard emotionKeyboard;
    /**
     * Holds 0 or 1, flipped by the anonymous button and sent as the cryptonym field of a new
     * comment.
     */
    public int cryptonym;
    /**
     * page starts at 1 and is pre-incremented by loadNextPage, pageSize is sent as num, and
     * loadedCount is only read and written through the static accessors.
     */
    public int page = 1;
    public int pageSize = 10;
    public int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_file_comment;
    }

    @Override
    public void initViews() {
        setTitle("评论详情");
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));

        // Overwrites any injected values, falling back to 0 for missing ints and to null for a
        // missing coursewareType.
        coursewareId = getIntent().getIntExtra("coursewareId", 0);
        coursewareType = getIntent().getStringExtra("coursewareType");
        speakerId = getIntent().getIntExtra("speakId", 0);
        courseId = getIntent().getIntExtra("courseid", 0);
        userId = getIntent().getIntExtra("userId", 0);

    }

    @Override
    public void initData() {
        initEmotionKeyboard();

        // initListeners calls adapter.setOnItemChildClickListener, so this adapter must be built
        // before that runs or it is dereferenced while null.
        adapter = new FileCommentAdapter(R.layout.item_comment_news, comments);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(llm);
        rv_comment.setAdapter(adapter);
        // Requests the current page, 1 on first launch, without advancing it.
        loadComments();
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh is handled by a separate listener that holds this activity.
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the row's more icon opens the dialog; other child clicks are ignored.
                if (view.getId() == R.id.iv_more) {
                    String follow;
                    // A follow label is offered only when userStatus is 1 and the comment is not
                    // anonymous. Example: userStatus 1, cryptonym 0 and followersStatus 0 give
                    // followFlag 0 and the label 已关注. A cryptonym of 1 gives followFlag 1 and an
                    // empty label, and followStatus keeps its previous value.
                    if (comments.get(position).getUserStatus() == 1 && comments.get(position).getCryptonym() != 1) {
                        followFlag = 0; //是否显示关注和取消关注
                        followStatus = comments.get(position).getFollowersStatus();
                        if (followStatus == 1){
                            follow = "相互关注";
                        } else if (followStatus == 0){
                            follow = "已关注";
                        } else {
                            follow = "关注";
                        }
                    } else {
                        followFlag = 1;
                        follow = "";
                    }
                    targetUserId = comments.get(position).getUserId();

                    // The report type passed to the dialog depends on the global comment mode: 5
                    // when getMode returns 1, and 13 otherwise.
                    if (ClassCommentUtils.getMode() == 1){
                        reportType = "5";
                    } else {
                        reportType = "13";
                    }

                    // The dialog also receives the courseware id, comment id and commenter id as
                    // strings. Its follow action calls toggleFollowLecturer, which uses the
                    // followStatus and targetUserId captured above.
                    AlertDialogUtils.showCommentMoreDialog(StudentFileCommentActivity.this, followFlag, follow, "举报", () -> {
                                toggleFollowLecturer();
                            },
                            reportType, String.valueOf(coursewareId), String.valueOf(comments.get(position).getId()), String.valueOf(comments.get(position).getUserId()));
                }
            }
        });
    }

    /**
     * Posts a JSON body for the current page. The user id comes from preferences rather than from
     * the userId field, and the list callback handles the reply.
     */
    private void loadComments() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        maps.put("coursewareId", String.valueOf(coursewareId));
        maps.put("coursewareType", coursewareType);
        maps.put("page", String.valueOf(page));
        maps.put("num", String.valueOf(pageSize));

        JSONObject jsonObject = new JSONObject(maps);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, StudentFileCommentActivity.this, jsonObject.toString(),
                new FileCommentListCallback(StudentFileCommentActivity.this));
    }

    private void loadNextPage() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", AppPreferences.getUserId());
        maps.put("coursewareId", String.valueOf(coursewareId));
        maps.put("coursewareType", coursewareType);
        // page is advanced before the request, so page 1 asks for page 2, and the field keeps the
        // new value whatever the reply.
        maps.put("page", String.valueOf(++page));
        maps.put("num", String.valueOf(pageSize));

        JSONObject jsonObject = new JSONObject(maps);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareDiscussChapterList, StudentFileCommentActivity.this, jsonObject.toString(),
                new LoadMoreCommentCallback(StudentFileCommentActivity.this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch the helper may first hide the soft input for touches outside the excluded
        // views; the event is then dispatched normally, so the return value is unaffected.
        DisplayUtils.hideSoftInputOnTouchOutside(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a fresh list on each touch containing the send button, emotion toggle, input row and
     * emotion panel, so touches on these views are excluded from hiding the input.
     */
    private List<View> getExcludeTouchHideInputViews() {
        List<View> views = new ArrayList<>();
        views.clear();
        views.add(barBtnSend);
        views.add(emotionButton);
        views.add(llInput);
        views.add(llEmotionLayout);
        return views;
    }

    /**
     * Sends the typed text, the anonymous flag and the ids, and the submit callback handles the
     * reply. The speaker id is sent under speakerId even though it arrived under the key speakId.
     * This is called from the send button only by way of the getCntScanEnd callback.
     */
    public void addCourseComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("coursewareId", String.valueOf(coursewareId));
        maps.put("coursewareType", coursewareType);
        maps.put("userId", AppPreferences.getUserId());
        maps.put("speakerId", String.valueOf(speakerId));
        maps.put("courseid", String.valueOf(courseId));
        maps.put("discuss", barEditText.getText().toString());
        maps.put("cryptonym", String.valueOf(cryptonym));

        JSONObject jsonObject = new JSONObject(maps);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addCoursewareDiscussChapter, StudentFileCommentActivity.this, jsonObject.toString(),
                new SubmitCommentCallback(StudentFileCommentActivity.this));
    }

    private void initEmotionKeyboard() {
        //加载表情布局
        List<Fragment> fragments = new ArrayList<>();
        // Binds the panel, content view, edit text and toggle button to one EmotionKeyboard.
        // emotionButton serves as its toggle, which is why onClick has no branch for that id.
        emotionKeyboard = EmotionKeyboard.create(StudentFileCommentActivity.this)
                .setPanelView(llEmotionLayout)
                .setContentView(llContentView)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        // The panel holds a single page: the fragment the factory returns for 1.
        EmotiomComplateFragment f1 = (EmotiomComplateFragment) FragmentFactory.getInstance().getFragment(1);
        fragments.add(f1);
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(adapter);

        // Points the shared helper instance at this screen's edit text.
        GlobalOnItemClickManagerUtils.getInstance(StudentFileCommentActivity.this).setClearEditText(barEditText);
    }

    @OnClick({R2.id.emotion_button, R2.id.bar_btn_send, R2.id.iv_niming})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bar_btn_send) {
            // Only completely empty text is rejected; input made of whitespace only passes this
            // check.
            if (TextUtils.isEmpty(barEditText.getText().toString())) {
                ToastUtils.showText("请输入内容!");
                return;
            }
            // The post is handed to getCntScanEnd as a callback together with the text, so
            // addCourseComment runs from there rather than directly.
            getCntScanEnd(barEditText.getText().toString(), () -> {
                addCourseComment();
            });
        } else if (id == R.id.iv_niming) {
            // Toggles anonymity. From 0, the icon is tinted with the theme colour and the flag set
            // to 1; from 1, the plain icon is restored and the flag set to 0. A toast is shown
            // each time.
            if (cryptonym == 0) {
                AppUtil.setImageTint(ivNiming, R.color.ThemeColor);
                cryptonym = 1;
                ToastUtils.showText("匿名发布");
            } else {
                ivNiming.setImageResource(R.drawable.icon_topic_niming);
                cryptonym = 0;
                ToastUtils.showText("取消匿名发布");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The emotion keyboard gets the back press first; the activity's normal back handling runs
        // only when it returns false.
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 关注 or 取消
     */
    private void toggleFollowLecturer() {
        // A followStatus of 0 or 1 (shown as followed or mutual) sends the unfollow request, and
        // any other value sends the follow request. For example, status 1 posts to
        // deleteMyFollowLecturer.
        if (followStatus == 0 || followStatus == 1){
            requestToggleFollow(UrlPaths.deleteMyFollowLecturer, targetUserId);
        } else {
            requestToggleFollow(UrlPaths.addMyFollowLecturer, targetUserId);
        }
    }

    private void requestToggleFollow(String url, int followUserId) {
        // Sends a post with form parameters, tagged with this activity; the callback is given the
        // target user id.
        OkGo.<LzyResponse<Integer>>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", followUserId)
                .execute(new FileCommentFollowCallback(this, followUserId));
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }


    /**
     * These static accessors let the callback and listener classes in another package read and
     * change this activity's list, paging and follow state.
     */
    public static FileCommentAdapter getAdapter(StudentFileCommentActivity activity) {
        return activity.adapter;
    }

    public static List<FileComment.ListBean> getComments(StudentFileCommentActivity activity) {
        return activity.comments;
    }

    public static int getCryptonym2(StudentFileCommentActivity activity) {
        return activity.cryptonym;
    }

    public static int getFollowStatus(StudentFileCommentActivity activity) {
        return activity.followStatus;
    }

    public static int getLoadedCount(StudentFileCommentActivity activity) {
        return activity.loadedCount;
    }

    public static void setLoadedCount(StudentFileCommentActivity activity, int loadedCount) {
        activity.loadedCount = loadedCount;
    }

    public static int getPage(StudentFileCommentActivity activity) {
        return activity.page;
    }

    /**
     * Values set here are what loadComments and loadNextPage send with their next request.
     */
    public static void setPage(StudentFileCommentActivity activity, int page) {
        activity.page = page;
    }

    public static void setPageSize(StudentFileCommentActivity activity, int pageSize) {
        activity.pageSize = pageSize;
    }

    /**
     * reloadComments leaves page as it is, while loadMoreComments advances it by one before
     * requesting.
     */
    public static void reloadComments(StudentFileCommentActivity activity) {
        activity.loadComments();
    }

    public static void loadMoreComments(StudentFileCommentActivity activity) {
        activity.loadNextPage();
    }

    /**
     * Passes all ten arguments unchanged to the inherited sendUMengMessage.
     */
    public static void relayUMengMessage(StudentFileCommentActivity activity, String userid, String name, String type,
                                         String courseid, String coursewareId, String livebroadcastId, String circleId,
                                         String followUserId, String isAnonymous, String bmStatus) {
        activity.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }
}

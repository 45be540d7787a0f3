/*
 * Shows one courseware's homework, a comment tab and a shared comment input bar. initViews reads
 * the course and courseware ids from the intent, and initData then starts two requests: the praise
 * state and the homework detail. Each request's response goes to a callback object that is handed
 * the activity. setupWebView, setupTabs, commitIsCommit and submitHomework read courseGroup,
 * homeworkType, speakerId, userRole, homeworkUrl and homeworkPicture, so those must be set through
 * the static setters first. The commit button opens a video gallery or a file list depending on
 * homeworkType. The chosen file is size-checked, then uploaded as multipart under a progress
 * dialog. The static helpers at the end are how code outside the class reads and writes private
 * state and runs private steps.
 */
package com.project.courses.student.activity.job;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.courses.bean.FileUpImgBean;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.base.sydialoglib.SYDialog;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DisplayUtils;
import com.project.base.utils.GlobalOnItemClickManagerUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.utils.WebViewUtils;
import com.project.base.view.MyViewPager;
import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.base.widgets.emotionkeyboardview.adapter.NoHorizontalScrollerVPAdapter;
import com.project.base.widgets.emotionkeyboardview.fragment.EmotiomComplateFragment;
import com.project.base.widgets.emotionkeyboardview.fragment.FragmentFactory;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.student.activity.file.SelectFileListActivity;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.CourseJobFragment;
import com.project.courses.student.fragment.FileCommentFragment;
import com.wang.avi.AVLoadingIndicatorView;

import app.user.PermissionHelper;
import app.user.AppPreferences;
import app.course.filecomment.PraiseStatusCallback;
import app.course.filecomment.CourseGroupInfoCallback;
import app.course.filecomment.DescriptionWebViewClient;
import app.course.filecomment.EmotionPageChangeListener;
import app.course.filecomment.PraiseToggleCallback;
import app.course.filecomment.FileUploadCallback;
import app.course.filecomment.FileToImageCallback;
import app.course.filecomment.JobUploadHintCallback;
import app.course.filecomment.JobSubmitCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 学员作业
 */
@Route(path = "/courses/student/activity/job/CourseJobActivity")
public class CourseJobActivity extends BaseActivity {
    @BindView(R2.id.alivc_title_back)
    public ImageView alivcTitleBack;
    @BindView(R2.id.alivc_title_small_more)
    public ImageView alivcTitleSmallMore;
    @BindView(R2.id.tab)
    public XTabLayout tab;
    @BindView(R2.id.viewPager)
    public MyViewPager viewPager;
    @BindView(R2.id.ll_content_view)
    public LinearLayout ll_content_view;
    @BindView(R2.id.vp_emotionview_layout)
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R2.id.ll_emotion_layout)
    public LinearLayout llEmotionLayout;
    @BindView(R2.id.ll_teacher)
    public LinearLayout llTeacher;
    @BindView(R2.id.bar_edit_text)
    public ClearEditText barEditText;
    @BindView(R2.id.bar_btn_send)
    public Button barBtnSend;
    @BindView(R2.id.emotion_button)
    public ImageView emotionButton;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(2131428419)
    public TextView tvPeople;
    @BindView(R2.id.iv_prise)
    public ImageView ivPrise;
    @BindView(R2.id.iv_niming)
    public ImageView iv_niming;
    @BindView(R2.id.tv_prise_count)
    public TextView tvPriseCount;
    @BindView(R2.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R2.id.ll_emotion)
    public LinearLayout ll_emotion;
    @BindView(R2.id.ll_input)
    public LinearLayout ll_input;
    @BindView(R2.id.btn_commit)
    public Button btn_commit;
    @BindView(R2.id.ll_commit)
    public LinearLayout ll_commit;
    @BindView(R2.id.tv_title)
    public TextView tv_title;
    @BindView(R2.id.webview)
    public WebView webview;
    /**
     * Rebuilt by every showUploadDialog call; getUploadDialog returns whichever dialog was built
     * last.
     */
    public SYDialog dialog;
    /**
     * Filled by the injector from the "courseId" extra, then read again in initViews with 0 as the
     * default.
     */
    @Autowired
    public int courseId;  // 课程id
    @Autowired
    public int coursewareId;  // 课件id
    /**
     * Only stored; nothing in this class reads it after initViews.
     */
    @Autowired
    public int isMap;

    /**
     * Recreated by each setupTabs call. It is given the activity's input field, send button and
     * anonymous toggle, so comments are typed in the bar owned by this screen.
     */
    public FileCommentFragment commentFragment;
    public EmotionKeyboard emotionKeyboard;
    /**
     * Assigned inside showUploadDialog's builder listener, so it stays null until the first upload
     * dialog has been built.
     */
    public TextView progressText;
    /**
     * The order must match mFragments: index 0 is the homework fragment, index 1 the comment
     * fragment.
     */
    public String[] tabTitles = {"学员作业", "评论"};
    public List<Fragment> mFragments = new ArrayList<>();
    /**
     * Flipped before each praise request. If setPraised never ran, the first tap turns true into
     * false and sends 0, an un-praise.
     */
    public boolean isPraised = true;
    public CourseGroupBean courseGroup;
    public String homeworkType;  // 作业类型
    public int speakerId;  // 课程讲师id
    public int userRole;   // 角色
    /**
     * Filled from the homework HTML in setupWebView; JsImageInterface.openImage treats its index
     * as a position in this list.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Percentage shown when the upload dialog is built; setUploadProgress changes it.
     */
    public int uploadProgress;  // 上传进度
    public int homeworkStatus = 0;  // 作业状态
    public String homeworkUrl = "";  // 作业链接
    public String homeworkPicture = "";  // 作业图片
    /**
     * Copied from courseGroup.getId() whenever setCourseGroup runs.
     */
    public int chapterId;  // 课件id, from the loaded homework detail

    /**
     * 点击空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch, so every touch is checked. A touch outside the input hides
        // the keyboard and emotion panel, unless it lands on one of the excluded views.
        DisplayUtils.hideInputOnTouchOutside(this, ev, getExcludeTouchHideInputViews(), emotionKeyboard);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    /**
     * A new list is built on every touch event. Tapping the send button, the emotion toggle, the
     * input row or the emotion panel must not collapse the input.
     */
    private List<View> getExcludeTouchHideInputViews() {
        List<View> excludeViews = new ArrayList<>();
        excludeViews.clear();
        excludeViews.add(barBtnSend);
        excludeViews.add(emotionButton);
        excludeViews.add(ll_input);
        excludeViews.add(llEmotionLayout);
        return excludeViews;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_job;
    }

    @Override
    public void initViews() {
        // Overwrites whatever the injector set, falling back to 0 when an extra is missing. The
        // courseware id travels under the key "id".
        courseId = getIntent().getIntExtra("courseId", 0);
        coursewareId = getIntent().getIntExtra("id", 0);
        isMap = getIntent().getIntExtra("isMap", 0);
        // Needs the bound input and panel views, since the keyboard helper wires them together.
        initEmotionKeyboard();
    }

    @Override
    public void initData() {
        // Both requests are sent at once. Everything that needs the detail (tabs, web view, commit
        // state) waits on its response, not on call order here.
        loadPraiseState();
        loadHomeworkDetail();
    }

    /**
     * 初始化表情区域
     */
    private void initEmotionKeyboard() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // The panel, the content area, the edit field and the toggle button are bound together, so
        // tapping emotionButton swaps between the soft keyboard and llEmotionLayout.
        emotionKeyboard = EmotionKeyboard.create(this)
                .setPanelView(llEmotionLayout)
                .setContentView(ll_content_view)
                .bindEditText(barEditText)
                .bindToggleView(emotionButton)
                .resetInput();
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getInstance().getFragment(1);
        fragmentArrayList.add(emotiomComplateFragment);
        // The single emotion page sits in a pager that does not scroll horizontally.
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragmentArrayList);
        vpEmotionviewLayout.setAdapter(adapter);
        // 设置表情点击
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // Emotion taps are written into barEditText, the same field the comment fragment sends
        // from.
        globalOnItemClickManager.setClearEditText(barEditText);
    }

    @Override
    public void initListeners() {
        // The listener receives the activity so it can react to switches between the homework tab
        // and the comment tab.
        viewPager.addOnPageChangeListener(new EmotionPageChangeListener(this));
    }

    private void setupTabs() {
        // Clearing first means a repeated call replaces the two fragments instead of stacking up
        // four.
        if (mFragments.size() != 0) {
            mFragments.clear();
        }
        // 作业内容
        CourseJobFragment courseJobFragment = new CourseJobFragment(coursewareId, homeworkType);
        mFragments.add(courseJobFragment);
        // 评论
        commentFragment = new FileCommentFragment(String.valueOf(userRole), courseId, coursewareId,
                "1-", speakerId, barEditText, barBtnSend, iv_niming);
        mFragments.add(commentFragment);
        // 设置适配器
        BaseTitleFragmentAdapter adapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        viewPager.setAdapter(adapter);
        // tab 设置
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // Progress is recorded on every back press, even when the emotion panel consumes it and
        // the screen stays open.
        recordLearningProgress(AppPreferences.getUserId(), String.valueOf(coursewareId),
                "1-", String.valueOf(courseId), String.valueOf(speakerId), 1L, 1);
        // 表情面板未拦截返回时才退出
        if (!emotionKeyboard.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R2.id.alivc_title_back, R2.id.alivc_title_small_more, R2.id.iv_prise, R2.id.ll_teacher, R2.id.btn_commit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_prise) {
            // Taps are ignored until the detail has loaded, because sendPraise reads the speaker
            // id from courseGroup.
            if (courseGroup == null) {
                return;
            }
            // Flip first, then send the new state: true sends 1 with icon_prise, false sends 0
            // with icon_unprise. PraiseToggleCallback gets both values.
            isPraised = !isPraised;
            if (isPraised) {
                sendPraise(1, R.mipmap.icon_prise);
            } else {
                sendPraise(0, R.mipmap.icon_unprise);
            }

        } else if (i == R.id.ll_teacher && courseGroup != null) {
            // Only once the detail has loaded: its lecturer type and speaker id come from it, not
            // from the speakerId field.
            ClassCommentUtils.navigateToPersonPage(courseGroup.getLecturerType(), userRole, "1", courseGroup.getSpeakerId());

        } else if (i == R.id.alivc_title_back) {
            // Records the same progress as onBackPressed, but always finishes without asking the
            // emotion panel first.
            recordLearningProgress(AppPreferences.getUserId(), String.valueOf(coursewareId),
                    "1-", String.valueOf(courseId), String.valueOf(speakerId), 1L, 1);
            finish();

        } else if (i == R.id.alivc_title_small_more) {
            ToastUtils.showText("优化中");

        } else if (i == R.id.btn_commit) {
            PermissionHelper helper = new PermissionHelper(this);
            // The chooser opens only when requestMediaPermissions returns true; on false this tap
            // does nothing more.
            if (helper.requestMediaPermissions("示例课程平台")) {
                // homeworkType stays null until the detail arrives. isFastClick(1000) drops repeat
                // taps within one second, so one tap opens at most one chooser.
                if (homeworkType != null && !AppUtil.isFastClick(1000)) {
                    if (homeworkType.equals("1-1")) {
                        // Video homework: one video from the gallery or camera, with request code
                        // 188, which is the code onActivityResult looks for.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .previewImage(false)
                                .previewVideo(true)
                                .compress(true)
                                .videoMaxSecond(2000)
                                .isCamera(true)
                                .forResult(188);
                    } else {
                        // Every other homework type picks a file from the list screen under
                        // request code 900.
                        Intent intent = new Intent(this, SelectFileListActivity.class);
                        startActivityForResult(intent, 900);
                    }

                    // Sent as soon as a chooser opens, before any file has been chosen, uploaded
                    // or submitted.
                    insertJiFen(AppPreferences.getUserId(), "提交作业", "");
                }
            }
        }
    }

    /**
     * 网页图片点击回调
     */
    class JsImageInterface {
        // 必须添加注解,否则无法响应js事件
        @JavascriptInterface
        public void openImage(int index) {
            BigImageActivity.startActivityBigImg(CourseJobActivity.this, imageUrls, index);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);  // 支持js
        settings.setAppCacheEnabled(true);  // 开启APP缓存
        // courseGroup must already be set, or this line throws. Every "<img" gains a full-width,
        // auto-height style: <img src=a> becomes <img style="height:auto; width:100%" src=a>.
        String content = courseGroup.getHomeworkRequire();
        content = content.replace("<img", "<img style=\"height:auto; width:100%\"");
        String html = "<html>" +
                "<header>" + WebViewUtils.getHtmlHeader() + "</header>" +
                "<body>" + content + "</body></html>";

        // The URLs are taken from the final html, so their order is the index order openImage
        // receives.
        imageUrls = AppUtil.getImageUrls(html);

        // The name must match what the page script calls; renaming it here breaks image taps.
        webview.addJavascriptInterface(new JsImageInterface(), "imagelistner"); // 图片点击回调
        webview.setHorizontalScrollBarEnabled(false); // 取消滚动条
        webview.setVerticalScrollBarEnabled(false); // 取消滚动条
        webview.setWebViewClient(new DescriptionWebViewClient(this));
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Blanks the page and clears history before detaching and destroying the view. Setting
            // the field to null makes this block run at most once.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }

    /**
     * 获取作业描述信息
     */
    private void loadHomeworkDetail() {
        // The request is keyed by course id, courseware id and the logged-in user.
        // CourseGroupInfoCallback handles the reply.
        HashMap hashMap = new HashMap();
        hashMap.put("courseid", String.valueOf(courseId));
        hashMap.put("id", String.valueOf(coursewareId));
        hashMap.put("loginUserId", AppPreferences.getUserId());
        JSONObject jsonObject = new JSONObject(hashMap);

        HttpManager.getInstance().postRequestUpJson(
                UrlPaths.coursewareHomeworkDetails,
                this, jsonObject.toString(),
                new CourseGroupInfoCallback(this));
    }


    /**
     * 查询作业提交信息
     */
    private void commitIsCommit() {
        // Needs homeworkType and speakerId from the loaded detail. The reply goes to
        // JobUploadHintCallback.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppPreferences.getUserId());
        hashMap.put("coursewareId", String.valueOf(coursewareId));
        hashMap.put("homeworkType", homeworkType);
        hashMap.put("courseid", String.valueOf(courseId));
        hashMap.put("speakerId", String.valueOf(speakerId));

        JSONObject jsonObject = new JSONObject(hashMap);

        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitIscommit, this,
                jsonObject.toString(), new JobUploadHintCallback(this));
    }


    /**
     * 获取课件点赞情况
     */
    private void loadPraiseState() {
        // Asks whether this user has praised the courseware. The reply goes to
        // PraiseStatusCallback, which can set isPraised through setPraised.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppPreferences.getUserId());
        hashMap.put("coursewareId", String.valueOf(coursewareId));
        hashMap.put("coursewareType", "1-");
        hashMap.put("courseid", String.valueOf(courseId));

        JSONObject jsonObject = new JSONObject(hashMap);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.selectCoursewarePraisebyUserid, this,
                jsonObject.toString(), new PraiseStatusCallback(this));
    }


    /**
     * 提交作业
     */
    private void submitHomework() {
        // homeworkUrl and homeworkPicture default to "", so they must be set through their setters
        // after an upload for the submission to carry the uploaded file.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppPreferences.getUserId());
        hashMap.put("coursewareId", String.valueOf(coursewareId));
        hashMap.put("homeworkType", homeworkType);
        hashMap.put("courseid", String.valueOf(courseId));
        hashMap.put("speakerId", String.valueOf(speakerId));
        hashMap.put("homeworkUrl", homeworkUrl);
        hashMap.put("homeworkPicture", homeworkPicture);

        JSONObject jsonObject = new JSONObject(hashMap);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addorupdateCoursewareHomeworkCommit, this,
                jsonObject.toString(), new JobSubmitCallback(this));
    }


    /**
     * 点赞或取消点赞
     */
    private void sendPraise(final int countType, int drawableId) {
        // countType goes to the server as isPraise, 1 or 0. The speaker id comes from courseGroup,
        // not from the speakerId field, so courseGroup must be non-null.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppPreferences.getUserId());
        hashMap.put("coursewareId", String.valueOf(coursewareId));
        hashMap.put("coursewareType", "1-");
        hashMap.put("courseid", String.valueOf(courseId));
        hashMap.put("speakerId", String.valueOf(courseGroup.getSpeakerId()));
        hashMap.put("isPraise", String.valueOf(countType));

        JSONObject jsonObject = new JSONObject(hashMap);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.insertorupdateCoursewarePraise, this,
                jsonObject.toString(), new PraiseToggleCallback(this, drawableId, countType));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188, the video pick, is read when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // maxSelectNum(1) allows one item, so only the first entry is used.
                List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
                String path = pictures.get(0).getPath();
                List<File> fileList = new ArrayList<>();
                if (path != null) {
                    // Type 1 sends the file to the video upload endpoint in uploadFile.
                    handleSelectedFile(path, 1, fileList);
                }
            }
        } else if (requestCode == 900) {
            if (data != null) {
                // The file list screen returns the chosen file under the "path" extra. Type 2
                // routes it to the convert endpoint.
                String filePath = data.getStringExtra("path");
                List<File> fileList = new ArrayList<>();
                if (filePath != null) {
                    handleSelectedFile(filePath, 2, fileList);
                }

            }

        }


    }

    private void handleSelectedFile(String filePath, int type, List<File> fileList) {
        File file = new File(filePath);
        long filesize = 0;
        try {
            // If the size can't be read, filesize stays 0 and the formatted text is built from 0.
            filesize = AppUtil.getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dataSize = AppUtil.formatFileSize(filesize);
        Log.e("filesize", "onActivityResult: " + dataSize);
        // When the formatted size contains ".00B", nothing is uploaded and no message is shown.
        if (!dataSize.contains(".00B")) {
            int i = dataSize.indexOf(".");
            String substring = dataSize.substring(0, i);
            long integer = Integer.parseInt(substring);
            // Whole mebibytes by integer division: 50,000,000 bytes gives 47 and uploads, while
            // 150,000,000 bytes gives 143 and only shows the too-large toast.
            long mb = filesize / 1024 / 1024;
            if (mb < 100) {
                // The caller passes an empty list, so exactly one file is uploaded.
                fileList.add(new File(filePath));
                uploadFile(fileList, type);
            } else {
                ToastUtils.showText("文件过大,超过100M!");
            }
        }
    }


    private void uploadFile(List<File> fileList, int type) {
        // The dialog is shown before the request starts; in this class uploadFile is only called
        // with type 1 or 2.
        showUploadDialog();

        if (type == 1) {
            // tag(this) ties the request to this activity, so OkGo can cancel it by that tag. A
            // video upload replies with a String body; a file upload replies with a FileUpImgBean.
            OkGo.<LzyResponse<String>>post(UrlPaths.video)
                    .tag(this)
                    .isMultipart(true)
                    .addFileParams("file", fileList)
                    .execute(new FileUploadCallback(this));

        } else if (type == 2) {
            OkGo.<LzyResponse<FileUpImgBean>>post(UrlPaths.uploadFileConvert)
                    .tag(this)
                    .isMultipart(true)
                    .addFileParams("file", fileList)
                    .execute(new FileToImageCallback(this));
        }

    }

    /**
     * videoLabel is used for the video type "1-1", fileLabel for every other type.
     */
    private void updateCommitButton(String videoLabel, String fileLabel) {
        // homeworkType must be non-null, so this only runs after the detail has loaded.
        if (homeworkType.equals("1-1")) {
            btn_commit.setText(videoLabel); // 上传视频
        } else {
            btn_commit.setText(fileLabel); // 上传文件
        }
    }

    public void TextPopUpWindow(Context context, View v) {
        // 创建弹窗
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 透明背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        // 根据布局文件得到一个view显示对象
        View view = View.inflate(context, R.layout.pop_course, null);
        LinearLayout ll_2 = view.findViewById(R.id.ll_2);
        // Tapping ll_2 is the in-layout way to close the window; outside taps also close it
        // because of setOutsideTouchable.
        ll_2.setOnClickListener(v1 -> popupWindow.dismiss());

        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.setOutsideTouchable(true);// 外部点击消失
        popupWindow.setContentView(view);
        // The window appears under v, offset by Gravity.CENTER with no extra x or y offset.
        popupWindow.showAsDropDown(v, Gravity.CENTER, 0, 0);
        // 刷新状态
        popupWindow.update();
    }

    public void showUploadDialog() {
        // Modal: back and outside taps don't close it, the screen is dimmed by half, and it is 80%
        // of the screen wide. Code outside this class must dismiss it through getUploadDialog.
        dialog = new SYDialog.Builder(this)
                .setDialogView(R.layout.layout_upload)
                .setDimAmount(0.5f)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setScreenWidthP(0.8f)
                .setBuildChildListener((baseDialog, view, dialogFragment) -> {
                    AVLoadingIndicatorView indicatorView = view.findViewById(R.id.loading);
                    // The text view is fetched each time the dialog view is built and starts at
                    // the current uploadProgress, for example "上传进度 ：0%" for a fresh upload.
                    progressText = view.findViewById(R.id.tv1);
                    progressText.setText("上传进度 ：" + uploadProgress + "%");

                }).show();

    }



    /**
     * Static accessors take the activity as an argument, so code outside this class can read and
     * write its state without direct field access.
     */
    public static CourseGroupBean getCourseGroup(CourseJobActivity activity) {
        return activity.courseGroup;
    }

    public static void setCourseGroup(CourseJobActivity activity, CourseGroupBean courseGroup) {
        activity.courseGroup = courseGroup;
        // The bean must be non-null, since its id is copied to chapterId right away.
        activity.chapterId = courseGroup.getId();
    }

    public static int getHomeworkStatus(CourseJobActivity activity) {
        return activity.homeworkStatus;
    }

    public static void setHomeworkStatus(CourseJobActivity activity, int homeworkStatus) {
        activity.homeworkStatus = homeworkStatus;
    }

    public static String getHomeworkType(CourseJobActivity activity) {
        return activity.homeworkType;
    }

    public static void setHomeworkType(CourseJobActivity activity, String homeworkType) {
        activity.homeworkType = homeworkType;
    }

    public static String getHomeworkUrl(CourseJobActivity activity) {
        return activity.homeworkUrl;
    }

    public static void setHomeworkUrl(CourseJobActivity activity, String homeworkUrl) {
        activity.homeworkUrl = homeworkUrl;
    }

    public static void setHomeworkPicture(CourseJobActivity activity, String homeworkPicture) {
        activity.homeworkPicture = homeworkPicture;
    }

    public static TextView getProgressText(CourseJobActivity activity) {
        return activity.progressText;
    }

    public static SYDialog getUploadDialog(CourseJobActivity activity) {
        return activity.dialog;
    }

    public static int getUploadProgress(CourseJobActivity activity) {
        return activity.uploadProgress;
    }

    public static void setUploadProgress(CourseJobActivity activity, int uploadProgress) {
        activity.uploadProgress = uploadProgress;
    }

    public static void setPraised(CourseJobActivity activity, boolean praised) {
        activity.isPraised = praised;
    }

    public static void setSpeakerId(CourseJobActivity activity, int speakerId) {
        activity.speakerId = speakerId;
    }

    public static void setUserRole(CourseJobActivity activity, int userRole) {
        activity.userRole = userRole;
    }

    /**
     * Each invoke helper runs a private step as it stands. setupWebView needs courseGroup, and
     * updateCommitButton needs homeworkType.
     */
    public static void invokeCommitIsCommit(CourseJobActivity activity) {
        activity.commitIsCommit();
    }

    public static void invokeSetupTabs(CourseJobActivity activity) {
        activity.setupTabs();
    }

    public static void invokeSetupWebView(CourseJobActivity activity) {
        activity.setupWebView();
    }

    public static void invokeSubmitHomework(CourseJobActivity activity) {
        activity.submitHomework();
    }

    public static void invokeUpdateCommitButton(CourseJobActivity activity, String videoLabel, String fileLabel) {
        activity.updateCommitButton(videoLabel, fileLabel);
    }

    public static void invokeSendUMengMessage(CourseJobActivity activity, String userid, String name, String type,
                                              String courseid, String coursewareId, String livebroadcastId, String circleId,
                                              String followUserId, String isAnonymous, String bmStatus) {
        // Forwards every argument unchanged to the activity's sendUMengMessage.
        activity.sendUMengMessage(userid, name, type, courseid, coursewareId, livebroadcastId, circleId, followUserId, isAnonymous, bmStatus);
    }
}

/*
 * Shows one event's detail page. It fetches the event by id, renders its HTML in a WebView with
 * images and videos stretched to full width, and lets the user sign up through a dialog. loadData
 * sends the request and EventDetailsLoadCallback receives the reply. The public static accessors
 * let code outside the class set htmlContent and eventDetails and run setupWebView, which must see
 * htmlContent first because it builds the page from it. The page calls back through the
 * "imagelistner" script object to open images or choose a video. CustomWebChromeClient moves
 * full-screen video into video_fullView while hiding the normal layout.
 */
package com.project.h3c.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyv.cloudclassdemo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AppUtil;
import com.project.base.utils.WebViewUtils;
import com.project.h3c.bean.EventDetailsBean;

import app.user.AppPreferences;
import app.course.listeners.EventDetailsLoadCallback;
import app.course.listeners.EventDetailsWebViewClient;
import app.course.listeners.EventSignUpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/activity/EventDetailsActivity")
public class EventDetailsActivity extends BaseActivity {
    @Autowired
    public int eventId;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(com.project.h3c.R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.project.h3c.R.id.webView)
    public WebView webView;
    @BindView(com.project.h3c.R.id.tv_comment)
    public TextView tvComment;
    @BindView(com.project.h3c.R.id.video_fullView)
    public FrameLayout video_fullView;
    @BindView(com.project.h3c.R.id.ll_webView)
    public LinearLayout ll_webView;
    public EventDetailsBean eventDetails = new EventDetailsBean();
    /**
     * The event's raw HTML body. It must be set before setupWebView, which calls replace on it.
     */
    public String htmlContent;
    /**
     * The media URL lists are extracted from the built page; openImage and getDefaultVideoPoster
     * index into them with positions sent by page script.
     */
    public List<String> videoUrls = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    public CustomWebChromeClient chromeClient;
    /**
     * Holds the full-screen video view while one is shown, otherwise null; the chrome client uses
     * it to tell whether full screen is active.
     */
    public View customView;
    /**
     * The index of the video whose poster is requested, set from page script through showVideo; it
     * must stay within videoUrls.
     */
    public int videoIndex = 0;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void initData() {
        loadData();
    }


    @Override
    public void initViews() {
        setTitle("活动详情");
        Intent intent = getIntent();
        eventId = intent.getIntExtra("eventId", 0);
    }

    @Override
    public int getLayoutId() {
        return com.project.h3c.R.layout.activity_event_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initListeners() {

    }


    @OnClick(com.project.h3c.R.id.tv_comment)
    public void onClick() {
        // The dialog's four fields are sent as realname, phone, idcard and email, in that order.
        // The name is passed to getCntScanEnd along with a callback, and the registration is
        // posted only if getCntScanEnd runs that callback.
        AlertDialogUtils.showSignUpDialog(this, (etName, etTel, etPwd, etVerfy) -> {
            getCntScanEnd(etName.getText().toString(), () -> {
                submitRegistration(etName.getText().toString(), etTel.getText().toString(), etPwd.getText().toString(), etVerfy.getText().toString());
            });

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Full-screen views are removed and both clients detached before destroy, so the WebView
        // no longer calls into this activity. Nulling the field makes this block run only once.
        if (webView != null) {
            video_fullView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

    }







    /**
     * Exposed to page script as "imagelistner". Its methods are called on a WebView background
     * thread, not the UI thread, and each takes an index into the matching URL list.
     */
    class ImageJsInterface {

        @JavascriptInterface
        public void openImage(int i) {
            // Opens the image viewer with the whole imageUrls list and i as the starting picture,
            // so i = 2 starts at the third image.
            BigImageActivity.startActivityBigImg(EventDetailsActivity.this, imageUrls, i);

        }

        @JavascriptInterface
        public void showVideo(int i) {
            videoIndex = i;
        }
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        // 加载js
        webSettings.setJavaScriptEnabled(true);
        //支持缓存
        webSettings.setAppCacheEnabled(true);

        // Every video and image tag gets an inline style, so media scale to the screen width while
        // keeping their aspect ratio.
        String content = htmlContent.replace("<video", "<video style=\"height:auto; width:100%\"");
        content = content.replace("<img", "<img style=\"height:auto; width:100%\"");
        String html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>" + content + "</body></html>";
        // The URLs are read from the final HTML, so their order follows the tags in the page. When
        // no videos are found, videoUrls keeps its previous value, which is empty at first.
        imageUrls = AppUtil.getImageUrls(html);
        String[] videos = AppUtil.getVideoUrls(html);
        if (videos != null)
            videoUrls = Arrays.asList(videos);

        // 暴露一个js接口，具体用法见本类的ImageJsInterface内
        webView.addJavascriptInterface(new ImageJsInterface(), "imagelistner");
        // 设置布局无滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new EventDetailsWebViewClient(this));
        chromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // The built page is loaded as a UTF-8 string rather than fetched from a URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }





    private void loadData() {
        // Tagging the request with the activity lets it be cancelled by that tag; the current user
        // id is sent along as userid.
        GetRequest getRequest = OkGo.get(UrlPaths.getActivityLectureById)
                .tag(this)
                .params("id", eventId)
                .params("userid", AppPreferences.getUserId());

        getRequest.execute(new EventDetailsLoadCallback(this,this));

    }


    public class CustomWebChromeClient extends WebChromeClient {

        /**
         * 视频加载的进度条
         */
        public View loadingProgressView;

        /**
         * 视频缩略图，占位图
         */
        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // The poster is a thumbnail of the video at videoIndex, so it needs videoUrls to be
            // non-empty and videoIndex to be in range.
            return AppUtil.getVideoThumbnail(videoUrls.get(videoIndex));
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The orientation and visibility change before the check below. A second request while
            // a video is already full screen therefore still rotates the screen and hides the
            // page.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 转为横屏
            ll_webView.setVisibility(View.INVISIBLE);
            // Only one full-screen view is kept. A second request is refused at once by reporting
            // it hidden, and the first view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            video_fullView.addView(view);
            customView = view;
            customViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        /**
         * 加载视频时的进度条
         */
        @Override
        public View getVideoLoadingProgressView() {
            // The progress view is inflated on first use and reused afterwards.
            if (loadingProgressView == null) {
                loadingProgressView = LayoutInflater.from(EventDetailsActivity.this)
                        .inflate(com.project.h3c.R.layout.video_loading_progress, null);
            }
            return loadingProgressView;
        }

        /**
         * 退出全屏
         */
        @Override
        public void onHideCustomView() {

            if (customView == null) {// 不是全屏播放状态
                return;
            }

            // 退出全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 转为竖屏

            customView.setVisibility(View.GONE);

            // 从全屏容器中移除视频
            video_fullView.removeView(customView);
            // The field is cleared before the callback, so any later onHideCustomView call returns
            // early at the null check.
            customView = null;
            video_fullView.setVisibility(View.GONE);

            // 回调
            customViewCallback.onCustomViewHidden();
            ll_webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the sign-up for this event, sent as lectureid, together with the current user id;
     * EventSignUpCallback receives the reply.
     */
    private void submitRegistration(String name, String tel, String idCard, String email) {
        PostRequest postRequest = OkGo.<String>post(UrlPaths.addActivityLectureUser)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("lectureid", eventId)
                .params("realname", name)
                .params("phone", tel)
                .params("idcard", idCard)
                .params("email", email);

        postRequest.execute(new EventSignUpCallback(this,this));
    }

    /**
     * The static accessors from here down read or replace this activity's state for code outside
     * the class, and each setter returns the value it stored.
     */
    public static int getVideoIndex(EventDetailsActivity eventDetailsActivity) {
        return eventDetailsActivity.videoIndex;
    }

    public static List getVideoUrls(EventDetailsActivity eventDetailsActivity) {
        return eventDetailsActivity.videoUrls;
    }

    public static View getCustomView(EventDetailsActivity eventDetailsActivity) {
        return eventDetailsActivity.customView;
    }

    public static WebChromeClient.CustomViewCallback getCustomViewCallback(EventDetailsActivity eventDetailsActivity) {
        return eventDetailsActivity.customViewCallback;
    }

    public static EventDetailsBean getEventDetails(EventDetailsActivity eventDetailsActivity) {
        return eventDetailsActivity.eventDetails;
    }

    public static EventDetailsBean setEventDetails(EventDetailsActivity eventDetailsActivity, EventDetailsBean eventDetailsBean) {
        eventDetailsActivity.eventDetails = eventDetailsBean;
        return eventDetailsBean;
    }

    /**
     * This runs the private setupWebView, so htmlContent must be set first.
     */
    public static void invokeSetupWebView(EventDetailsActivity eventDetailsActivity) {
        eventDetailsActivity.setupWebView();
    }

    public static String setHtmlContent(EventDetailsActivity eventDetailsActivity, String str) {
        eventDetailsActivity.htmlContent = str;
        return str;
    }

    public static int setVideoIndex(EventDetailsActivity eventDetailsActivity, int i) {
        eventDetailsActivity.videoIndex = i;
        return i;
    }

    public static View setCustomView(EventDetailsActivity eventDetailsActivity, View view) {
        eventDetailsActivity.customView = view;
        return view;
    }

    public static WebChromeClient.CustomViewCallback setCustomViewCallback(EventDetailsActivity eventDetailsActivity, WebChromeClient.CustomViewCallback customViewCallback2) {
        eventDetailsActivity.customViewCallback = customViewCallback2;
        return customViewCallback2;
    }
}

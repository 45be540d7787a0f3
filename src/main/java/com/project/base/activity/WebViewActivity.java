/*
 * Shows web content in a WebView and picks the source from the intent's "type" extra: types 2 and
 * 4 load a remote URL, types 1 and 3 fetch content over HTTP and hand the response to
 * WebViewAgreementCallback, and type 5 renders HTML carried in the intent. The static accessors
 * and renderContent let the chrome, error and callback classes reach the WebView, progress bar,
 * type and renderHtml. renderHtml wraps a fragment in a full page, collects its image URLs and
 * exposes a JavaScript bridge, so a tap on an image opens a full-screen viewer at that image's
 * index. onDestroy tears the WebView down and clears the field.
 */
package com.project.base.activity;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AppUtil;
import com.project.base.utils.WebViewUtils;

import app.account.WebErrorClient;
import app.account.WebPageClient;
import app.account.WebProgressChromeClient;
import app.account.WebViewAgreementCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public int type;
    public int index;
    public List<String> imageList = new ArrayList<>();

    public static int getType(WebViewActivity act) {
        return act.type;
    }

    public static WebView getWebView(WebViewActivity act) {
        return act.webView;
    }

    public static ProgressBar getProgressBar(WebViewActivity act) {
        return act.progressBar;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void loadWebPage(String url) {
        WebSettings webSetting = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }

        webView.setWebChromeClient(new WebProgressChromeClient(this));

        webSetting.setTextZoom(100);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is switched on only when the app itself is built
            // with the debuggable flag.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);

        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebErrorClient(this));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the activity closes only when there is no earlier
        // page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both clients before destroy drops their references to this activity, and
        // nulling the field makes a second call skip the teardown.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    public static void renderContent(WebViewActivity act, String data) {
        act.renderHtml(data);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.webview);

        progressBar = findViewById(R.id.progress_web);
        // With no "type" extra the value is 0, which matches no branch, so nothing is loaded.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // index picks the title (1 usage agreement, 2 privacy policy, 3 terms of service) and
            // is also sent as the "id" parameter by fetchDetail.
            index = getIntent().getIntExtra("index", 0);
            if (index == 1)
                setTitle(AppUtil.getAppName(this)+"使用协议");
            else if (index == 2)
                setTitle(AppUtil.getAppName(this)+"隐私政策");
            else if (index == 3)
                setTitle( AppUtil.getAppName(this)+"服务条款");
            fetchDetail(UrlPaths.userAgreementMore);
        } else if (type == 2) {
            loadWebPage(getIntent().getStringExtra("linkurl"));
        } else if (type == 3) {
            setTitle("关于我们");
            fetchDetail(UrlPaths.aboutUsDetails);
        } else if (type == 4) {
            loadWebPage(getIntent().getStringExtra("url"));
        } else if (type == 5) {
            setTitle("系统通知");
            // For type 5 the "url" extra holds HTML text, not a link; it must not be null because
            // renderHtml calls replace on it.
            renderHtml(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * Only type 1 sends a parameter; for type 3 the map stays empty, and the response goes to
     * WebViewAgreementCallback in both cases.
     */
    private void fetchDetail(String url) {
        Map<String, String> params = new HashMap<>();
        if (this.type == 1)
            params.put("id", String.valueOf(index));
        HttpManager.getInstance().getRequest(url, this, params, new WebViewAgreementCallback(this));
    }

    private void renderHtml(String data){
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);

        // Scale images to the page width
        String text = data.replace("<img", "<img style=\"height:auto; width:100%\"");
        String html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>" + text + "</body></html>";
        // The URLs are taken from the finished page, so the position the page passes to openImage
        // indexes into this same list.
        imageList = AppUtil.extractImageUrls(html);
        // The bridge is registered before the page loads, so page scripts can call it under the
        // name "imagelistner" from the start.
        webView.addJavascriptInterface(new ImageListener(), "imagelistner");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
    /**
     * Methods marked with JavascriptInterface are called by page script on a WebView background
     * thread, not on the UI thread.
     */
    class ImageListener {
        @JavascriptInterface
        public void openImage(int position) {
            // position must lie inside imageList, which the most recent renderHtml call filled.
            BigImageActivity.startActivityBigImg(WebViewActivity.this, imageList, position);
        }

        @JavascriptInterface
        public void showVideo(int message) {
        }
    }
}

/*
 * Renders a course description HTML fragment in a WebView and lets the page open its images full
 * screen. The content given to newInstance is read back in initView. initData then stretches its
 * images to the screen width, wraps it with a shared CSS header and loads it. Image URLs are
 * pulled from the same markup, so a JavaScript call carrying an image index opens that list in
 * BigImageActivity. onDestroy blanks and tears down the WebView.
 */
package com.project.courses.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseFragment;
import com.project.base.utils.AppUtil;
import com.project.base.utils.WebViewUtils;
import com.project.courses.R;
import com.project.courses.R2;

import app.courses.callback.CourseDescriptionWebClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseDescriptionFragment extends BaseFragment {
    /**
     * Null until initView reads it. initData calls replace on it, so the fragment has to be
     * created through newInstance with non-null content.
     */
    public String content;
    @BindView(R2.id.webView)
    public WebView webView;
    /**
     * Last video index the page reported through showVideo; 0 until then.
     */
    public int videoIndex = 0;  //默认选择第一个视频
    /**
     * Filled in initData from the final HTML; openImage indexes into it.
     */
    public List<String> imageUrls = new ArrayList<>();
    public List<String> imageUrlsArray = new ArrayList<>();

    public static Fragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        Fragment fragment = new CourseDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_desctiption;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments(); // 获取传递的数据。
        if (bundle == null) {
            return;
        }
        content = bundle.getString("content");

    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initData() {
        //详情：显示html标签
        WebSettings settings = webView.getSettings();

        settings.setUseWideViewPort(true);//适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);

        //使图片可以自动适应手机的屏幕宽度
        String htmlContent = content.replace("<img",
                "<img style=\"height:auto; width:100%\"");

        //css 样式
        String css = WebViewUtils.getHtmlHeader();

        // By this point every "<img" is rewritten, e.g. <img src="a.png"> becomes <img
        // style="height:auto; width:100%" src="a.png">, and the CSS header is placed ahead of the
        // body.
        String html = "<html><header>" + css + "</header><body>" + htmlContent + "</body></html>";

        //获取图片链接
        imageUrls = AppUtil.extractImageUrls(html);

        //链接转数组
        String[] strings = AppUtil.extractImageUrlArray(html);
        if (strings != null)
            imageUrlsArray = Arrays.asList(strings);

        // Script in the page can call imagelistner.openImage(i) and imagelistner.showVideo(i) on
        // this bridge; only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new ImageJsBridge(), "imagelistner");

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new CourseDescriptionWebClient(this));
        // Loaded as inline data with no base URL, so relative links in the content have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);


    }


    @Override
    public void addListener() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page and clears history, then detaches the view from its parent before
            // destroy(). Nulling the field makes the check above skip a second teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public static int setVideoIndex(CourseDescriptionFragment fragment, int index) {
        fragment.videoIndex = index;
        return index;
    }

    public static List getImageUrls(CourseDescriptionFragment fragment) {
        return fragment.imageUrls;
    }

    /**
     * WebView calls these methods from JavaScript on a background thread, not the main thread.
     */
    class ImageJsBridge {

        public ImageJsBridge() {
        }

        @JavascriptInterface
        public void openImage(int img) {
            // img is a position in imageUrls, the list extracted from the HTML in initData.
            BigImageActivity.startActivityBigImg(getActivity(), getImageUrls(CourseDescriptionFragment.this), img);
        }

        @JavascriptInterface
        public void showVideo(int index) {

            setVideoIndex(CourseDescriptionFragment.this, index);
        }

    }
}

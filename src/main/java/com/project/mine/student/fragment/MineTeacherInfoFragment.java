/*
 * Shows a lecturer's profile HTML in a WebView and opens a tapped image full screen. initData
 * takes the content from the arguments, stretches every image to the page width and wraps the
 * result in a page with a shared header. It then collects the image URLs and exposes ImageJsBridge
 * to page scripts under the name "imagelistner". The index that page scripts pass to openImage
 * selects an entry in imageUrls, and getImageUrls exposes that list to the callback classes.
 */
package com.project.mine.student.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.project.base.activity.BigImageActivity;
import com.project.base.base.BaseFragment;
import com.project.base.utils.AppUtil;
import com.project.base.utils.WebViewUtils;
import com.project.mine.R;
import com.project.mine.R2;

import app.mine.student.fragment.callback.TeacherInfoWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师信息
 */
public class MineTeacherInfoFragment extends BaseFragment {

    @BindView(R2.id.tv_status)
    public TextView tv_status;
    @BindView(R2.id.webview)
    public WebView webview;
    public int contentType;
    public String content;
    public List<String> imageUrls = new ArrayList<>();

    // 供回调类访问的方法
    public static List getImageUrls(MineTeacherInfoFragment fragment) {
        return fragment.imageUrls;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    public static Fragment newInstance(int type, String content) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("content", content);
        Fragment fragment = new MineTeacherInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_teacher_fragment_info;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // contentType stays 0 and content stays null when no arguments were set; null content
            // makes initData skip all web view setup.
            contentType = getArguments().getInt("type");
            content = getArguments().getString("content");
        }
        // Only type 4 overrides the status label.
        if (contentType == 4) {
            tv_status.setText("讲师资料");
        }
    }

    @Override
    public void addListener() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        if (content != null) {
            // Inserts the style right after each tag name, so <img src=a> becomes <img
            // style="height:auto; width:100%" src=a> and wide images scale down to the screen
            // width.
            String html = content.replace("<img", "<img style=\"height:auto; width:100%\"");
            html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>" + html + "</body></html>";
            // imageUrls is replaced with a new list here; openImage's position indexes this list,
            // so its order must line up with the images in the page.
            imageUrls = AppUtil.getImageUrls(html);
            // Registered before loadDataWithBaseURL so the name is available to scripts of the
            // page being loaded.
            webview.addJavascriptInterface(new ImageJsBridge(), "imagelistner");
            webview.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
            webview.setVerticalScrollBarEnabled(false); //垂直不显示
            webview.setWebViewClient(new TeacherInfoWebViewClient(this));
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * 图片点击回调接口
     */
    class ImageJsBridge {
        public ImageJsBridge() {
        }

        @JavascriptInterface
        public void openImage(int position) {
            // Page script calls this on a thread other than the UI thread, and position is used as
            // the index into imageUrls for the full-screen viewer.
            BigImageActivity.startActivityBigImg(getActivity(), imageUrls, position);
        }
    }

}

/*
 * Shows a replay's introduction HTML in a WebView. newInstance stores the text in the fragment
 * arguments, initView reads it back and finds the WebView, and initData wraps it in a page and
 * loads it. pageLoaded is set only through the static onPageLoaded.
 */
package com.project.courses.student.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.project.base.base.BaseFragment;
import com.project.base.utils.WebViewUtils;
import com.project.courses.R;

import courses.student.callback.PlayBackWebViewClient;

/**
 * 回放介绍: the replay's introduction as a web page.
 */
public class PlayBackDescriptionFragment extends BaseFragment {
    public String content;
    public WebView webView;
    public boolean pageLoaded;

    /**
     * The text travels in the arguments bundle rather than a constructor, so it is still there
     * when the system recreates the fragment.
     */
    public static Fragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        Fragment fragment = new PlayBackDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The introduction page finished loading. */
    public static void onPageLoaded(PlayBackDescriptionFragment fragment) {
        fragment.pageLoaded = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_desctiption;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.webView);
        Bundle bundle = getArguments();
        // A missing bundle or key yields an empty string, so initData never works on null content.
        content = bundle == null ? "" : bundle.getString("content", "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Adds an inline style to every <img tag so images scale to the view width and keep their
        // aspect ratio.
        String htmlContent = content.replace("<img", "<img style=\"height:auto; width:100%\"");
        String html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>" + htmlContent + "</body></html>";
        // The client is attached before loading so it sees this load's events.
        webView.setWebViewClient(new PlayBackWebViewClient(this));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void addListener() {
    }
}

/*
 * Adjusts the teacher-info WebView's loading settings around navigation. Before a new URL loads,
 * network images are blocked and the cache is bypassed. When the page finishes, images are
 * unblocked, the cache is preferred and a WebViewUtils script runs in the fragment's webview.
 */
package app.mine.student.fragment.callback;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.utils.WebViewUtils;
import com.project.mine.student.fragment.MineTeacherInfoFragment;

public class TeacherInfoWebViewClient extends WebViewClient {
    public final MineTeacherInfoFragment fragment;

    public TeacherInfoWebViewClient(MineTeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        view.getSettings().setBlockNetworkImage(false);
        this.fragment.webview.loadUrl(WebViewUtils.getPageFinishedScript());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning false lets the WebView load the URL itself instead of handing it elsewhere.
        return false;
    }
}

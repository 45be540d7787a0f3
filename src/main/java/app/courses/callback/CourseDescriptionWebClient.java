/*
 * Toggles WebView caching and network-image blocking around navigation. A link is allowed to load
 * with images blocked and the cache bypassed. Once a page finishes, the cache is used again,
 * images are unblocked and a script from WebViewUtils is injected.
 */
package app.courses.callback;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.utils.WebViewUtils;
import com.project.courses.Fragment.CourseDescriptionFragment;

public class CourseDescriptionWebClient extends WebViewClient {
    public final CourseDescriptionFragment fragment;

    public CourseDescriptionWebClient(CourseDescriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setBlockNetworkImage(false);
        // The script runs on fragment.webView rather than the webView argument, and these are the
        // same only when this client is set on the fragment's view.
        fragment.webView.loadUrl(WebViewUtils.getPageFinishedScript());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}

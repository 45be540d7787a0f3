/*
 * Switches WebView image and cache settings around page loads on the news details screen. Links
 * followed inside the view load with no cache and with network images blocked. When a page
 * finishes, images are unblocked, the cache is preferred and the WebViewUtils finishing script is
 * loaded into the activity's webView.
 */
package app.course.listeners.news;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.utils.WebViewUtils;
import com.project.h3c.activity.news.NewsDetailsActivity;

public class NewsDetailsWebViewClient extends WebViewClient {
    private final NewsDetailsActivity activity;

    public NewsDetailsWebViewClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        view.getSettings().setBlockNetworkImage(false);
        activity.webView.loadUrl(WebViewUtils.getPageFinishedScript());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}

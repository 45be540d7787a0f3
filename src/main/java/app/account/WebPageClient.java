/*
 * Switches WebView settings around each navigation. When a URL is about to load, network images
 * are blocked and the cache is bypassed. When the page finishes, images are allowed, the cache is
 * preferred, and a script from WebViewUtils runs in the activity's WebView.
 */
package app.account;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.activity.WebViewActivity;
import com.project.base.utils.WebViewUtils;

public class WebPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Images blocked in shouldOverrideUrlLoading are fetched once blocking is lifted here.
        view.getSettings().setBlockNetworkImage(false);
        // The script is loaded through the activity's own WebView, not through the view parameter.
        WebViewActivity.getWebView(activity).loadUrl(WebViewUtils.getPageFinishedScript());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // False lets the WebView load the URL with the settings just changed.
        return false;
    }
}

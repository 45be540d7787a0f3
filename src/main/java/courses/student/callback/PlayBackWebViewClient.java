/*
 * Controls how the playback description page loads in a WebView. Before a navigation it blocks
 * network images and turns off the cache. When a page finishes, it unblocks images, switches to
 * cache-else-network mode and tells the fragment the page is loaded.
 */
package courses.student.callback;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.courses.student.fragment.PlayBackDescriptionFragment;

/**
 * @Description: 录播简介Web客户端
 *
 */
public class PlayBackWebViewClient extends WebViewClient {
    public final PlayBackDescriptionFragment fragment;

    public PlayBackWebViewClient(PlayBackDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Once the page is loaded, cached copies may be used for later loads, and the images
        // blocked during the load are allowed to fetch.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setBlockNetworkImage(false);
        // The fragment is told only after the settings are changed, so anything it does next sees
        // images unblocked.
        PlayBackDescriptionFragment.onPageLoaded(fragment);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        //防止页面还未加载完成就加载图片导致加载图片时间过长的问题
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning false lets the WebView load the URL itself instead of passing it to the app.
        return false;
    }
}

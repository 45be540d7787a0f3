/*
 * WebView client for WebViewActivity that loads requested URLs in the same view and cancels any
 * page with a certificate error. Its onPageFinished adds nothing beyond the base class.
 */
package app.account;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.activity.WebViewActivity;

public class WebErrorClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebErrorClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning false also tells the WebView to go on with the navigation itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling on every SslError stops the load instead of proceeding, whatever the error
        // type.
        handler.cancel();
    }
}

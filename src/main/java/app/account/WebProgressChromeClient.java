/*
 * Drives WebViewActivity's progress bar from the WebView's load progress. The bar is hidden at
 * 100; otherwise it is shown and set to the current value.
 */
package app.account;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.project.base.activity.WebViewActivity;

public class WebProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebProgressChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress 40 makes the bar visible at 40. Progress 100 hides it without updating its
        // value.
        if (progress == 100) {
            WebViewActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
        } else {
            // Only an INVISIBLE bar is switched back to visible, so a bar set to GONE elsewhere
            // stays GONE.
            if (View.INVISIBLE == WebViewActivity.getProgressBar(activity).getVisibility()) {
                WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            }
            WebViewActivity.getProgressBar(activity).setProgress(progress);
        }
        super.onProgressChanged(view, progress);
    }
}

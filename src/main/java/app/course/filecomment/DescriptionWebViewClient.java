/*
 * WebViewClient that switches web view settings around page loads. While a link is followed,
 * network images are blocked and caching is off. Once a page finishes, images are unblocked, cache
 * is preferred, and a script from WebViewUtils is loaded.
 */
package app.course.filecomment;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.utils.WebViewUtils;
import com.project.courses.student.activity.job.CourseJobActivity;

public class DescriptionWebViewClient extends WebViewClient {
    public final CourseJobActivity activity;

    public DescriptionWebViewClient(CourseJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        view.getSettings().setBlockNetworkImage(false);

        activity.webview.loadUrl(WebViewUtils.getPageFinishedScript());

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Returning false lets the WebView load the URL itself rather than the app handling it.
        return false;
    }
}

/*
 * Makes the teacher job web view load page text before images. Navigation blocks network images
 * and turns off the cache. When the page finishes, images are unblocked, cache-else-network mode
 * is set, and a finishing script from WebViewUtils is run.
 */
package teacher.job.listener;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.base.utils.WebViewUtils;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;

public class CourseTeacherJobWebViewClient extends WebViewClient {
    public final CourseTeacherJobActivity activity;

    public CourseTeacherJobWebViewClient(CourseTeacherJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);

        //图片加载
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Releases the image block set in shouldOverrideUrlLoading.
        view.getSettings().setBlockNetworkImage(false);

        // The script goes to the activity's webview field, not to the view parameter.
        activity.webview.loadUrl(WebViewUtils.getPageFinishedScript());

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {

        // 暂时阻塞图片加载，等网页加载完再释放
        webView.getSettings().setBlockNetworkImage(true);
        // Navigation loads fresh, while onPageFinished switches back to cache-first.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Returning false lets the WebView load the URL itself.
        return false;

    }

}

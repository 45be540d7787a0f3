/*
 * Loads splash ad data, fills the image views and then starts the skip timer. On error the timer
 * runs for 1000 ms. A null or empty list also hides the skip text and uses 1000 ms. Otherwise only
 * the first SplashBean is used: its comma-separated images fill one or two views depending on
 * style, its skip text is shown, and its countdown in seconds sets the timer.
 */
package app.account;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.activity.SplashActivity;
import com.project.base.bean.SplashBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;

import java.util.List;

/** 启动页广告 */
public class SplashCallback extends JsonCallback<LzyResponse<List<SplashBean>>> {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<List<SplashBean>>> response) {
        activity.refreshErrorUI(false, response);
        SplashActivity.startSkipTimerFor(activity, 1000L);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<SplashBean>>> response) {
        activity. refreshUI(true);
        SplashActivity.setSplashBeans(activity, response.body().data);
        // The list is stored on the activity first and then read back through getSplashBeans, so
        // every later step sees the same data.
        if (SplashActivity.getSplashBeans(activity) != null && SplashActivity.getSplashBeans(activity).size() > 0) {
            String[] imgs = SplashActivity.getSplashBeans(activity).get(0).getImg().split(",");
            // Style 1 shows a single image. Any other style shows both views, but fills the second
            // only when there is a second image. Example: img "a.jpg,b.jpg" with style 2 splits
            // into two entries, so b.jpg goes to iv_back2.
            if (SplashActivity.getSplashBeans(activity).get(0).getStyle() == 1) {
                activity.iv_back.setVisibility(View.VISIBLE);
                activity.iv_back2.setVisibility(View.GONE);
                GlideUtils.loadFromArray(activity,imgs, 0, activity.iv_back);
            } else {
                activity.iv_back.setVisibility(View.VISIBLE);
                activity.iv_back2.setVisibility(View.VISIBLE);
                GlideUtils.loadFromArray(activity,imgs, 0, activity.iv_back);
                if (imgs.length > 1) {
                    GlideUtils.loadFromArray(activity,imgs, 1, activity.iv_back2);
                }
            }
            activity.tv_tiaozhuan.setVisibility(View.VISIBLE);
            activity.tv_tiaozhuan.setText(SplashActivity.getSplashBeans(activity).get(0).getSkipButtonText());
            // The countdown in seconds times 1000 gives milliseconds; for example, 5 becomes 5000.
            SplashActivity.startSkipTimerFor(activity, SplashActivity.getSplashBeans(activity).get(0).getCountDown() * 1000);
        } else {
            activity.tv_tiaozhuan.setVisibility(View.GONE);
            SplashActivity.startSkipTimerFor(activity, 1000L);
        }
    }
}

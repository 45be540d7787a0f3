/*
 * Takes the ads returned for the main screen, keeps only the first entry on the fragment, and
 * shows it either at once or after a delay. An empty or null list shows nothing.
 */
package app.h3c.fragment.support;

import android.os.Handler;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.MainAdBean;
import com.project.h3c.fragment.MainFragment;

import java.util.List;

public class MainAdCallback extends JsonCallback<LzyResponse<List<MainAdBean>>> {
    public final MainFragment fragment;

    public MainAdCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MainAdBean>>> response) {
        fragment.setLoadingState(true);
        List<MainAdBean> data = response.body().data;
        if (data != null && data.size() > 0) {
            MainFragment.setMainAd(fragment, data.get(0));
            if (MainFragment.getMainAd(fragment).isDelay() == 1) {
                // getDelaySecond is in seconds, so a value of 3 posts the show 3000 ms later on a
                // Handler bound to the looper of the thread running onSuccess.
                new Handler().postDelayed(() -> MainFragment.showMainAd(fragment), MainFragment.getMainAd(fragment).getDelaySecond() * 1000);
            } else {
                MainFragment.showMainAd(fragment);
            }

        }
    }
}

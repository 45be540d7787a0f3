/*
 * Reads whether the player marquee is switched on. Only when data.isOpen() returns 1 does it ask
 * the activity to load marquee data for the given player view. Null data or any other value does
 * nothing.
 */
package app.net.callback;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class ActivityMarqueeOpenCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final AliyunVodPlayerView view;

    public final BaseActivity activity;

    public ActivityMarqueeOpenCallback(BaseActivity activity, AliyunVodPlayerView view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null && response.body().data.isOpen() == 1) {
            // Because of the check above, the value passed here is always 1.
            activity.getMarqueeData(view, response.body().data.isOpen());
        }
    }
}

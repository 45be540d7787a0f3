/*
 * Builds the marquee text for an AliyunVodPlayerView from the company and department names, joined
 * by a dash and followed by "is studying". The type fixed at construction chooses the playing
 * flag: 1 passes true, and any other value passes false with the same text. Null data changes
 * nothing.
 */
package app.net.callback;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class ActivityMarqueeTextCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final AliyunVodPlayerView view;

    /**
     * Read only in onSuccess, where 1 means play and every other value means not playing.
     */
    public final int type;

    public final BaseActivity activity;

    public ActivityMarqueeTextCallback(BaseActivity activity, int type, AliyunVodPlayerView view) {
        super();
        this.activity = activity;
        this.type = type;
        this.view = view;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean data = response.body().data;
            if (type == 1) {
                // Company "A" and department "B" give "A-B正在学习". A null name becomes the text
                // "null" through Java string concatenation.
                view.setMarqueePlaying(true, data.getCompanyName() + "-" +
                        data.getDepartmentName() + "正在学习");
            } else {
                view.setMarqueePlaying(false, data.getCompanyName() + "-" +
                        data.getDepartmentName() + "正在学习");
            }
        }
    }
}

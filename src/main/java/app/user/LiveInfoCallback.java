/*
 * Handles the room-info response that ends the class-entry sequence. If the response has no data,
 * it shows an "empty live room" toast. Otherwise it puts the room's channel, course and status
 * fields, together with values from ClassStartUtil, into a Bundle and routes to the cloud-class
 * watch activity by class name. Both success branches and the error path close the loading
 * indicator.
 */
package app.user;

import android.app.Activity;
import android.os.Bundle;

import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.lzy.okgo.model.Response;
import com.project.base.ARouter.ActivityRouter;
import com.project.base.R;
import com.project.base.bean.BLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ClassStartUtil;
import com.project.base.utils.ToastUtils;

/**
 * 直播间信息回调：有数据时进入直播观看页。
 */
public class LiveInfoCallback extends JsonCallback<LzyResponse<BLiveBean>> {
    public final ClassStartUtil utils;
    /**
     * Expected to be comma-separated; only the second field is read.
     */
    public final String liveMode;

    public LiveInfoCallback(ClassStartUtil utils, String liveMode) {
        this.utils = utils;
        this.liveMode = liveMode;
    }

    @Override
    public void onError(Response<LzyResponse<BLiveBean>> response) {
        super.onError(response);
        ClassStartUtil.closeLoading(utils);
    }

    @Override
    public void onSuccess(Response<LzyResponse<BLiveBean>> response) {
        if (response.body().data == null) {
            ToastUtils.showText("直播间为空");
        } else {
            BLiveBean bLiveBean = response.body().data;
            // liveMode needs at least one comma, or split[1] throws. For example, "x,alone" gives
            // playType "alone".
            String[] split = liveMode.split(",");
            String playType = split[1];
            // The comparison is exact and case-sensitive: "alone" sets normallive to true, while
            // "Alone" or "group" set it false.
            boolean isNormalLive = "alone".equals(playType);
            Bundle bundle = new Bundle();
            bundle.putString("channelid", String.valueOf(bLiveBean.getChannelid()));
            // The user id comes from the utils instance's vid field, not from the response.
            bundle.putString("userid", utils.vid);
            bundle.putBoolean("normallive", isNormalLive);
            bundle.putBoolean("is_participant", PolyvVClassGlobalConfig.IS_VCLASS);
            bundle.putInt("playtype", 1002);
            bundle.putString("otherUserId", String.valueOf(bLiveBean.getOtherUserId()));
            bundle.putString("groupType", ClassStartUtil.getChannelId(utils));
            bundle.putString("liveId", ClassStartUtil.getLiveBroadcastId(utils));
            bundle.putInt("courseId", bLiveBean.getCourseid());
            bundle.putInt("LiveStatus", bLiveBean.getLiveBroadcastStatus());
            bundle.putString("courseName", bLiveBean.getCourseName());
            bundle.putInt("isCourseIn", ClassStartUtil.getMode(utils));
            // The route is given as a string class name, so the target activity is resolved at run
            // time.
            ActivityRouter.startActivity(ClassStartUtil.getContext(utils), "com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity", bundle, 131072);
            ((Activity) ClassStartUtil.getContext(utils)).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
        // The loading indicator is closed whether or not the room data was present.
        ClassStartUtil.closeLoading(utils);
    }
}

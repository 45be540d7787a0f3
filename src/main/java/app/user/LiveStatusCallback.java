/*
 * Handles the Polyv live-status query for the class-entry sequence. On success it passes the
 * status string from the response to ClassStartUtil.loadRoomInfo. On an error or a failed response
 * it reports the error or shows the server message instead.
 */
package app.user;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.project.base.utils.ClassStartUtil;

/**
 * Polyv 直播状态查询回调。
 */
public class LiveStatusCallback extends PolyvrResponseCallback<PolyvLiveStatusVO> {
    public final ClassStartUtil utils;

    public LiveStatusCallback(ClassStartUtil utils) {
        this.utils = utils;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Reports the error through ClassStartUtil after the superclass handling.
        ClassStartUtil.onError(utils, e);
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> result) {
        super.onFailure(result);
        ClassStartUtil.toast(utils, result.getMessage());
    }

    @Override
    public void onSuccess(PolyvLiveStatusVO liveStatusVO) {
        // The raw status string is passed on unchanged.
        String liveStatus = liveStatusVO.getData();
        ClassStartUtil.loadRoomInfo(utils, liveStatus);
    }
}

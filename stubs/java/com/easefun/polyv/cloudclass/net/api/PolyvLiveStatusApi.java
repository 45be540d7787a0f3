// Stand-in for the Polyv live SDK's live status API (not served): the Polyv service can't be had,
// so the status of a channel is asked of the server stand-in (its polyv/liveStatus endpoint, at the
// app's address setting), which reads it from its live rows.
package com.easefun.polyv.cloudclass.net.api;

import android.net.Uri;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvPendingRequest;
import com.project.base.config.UrlPaths;

public class PolyvLiveStatusApi {
    public PolyvPendingRequest<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
        return new PolyvPendingRequest<>(UrlPaths.BASE_URL + "polyv/liveStatus?channelId=" + Uri.encode(channelId),
                PolyvLiveStatusVO.class);
    }
}

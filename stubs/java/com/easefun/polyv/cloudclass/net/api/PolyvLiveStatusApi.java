// Stand-in for the Polyv live SDK's live status API (not served): builds the request that
// PolyvResponseExcutor then reports as unavailable.
package com.easefun.polyv.cloudclass.net.api;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvPendingRequest;

public class PolyvLiveStatusApi {
    public PolyvPendingRequest<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
        return new PolyvPendingRequest<>("live status of channel " + channelId);
    }
}

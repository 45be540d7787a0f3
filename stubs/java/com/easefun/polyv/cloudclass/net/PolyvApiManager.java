// Stand-in for the Polyv live SDK (not served): called members only.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.net.api.PolyvLiveStatusApi;

public class PolyvApiManager {
    private static final PolyvLiveStatusApi LIVE_STATUS_API = new PolyvLiveStatusApi();

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }
}

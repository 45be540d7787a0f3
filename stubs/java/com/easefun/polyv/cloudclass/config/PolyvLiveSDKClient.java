// Stand-in for the Polyv live SDK (not served): called members only; the init calls just keep the
// values, no live player exists here.
package com.easefun.polyv.cloudclass.config;

import android.app.Application;

public class PolyvLiveSDKClient {
    private static PolyvLiveSDKClient instance;

    private Application application;
    private String appId;
    private String appSecret;

    private PolyvLiveSDKClient() {
    }

    public static synchronized PolyvLiveSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvLiveSDKClient();
        }
        return instance;
    }

    public void initContext(Application application) {
        this.application = application;
    }

    /** The application given to initContext, or null before it is called. */
    public Application getApplication() {
        return application;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}

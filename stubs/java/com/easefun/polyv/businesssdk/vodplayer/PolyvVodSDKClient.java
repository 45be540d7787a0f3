// Stand-in for the Polyv VOD SDK (not served): called members only; the config calls just keep
// the values, no VOD player exists here.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static PolyvVodSDKClient instance;

    private String config;
    private String aesKey;
    private String iv;
    private String appId;
    private String appSecret;

    private PolyvVodSDKClient() {
    }

    public static synchronized PolyvVodSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvVodSDKClient();
        }
        return instance;
    }

    public void setConfig(String config, String aesKey, String iv) {
        this.config = config;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}

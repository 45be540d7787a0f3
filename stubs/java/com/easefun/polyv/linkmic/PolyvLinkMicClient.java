// Stand-in for the Polyv link-mic SDK (not served): called members only; keeps the values.
package com.easefun.polyv.linkmic;

public class PolyvLinkMicClient {
    private static PolyvLinkMicClient instance;

    private String appId;
    private String appSecret;

    private PolyvLinkMicClient() {
    }

    public static synchronized PolyvLinkMicClient getInstance() {
        if (instance == null) {
            instance = new PolyvLinkMicClient();
        }
        return instance;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}

// Stand-in for the Polyv foundation SDK (not served): takes the place of the RxJava Observable the
// SDK's API calls return, so no RxJava is needed. It names the address PolyvResponseExcutor asks
// and the type the answer is read as.
package com.easefun.polyv.foundationsdk.net;

public class PolyvPendingRequest<T> {
    private final String url;
    private final Class<T> type;

    public PolyvPendingRequest(String url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getType() {
        return type;
    }
}

// Stand-in for the Polyv foundation SDK (not served): takes the place of the RxJava Observable the
// SDK's API calls return, so no RxJava is needed. It only names the request.
package com.easefun.polyv.foundationsdk.net;

public class PolyvPendingRequest<T> {
    private final String name;

    public PolyvPendingRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

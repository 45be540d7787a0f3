// Stand-in for the Polyv foundation SDK (not served): called members only.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private String message;

    public String getMessage() {
        return message;
    }
}

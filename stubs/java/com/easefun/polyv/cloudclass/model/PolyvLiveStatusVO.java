// Stand-in for the Polyv live SDK (not served): the live status bean, called members only.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}

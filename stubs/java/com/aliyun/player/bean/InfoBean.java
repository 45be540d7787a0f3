// Stand-in for the Aliyun player SDK (not served): the player info bean, called members only.
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;

    public InfoCode getCode() {
        return code;
    }
}

// Stand-in for the Aliyun player view kit (not served): the player screen modes.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}

// Stand-in for the Aliyun player view kit (not served): the tips error state the app reads.
package com.aliyun.vodplayerview.view.tipsview;

public enum ErrorInfo {
    Normal
}

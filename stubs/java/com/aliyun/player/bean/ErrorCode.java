// Stand-in for the Aliyun player SDK (not served): the error codes the app compares, plus the one
// the download stand-in reports when the VOD service cannot be reached.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1),
    ERROR_NETWORK_UNKNOWN(2),
    DOWNLOAD_ERROR_ENCRYPT_FILE_NOT_MATCH(3);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

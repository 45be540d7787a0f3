// Stand-in for the Aliyun number-auth SDK (not served): the result codes this stand-in reports.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_GET_TOKEN_FAIL = "600011";
}

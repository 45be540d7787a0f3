// Stand-in for the Aliyun number-auth SDK (not served): the token callback the app implements.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

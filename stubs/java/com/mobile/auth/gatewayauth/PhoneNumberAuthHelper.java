// Stand-in for the Aliyun number-auth (one-click sign-in) SDK (not served). getLoginToken hands
// over the token set in the system property "numberauth.token" through onTokenSuccess (code
// 600000); with no such setting it reports onTokenFailed (code 600011), as a device without the
// carrier sign-in service would. Results are posted to the main thread. The auth page is never
// shown, so the page calls are no-ops.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String TOKEN_PROPERTY = "numberauth.token";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthRegisterXmlConfig xmlConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        final String token = System.getProperty(TOKEN_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null && !token.isEmpty()) {
                    l.onTokenSuccess(result(ResultCode.CODE_SUCCESS, "get token success", token));
                } else {
                    l.onTokenFailed(result(ResultCode.CODE_GET_TOKEN_FAIL,
                            "one-click sign-in service unavailable on this device", null));
                }
            }
        });
    }

    /** Kept (the latest one) for the auth page, which this stand-in never shows. */
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private static String result(String code, String msg, String token) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}

// Stand-in for the Aliyun number-auth SDK (not served): the token result bean; the app reads it
// with fastjson, which needs the setters.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TokenRet{code=" + code + "}";
    }
}

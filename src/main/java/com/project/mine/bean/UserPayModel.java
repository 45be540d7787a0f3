/*
 * Gson fills these public fields straight from the server's JSON, and the getters only return
 * them. Any field whose key is absent stays null. Alipay needs only orderinfo, while a WeChat
 * request is built from the other six values.
 */
package com.project.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数: the order the server prepares, for Alipay (orderinfo) or WeChat Pay (the other fields).
 */
public class UserPayModel {
    public String orderinfo;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * The JSON key is package, which is a Java keyword, so Gson maps it onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String sign;

    public String getOrderinfo() {
        return orderinfo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}

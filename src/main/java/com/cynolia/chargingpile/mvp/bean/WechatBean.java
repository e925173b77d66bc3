/*
 * Plain Gson holder with getters only, so its values come solely from the parsed answer. Every
 * field is a String, timestamp included.
 */
package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to pay/wechatpay: the fields of the WeChat PayReq.
 */
public class WechatBean extends BaseBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String package_value;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

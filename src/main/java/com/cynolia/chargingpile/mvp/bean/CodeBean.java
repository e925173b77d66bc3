package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to getauthcode: res 1 when the SMS code was sent.
 */
public class CodeBean {

    private int res;
    private String msg;
    private String code;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}

package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to getconfig: config holds the value asked for by toid (a phone number or an image path).
 */
public class LoadingBean {

    private int res;
    private String msg;
    private String code;
    private String config;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getConfig() {
        return config;
    }
}

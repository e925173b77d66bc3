package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to getconfig: config holds the value asked for by toid (a phone number or an image path).
 */
public class LoadingBean extends BaseBean {

    /**
     * The kind of value held depends on the toid sent with the request.
     */
    private String config;

    public String getConfig() {
        return config;
    }
}

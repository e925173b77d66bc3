package com.cynolia.chargingpile.mvp.bean;

import java.io.Serializable;

/**
 * What every answer of the server holds: res (1 success), msg and code. Serializable, so that an
 * answer can travel in an intent.
 */
public class BaseBean implements Serializable {

    /**
     * Compare with 1 for success; the presenters show msg for any other value.
     */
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

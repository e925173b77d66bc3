package com.cynolia.chargingpile.mvp.bean;

/**
 * Plain answer of the write requests (setispush, setfeedback, addrepairs).
 */
public class OkBean {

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

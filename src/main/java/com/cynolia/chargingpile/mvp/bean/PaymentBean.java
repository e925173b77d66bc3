package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to pay/alipay: sign is the signed order string handed to the Alipay SDK.
 */
public class PaymentBean {

    private int res;
    private String msg;
    private String code;
    private String sign;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getSign() {
        return sign;
    }
}

package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to pay/alipay: sign is the signed order string handed to the Alipay SDK.
 */
public class PaymentBean extends BaseBean {

    /**
     * Handed to the Alipay SDK as is; any change breaks the signature.
     */
    private String sign;

    public String getSign() {
        return sign;
    }
}

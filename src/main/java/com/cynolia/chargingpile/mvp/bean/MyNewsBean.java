package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.MyNewsElementsBean;
import java.util.List;

/**
 * One page of the member's messages (msg/msglist).
 */
public class MyNewsBean {

    private int res;
    private String msg;
    private String code;
    private List<MyNewsElementsBean> elements;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<MyNewsElementsBean> getElements() {
        return elements;
    }
}

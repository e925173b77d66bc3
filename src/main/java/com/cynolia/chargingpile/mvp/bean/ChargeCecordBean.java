package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.ChargeCecordElementsBean;
import java.util.List;

/**
 * One page of the member's charge records (order/list).
 */
public class ChargeCecordBean {

    private int res;
    private String msg;
    private String code;
    private List<ChargeCecordElementsBean> elements;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<ChargeCecordElementsBean> getElements() {
        return elements;
    }
}

package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.MainElementsBean;
import java.util.List;

/**
 * Answer to facility/stipple: the stations found.
 */
public class MainBean {

    private int res;
    private String msg;
    private String code;
    private List<MainElementsBean> elements;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<MainElementsBean> getElements() {
        return elements;
    }
}

package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import java.util.List;

/**
 * One page of notices (message/list).
 */
public class NoticeBean {

    private int res;
    private String msg;
    private String code;
    private List<NoticeElementsBean> elements;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<NoticeElementsBean> getElements() {
        return elements;
    }
}

package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.CommonProblemEBean;
import java.util.List;

/**
 * The FAQ list (faq/faqlist).
 */
public class CommonProblemBean {

    private int res;
    private String msg;
    private String code;
    private List<CommonProblemEBean> elements;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<CommonProblemEBean> getElements() {
        return elements;
    }
}

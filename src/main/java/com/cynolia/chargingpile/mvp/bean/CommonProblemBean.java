/*
 * Gson fills elements from the JSON answer; it stays null when the answer carries no elements
 * field.
 */
package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.CommonProblemEBean;
import java.util.List;

/**
 * The FAQ list (faq/faqlist).
 */
public class CommonProblemBean extends BaseBean {

    private List<CommonProblemEBean> elements;

    public List<CommonProblemEBean> getElements() {
        return elements;
    }
}

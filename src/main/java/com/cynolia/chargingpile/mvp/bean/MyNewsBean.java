package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.MyNewsElementsBean;
import java.util.List;

/**
 * One page of the member's messages (msg/msglist).
 */
public class MyNewsBean extends BaseBean {

    /**
     * No initializer, so null if the answer lacks elements.
     */
    private List<MyNewsElementsBean> elements;

    public List<MyNewsElementsBean> getElements() {
        return elements;
    }
}

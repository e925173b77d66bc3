/*
 * elements is set by Gson parsing and is null if the notice answer has no such field.
 */
package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import java.util.List;

/**
 * One page of notices (message/list).
 */
public class NoticeBean extends BaseBean {

    private List<NoticeElementsBean> elements;

    public List<NoticeElementsBean> getElements() {
        return elements;
    }
}

package com.cynolia.chargingpile.mvp.bean;

import com.cynolia.chargingpile.mvp.bean.elements.ChargeCecordElementsBean;
import java.util.List;

/**
 * One page of the member's charge records (order/list).
 */
public class ChargeCecordBean extends BaseBean {

    /**
     * Has no initializer, so it stays null unless the answer sets it.
     */
    private List<ChargeCecordElementsBean> elements;

    public List<ChargeCecordElementsBean> getElements() {
        return elements;
    }
}
